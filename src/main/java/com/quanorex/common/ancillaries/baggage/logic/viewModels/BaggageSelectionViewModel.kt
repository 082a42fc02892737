/*
 * Gathers what the baggage selection screen shows: passenger items, option groups for each
 * segment, price breakdown access, and a flag marking special equipment.
 */
package com.quanorex.common.ancillaries.baggage.logic.viewModels

import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel

class BaggageSelectionViewModel(
    val passengersListViewModel: List<PassengerItemViewModel>,
    val segmentItemsOptions: List<BaggageOptionsForSegmentViewModel>,
    val priceBreakdownAccessViewModel: PriceBreakdownAccessViewModel,
    val isSpecialEquipment: Boolean
)
