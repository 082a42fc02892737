/*
 * Holds a fare label as UiText together with its list of cabin conditions, as immutable data.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.utils.UiText

data class FareInfoExpandableModel(
    val fare: UiText,
    val conditionsList: List<CabinConditionInfo>
)
