/*
 * Chooses which use case reloads results after a date change. Both branches read the current
 * screenModel from state and pass the new request, the trip direction and the original index; only
 * the availability call gets selectedIndex, and only the redemption call gets newSlices.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.Slice

// Indices 6 to 25 go through the availability call, all others through the redemption call
internal suspend fun RedemptionResultsViewModel.onChangeDateRedemption(
    selectedIndex: Int,
    newRequest: Availability,
    isReturnTrip: Boolean,
    newSlices: List<Slice>,
    originalIndex: Int
) {
    // The range is inclusive, so indices 6 and 25 take the first branch while 5 and 26 take the
    // second.
    if (selectedIndex in 6..25) {
        state.value.screenModel.let { screenModel ->
            callRedemptionAvailabilityUseCase(
                newRequest,
                screenModel,
                isReturnTrip,
                selectedIndex,
                originalIndex
            )
        }
    } else {
        state.value.screenModel.let { screenModel ->
            callRedemptionUseCase(
                newRequest,
                screenModel,
                isReturnTrip,
                newSlices,
                originalIndex
            )
        }
    }
}
