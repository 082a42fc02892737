package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.MapAvailabilityRequest
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel

internal suspend fun ItineraryViewModel.loadItinerary(newRequest: ItineraryRequest) {
    // The mapping can return null, and that null is then stored as calendarRequest unchanged.
    val availabilityRequest: Availability? =
        MapAvailabilityRequest.mapItineraryToAvailabilityRequest(
            itineraryRequest = newRequest
        )
    // The flag is true only when the current screen is an outbound model, so one-way searches
    // request no new confirmation code.
    val result = getItineraryAndRibbonUseCase.execute(
        GetItineraryAndRibbonUseCase.Input(
            itineraryRequest = newRequest,
            calendarRequest = availabilityRequest,
            newConfirmationCode = screenModel is ItineraryAvailabilityScreenModel.OutboundModel,
        )
    )
    if (result is Either.Success) {
        result.data.apply {
            // Only one-way and outbound states accept the result. Any other state reports an error
            // with no cause.
            when (val currentState = screenModel) {
                is ItineraryAvailabilityScreenModel.OneWayModel -> {
                    // The one-way copy leaves calendarReturnResponse untouched because this flow
                    // has no return leg.
                    fetchData(
                        screenModel = currentState.copy(
                            request = newRequest,
                            calendarRequest = availabilityRequest,
                            calendarOutboundResponse = calendarOutboundResponse,
                            itineraryResponse = itineraryResponse,
                        )
                    )
                }

                is ItineraryAvailabilityScreenModel.OutboundModel -> {
                    fetchData(
                        screenModel = currentState.copy(
                            request = newRequest,
                            calendarRequest = availabilityRequest,
                            calendarOutboundResponse = calendarOutboundResponse,
                            calendarReturnResponse = calendarReturnResponse,
                            itineraryResponse = itineraryResponse,
                        )
                    )
                }

                else -> onErrorResult()
            }
            // This sits outside the when, so the discount snackbar check also runs after the else
            // branch has reported an error.
            checkIfShowSnackBar(
                airPriceDiscounts = itineraryResponse.departureOriginDestination.specialDiscountsApplied
            )
        }
    }
    // Success and Failure are checked separately, so any other Either outcome does nothing.
    if (result is Either.Failure) {
        onErrorResult(result.error)
    }
}
