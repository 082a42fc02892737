/*
 * Bundles the full screen state: the passengers, one option group per segment, and the price
 * breakdown data; SpecialMealsActivity.update renders all three at once.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.viewModels

import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel

class SpecialMealsViewModel(
    val passengersListViewModel: List<PassengerItemViewModel>,
    val segmentItemsOptions: List<SpecialMealsOptionsForSegmentViewModel>,
    val priceBreakdownAccessViewModel: PriceBreakdownAccessViewModel
)
