/*
 * Loads the itinerary and calendar ribbon for a new outbound or one-way request and pushes the
 * results into the screen state. It maps the request to an availability request and runs the use
 * case. It then copies the request and the responses into the current one-way or outbound model
 * through fetchData. An unexpected model type or a use case failure goes to onErrorResult instead.
 */
package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.MapAvailabilityRequest
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel

/**
 * Suspends on the use case, so it must run in a coroutine. screenModel is read once to build the
 * input and again after the call returns, so the branch below uses the model current at that later
 * point.
 */
internal suspend fun ItineraryViewModel.loadItinerary(newRequest: ItineraryRequest) {
    // The same availabilityRequest goes to the use case and is stored as calendarRequest in the
    // copied model.
    val availabilityRequest: Availability =
        MapAvailabilityRequest.mapItineraryToAvailabilityRequest(
            request = newRequest
        )
    // isRoundTrip is true only when the current model is OutboundModel; OneWayModel and any other
    // model send false.
    val result = getItineraryAndRibbonUseCase.execute(
        GetItineraryAndRibbonUseCase.Input(
            requestModel = newRequest,
            calendarRequest = availabilityRequest,
            isRoundTrip = screenModel is ItineraryAvailabilityScreenModel.OutboundModel,
        )
    )
    if (result is Either.Success) {
        // Inside apply, calendarOutboundResponse, calendarReturnResponse and itineraryResponse
        // come from result.data.
        result.data.apply {
            // Only OneWayModel and OutboundModel are updated; any other model, such as
            // ReturnModel, calls onErrorResult() with no error.
            when (val currentState = screenModel) {
                is ItineraryAvailabilityScreenModel.OneWayModel -> {
                    // The one-way copy sets only the outbound calendar and does not touch
                    // calendarReturn.
                    fetchData(
                        screenData = currentState.copy(
                            itineraryRequest = newRequest,
                            calendarRequest = availabilityRequest,
                            calendarResult = calendarOutboundResponse,
                            availabilityResult = itineraryResponse,
                        )
                    )
                }

                is ItineraryAvailabilityScreenModel.OutboundModel -> {
                    // The outbound copy also stores calendarReturnResponse, so the return leg's
                    // calendar is ready before it is shown.
                    fetchData(
                        screenData = currentState.copy(
                            itineraryRequest = newRequest,
                            calendarRequest = availabilityRequest,
                            calendarResult = calendarOutboundResponse,
                            calendarReturn = calendarReturnResponse,
                            availabilityResult = itineraryResponse,
                        )
                    )
                }

                else -> onErrorResult()
            }
            // Runs after the when in every branch, including the else path that reported an error.
            checkIfShowSnackBar(
                specialDiscountsApplied = itineraryResponse.departureOriginDestination.specialDiscountsApplied
            )
        }
    }
    // Passes the use case's own error, unlike the no-argument call for an unexpected model.
    if (result is Either.Failure) {
        onErrorResult(result.error)
    }
}
