/*
 * Pairs a tax description with its amount, both as display text.
 */
package com.quanorex.android.common.core_ui.model.pricebreakdown

import com.quanorex.android.common.core_ui.utils.UiText

data class TaxItemModel(
    val description: UiText, val amount: UiText
)
