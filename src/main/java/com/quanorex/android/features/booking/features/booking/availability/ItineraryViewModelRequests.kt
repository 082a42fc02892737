/*
 * Reloads the itinerary availability screen after a search change. Each function checks the view
 * model's current screen model and runs the matching use case with the new request and the model's
 * existing calendar request. On success it hands an updated copy of that screen model to
 * fetchData; a screen model of the wrong type or a failed call goes to onErrorResult.
 * onGetItineraryCoroutine serves the one-way and outbound models and onGetItineraryReturnCoroutine
 * the return model. Both suspend, so they must be called from a coroutine.
 */
package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryReturnAndRibbonUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel

/**
 * Requests the itinerary and ribbon again with newRequest and shows the result through
 * fetchData, keeping the screen model's type. Without a one-way or outbound screen model, or on
 * failure, onErrorResult is called.
 */
internal suspend fun onGetItineraryCoroutine(newRequest: ItineraryRequest, viewModel: ItineraryViewModel) {
    // The copies below are built from this local value, not from whatever the view model holds
    // once the suspended call returns.
    val screenModel = viewModel.screenModel
    // Any other screen model type, or null, ends here with onErrorResult called without an error.
    if (screenModel !is ItineraryAvailabilityScreenModel.OneWayModel &&
        screenModel !is ItineraryAvailabilityScreenModel.OutboundModel
    ) return viewModel.onErrorResult()

    // isRoundTrip is true only for an outbound screen model and false for a one-way one.
    val result = viewModel.getItineraryAndRibbonUseCase.execute(
        GetItineraryAndRibbonUseCase.Input(
            requestModel = newRequest,
            calendarRequest = screenModel.calendarRequest,
            isRoundTrip = screenModel is ItineraryAvailabilityScreenModel.OutboundModel
        )
    )
    when (result) {
        is Either.Success -> {
            // A null calendarRequest in the output keeps the previous one; the other fields take
            // the output's values as they are.
            val output = result.data
            // Only the outbound copy also refreshes calendarReturn. The else branch can only be a
            // OneWayModel after the check at the top, so its cast holds.
            viewModel.fetchData(
                when (screenModel) {
                    is ItineraryAvailabilityScreenModel.OutboundModel -> screenModel.copy(
                        calendarRequest = output.calendarRequest ?: screenModel.calendarRequest,
                        calendarResult = output.calendarOutboundResponse,
                        availabilityResult = output.itineraryResponse,
                        calendarReturn = output.calendarReturnResponse,
                        itineraryRequest = newRequest
                    )
                    else -> (screenModel as ItineraryAvailabilityScreenModel.OneWayModel).copy(
                        calendarRequest = output.calendarRequest ?: screenModel.calendarRequest,
                        calendarResult = output.calendarOutboundResponse,
                        availabilityResult = output.itineraryResponse,
                        itineraryRequest = newRequest
                    )
                }
            )
        }
        is Either.Failure -> viewModel.onErrorResult(result.error)
    }
}

/**
 * Requests the return itinerary for a new date and shows it through fetchData. Without a return
 * screen model, or on failure, onErrorResult is called.
 */
internal suspend fun onGetItineraryReturnCoroutine(newRequest: ItineraryReturnRequest, viewModel: ItineraryViewModel) {
    // A null or non-return screen model ends here with onErrorResult called without an error.
    val screenModel = viewModel.screenModel as? ItineraryAvailabilityScreenModel.ReturnModel
        ?: return viewModel.onErrorResult()

    // isNewDate is passed as true on every call from this function.
    val result = viewModel.getItineraryReturnAndRibbonUseCase.execute(
        GetItineraryReturnAndRibbonUseCase.Input(
            itineraryReturnRequest = newRequest,
            calendarRequest = screenModel.calendarRequest,
            isNewDate = true
        )
    )
    // Unlike the outbound path, the calendar request is kept unchanged; only the calendar result,
    // the availability result and the request are replaced.
    when (result) {
        is Either.Success -> viewModel.fetchData(
            screenModel.copy(
                calendarResult = result.data.calendarReturnResponse,
                availabilityResult = result.data.itineraryResponse,
                itineraryReturnRequest = newRequest
            )
        )
        is Either.Failure -> viewModel.onErrorResult(result.error)
    }
}
