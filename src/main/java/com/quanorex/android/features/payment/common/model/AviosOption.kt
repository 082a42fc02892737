/*
 * Pairs an option id with its display price and Avios amount.
 */
package com.quanorex.android.features.payment.common.model

import com.quanorex.android.common.core_ui.utils.UiText

data class AviosOption(
    val id: String,
    val price: UiText,
    val avios: Int,
)
