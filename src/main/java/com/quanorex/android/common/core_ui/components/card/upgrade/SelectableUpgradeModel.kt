/*
 * Holds the immutable data for one upgrade option on SelectableUpgradeCard. Since selected is a
 * val, changing the selection means building a new copy.
 */
package com.quanorex.android.common.core_ui.components.card.upgrade

import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText

data class SelectableUpgradeModel(
    val id: String,
    val cabinColor: CabinColor,
    val cabinToUpgrade: UiText,
    val price: UiPrice,
    val selected: Boolean
)
