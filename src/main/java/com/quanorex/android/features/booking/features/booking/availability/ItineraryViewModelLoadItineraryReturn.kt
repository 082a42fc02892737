/*
 * Reloads the return leg for a newly chosen date. It derives an optional availability request from
 * the new date and the calendarRequest in uiState. It then runs the return use case and copies the
 * fresh return calendar and itinerary into the current ReturnModel. Any other model, or a failed
 * result, ends in onErrorResult.
 */
package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.entities.MapAvailabilityRequest
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryReturnAndRibbonUseCase
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel

internal suspend fun ItineraryViewModel.loadItineraryReturn(newRequest: ItineraryReturnRequest) {
    // May be null. In that case null is passed to the use case, and the copy below keeps the
    // model's previous calendarRequest.
    val availabilityRequest: Availability? =
        MapAvailabilityRequest.mapReturnNewDateToAvailabilityRequest(
            newDate = newRequest.newDate,
            request = uiState.value.calendarRequest
        )
    // isNewDate is always true on this path.
    val result = getItineraryReturnAndRibbonUseCase.execute(
        GetItineraryReturnAndRibbonUseCase.Input(
            itineraryReturnRequest = newRequest,
            calendarRequest = availabilityRequest,
            isNewDate = true
        )
    )
    if (result is Either.Success) {
        result.data.apply {
            // The local copy lets the is check below smart-cast to ReturnModel, so copy can be
            // called.
            val screenModel = screenModel
            if (screenModel is ItineraryAvailabilityScreenModel.ReturnModel) {
                // Unlike the outbound load, this copy leaves itineraryRequest unchanged.
                fetchData(
                    screenData = screenModel.copy(
                        calendarRequest = availabilityRequest ?: screenModel.calendarRequest,
                        calendarResult = calendarReturnResponse,
                        availabilityResult = itineraryResponse,
                    )
                )
            } else {
                // Any model other than ReturnModel is treated as an error, with no error value.
                onErrorResult()
            }

        }
    }
    // A Failure forwards the use case's error as-is.
    if (result is Either.Failure) {
        onErrorResult(result.error)
    }
}
