/*
 * Pairs a fare name, which defaults to empty, with its list of fare conditions.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels

import com.quanorex.common.fare.FareConditionViewModel

class BreakdownFareConditionViewModel(
    val fareName: String = "",
    val fareConditions: List<FareConditionViewModel>
)
