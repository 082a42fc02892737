/*
 * Bundles the whole priority boarding screen state, which is the passengers, one options entry per
 * segment and the price summary, handed at once to update.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.viewModels

import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel

class PriorityBoardingViewModel (
    val passengersListViewModel: List<PassengerItemViewModel>,
    val segmentItemsOptions: List<PriorityBoardingOptionsForSegmentViewModel>,
    val priceBreakdownAccessViewModel: PriceBreakdownAccessViewModel
)
