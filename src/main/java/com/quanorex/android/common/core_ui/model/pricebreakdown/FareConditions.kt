/*
 * Pairs a fare's display label with the list of cabin conditions shown for it.
 */
package com.quanorex.android.common.core_ui.model.pricebreakdown

import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.utils.UiText

data class FareConditions(val conditions: List<CabinConditionInfo>, val fare: UiText)
