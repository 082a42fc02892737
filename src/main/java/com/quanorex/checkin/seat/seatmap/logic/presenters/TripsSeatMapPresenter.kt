/*
 * Runs the seat map screen for the trip flow, reading the segment id from `element` and the seat
 * map data from the shared `TripsState`. It builds the presenter state and view model from that
 * data. On confirm, it compares original and current passenger seats: if nothing changed, it
 * closes the screen; otherwise it sends a SEAT ancillary request through the add-ancillary use
 * case inside a coroutine. On success, it writes the seats back to `TripsState` and refreshes the
 * ancillaries summary before going back. The class also receives put-seat and expiry callbacks as
 * a listener.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters

import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.SeatAncillaryRequest
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.checkin.models.seatMap.MapItem
import com.quanorex.checkin.models.seatMap.SeatMapPricer
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper
import com.quanorex.checkin.models.seatMap.WarningMessage
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.PutSeatListener
import com.quanorex.checkin.responses.PassengersMessagesResponse
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterState
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripsSeatMapPresenter @Inject constructor(
        val tripsState: TripsState,
        private val seatMapPresenterStateBuilder: SeatMapPresenterStateBuilder,
        private val seatMapViewModelFactory: SeatMapViewModelFactory,
        private val ancillariesManager: AncillariesManager,
    private val putAncillariesRequestBuilder: PutAncillariesRequestBuilder,
        seatSelectionHelper: SeatSelectionHelper,
        private val analyticsManager: IBAnalyticsManager,
        private val addAncillaryUseCase: AddAncillaryUseCase,
    pricer: SeatMapPricer) : SeatMapBasePresenter(
        seatSelectionHelper,
        tripsState,
        analyticsManager,
        pricer), PutSeatListener, ExpirableListener {

    /**
     * After the base attach, marks the legend as shown in the shared state and sends an MMB view
     * analytics event with a fixed screen label.
     */
    override fun afterAttach(seedData: String) {
        super.afterAttach(seedData)
        tripsState.hasLegendBeenShown = true
        analyticsManager.sendMMBView("mapa asientos")
    }

    override fun buildPresenterState() : SeatMapPresenterState {
        return seatMapPresenterStateBuilder.build(element, tripsState)
    }

    override fun onDiscardClick() {
        // Accepting the dialog runs `onAcceptDiscard`; cancelling only hides the error.
        view!!.showDiscardWarningDialog({ this.onAcceptDiscard() }, { view!!.hideError() })
    }

    override fun buildViewModel(): SeatMapViewModel {
        // Throws if the seat map response or the segment for `element` is null, which is the case
        // `hasRequiredState` checks for.
        return seatMapViewModelFactory.build(presenterState, tripsState.seatMapResponse!!, tripsState.getSegmentWithId(element)!!)
    }

    override fun hasRequiredState(segmentId : String) : Boolean {
        // The `&&` chain short-circuits, so the `!!` on `seatMapResponse` in the last check is
        // only reached after the earlier check has proved it non-null.
        return tripsState.getSegmentWithId(segmentId) != null && tripsState.seatMapResponse != null &&
                tripsState.hasAcceptedPassengerForSegment(segmentId) && tripsState.seatMapResponse!!.hasAnyCabinEnabled()
    }

    override fun getWarningFor(mapItem: MapItem, currentPassengerId: String?): WarningMessage? {
        return tripsState.seatMapResponse!!.warningMessages.getWarningFor(mapItem, currentPassengerId)
    }

    override fun onPutSeatSuccess(segmentId: String) {
        // Stores the current seats for the segment in `element`, then requests a summary refresh
        // with empty success and error callbacks.
        tripsState.updateAssignedSeats(element!!, presenterState.passengerSeats)
        ancillariesManager.getAncillariesSummary(tripsState.flowId, {}, {},this)
    }

    override fun onSomePassengerFailedUpdate(passengerMessages: PassengersMessagesResponse) {
        // Only the first error among the passenger messages is shown.
        view!!.showError(passengerMessages.firstError)
    }

    override fun onCheckinExpired() {
        view!!.hideLoading()
        view!!.showSessionExpiredError()
    }

    override fun onConfirmClick() {

        // Si no ha cambiado el asiento, no hacemos la petición
        if(!seatSelectionHelper.hasAnyPassengerChangedHisSeat(presenterState.originalPassengerSeats, presenterState.passengerSeats)) {
            // No seat changed, so the screen closes without any network request.
            view!!.finish()
        } else {

            // Captures the segment id before the coroutine starts.
            val segmentId = element

            // Loading shows before the request; each result path below hides it.
            showLoading()

            launch {


                val tripId = tripsState.flowId

                // Only passengers whose seat differs are sent. For example, with two passengers
                // where one moves from 12A to 14C, the request holds a single `PassengerSeat`.
                val changedSeats = seatSelectionHelper.getChangedSeats(presenterState.originalPassengerSeats, presenterState.passengerSeats)

                //Construir request de asignación de asientos.
                val passengerIdSeat = changedSeats.keys.map { passengerId ->

                    val seat = Seat(
                            changedSeats[passengerId]!!.row,
                            changedSeats[passengerId]!!.column
                    )
                    SeatAncillaryRequest.PassengerSeat(passengerId, seat)
                }
                // The request covers just this one segment.
                val segmentsAncillaries = listOf(
                        SeatAncillaryRequest.SegmentAncillaryRequest(
                            segmentId!!,
                            passengerIdSeat

                        )
                )

                // Wraps the segment list under the "SEAT" type, keyed by the flow id used as the
                // trip id.
                val request = AddAncillaryUseCase.Input(
                    tripId,
                    listOf(
                        SeatAncillaryRequest(
                            "SEAT",
                            segmentsAncillaries
                        )
                    )
                )

                val result = addAncillaryUseCase.execute(request)

                when (result) {
                    is Either.Success -> {
                        // Inside `run`, `this` is the result data, so the listener is passed as
                        // `this@TripsSeatMapPresenter`. The view navigates back only after the
                        // summary has loaded and been stored.
                        result.data.run {
                            tripsState.updateAssignedSeats(element!!, presenterState.passengerSeats)
                            ancillariesManager.getAncillariesSummary(tripsState.flowId, { ancillariesSummaryResponse ->
                                tripsState.ancillariesSummaryResponse = ancillariesSummaryResponse
                                hideLoading()
                                view!!.goBack()
                            }, { errorMessage ->
                                hideLoading()
                                view!!.showError(errorMessage)
                            }, this@TripsSeatMapPresenter)
                        }
                    }
                    is Either.Failure -> {
                        // UI updates for the failure run on the main dispatcher: the loading
                        // indicator is hidden, the use case error message is shown, then the base
                        // error handling runs.
                        launch(Dispatchers.Main) {
                            hideLoading()
                            view!!.showError(result.error.message)
                            showError()
                        }
                    }
                }
            }
            // Set in the same call that launches the request, so the flag is raised whether the
            // request later succeeds or fails.
            tripsState.ancillariesUpdateNeeded = true
        }
    }

    /**
     * Expiry errors reported through this callback are ignored here.
     */
    override fun onExpired(error: HttpClientError) {
    }

    override fun onBackClick() {
        // Back closes the screen without a request or a discard prompt.
        view!!.finish()
    }
}
