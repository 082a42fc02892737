/*
 * Drives the check-in seat map for the segment whose id is held in element, reading and writing
 * the shared CheckinState. Presenter state and the view model are built from that state only after
 * hasRequiredState has confirmed the seat map, the segment and an accepted passenger exist. On
 * confirm, changed seats are sent as a seat ancillary, the assigned seats are stored, and the
 * ancillaries summary is refreshed before the screen goes back. Listener callbacks for seat
 * updates and session expiry report to the view, which is cast to SeatMapViewController at each
 * use.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters

import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.SeatAncillaryRequest
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.checkin.models.CheckinState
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
import com.quanorex.checkin.seat.seatmap.ui.SeatMapViewController
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckinSeatMapPresenter @Inject constructor(
    val checkinState: CheckinState,
    private val seatMapPresenterStateBuilder: SeatMapPresenterStateBuilder,
    private val seatMapViewModelFactory: SeatMapViewModelFactory,
    private val putAncillariesRequestBuilder: PutAncillariesRequestBuilder,
    seatSelectionHelper: SeatSelectionHelper,
    manager: IBAnalyticsManager,
    private val ancillariesManager: AncillariesManager,
    private val addAncillaryUseCase: AddAncillaryUseCase,
    pricer: SeatMapPricer
) : SeatMapBasePresenter(
    seatSelectionHelper = seatSelectionHelper,
    suitableForAncillariesState = checkinState,
    IBAnalyticsManager = manager,
    seatMapPricer = pricer
), PutSeatListener, ExpirableListener {

    /**
     * Runs the base attach first, so anything in it that reads hasLegendBeenShown still sees the
     * earlier value.
     */
    override fun afterAttach(element: String) {
        super.afterAttach(element)
        checkinState.hasLegendBeenShown = true
    }

    override fun buildPresenterState(): SeatMapPresenterState {
        return seatMapPresenterStateBuilder.build(
            element,
            checkinState
        )
    }

    override fun onDiscardClick() {
        (view as SeatMapViewController).showDiscardWarningDialog({ onAcceptDiscard() },
            { (view as SeatMapViewController).hideError() })
    }

    override fun onBackClick() {
        (view as SeatMapViewController).finish()
    }

    /**
     * The !! assertions hold only once hasRequiredState(element) has passed; otherwise a null
     * segment or seat map response throws NullPointerException.
     */
    override fun buildViewModel(): SeatMapViewModel {
        val segmentState = checkinState.getSegmentWithId(element)
        return seatMapViewModelFactory.build(
            presenterState,
            checkinState.seatMapResponse!!,
            segmentState!!
        )
    }

    /**
     * The && chain short-circuits, so the seatMapResponse null check runs before the !! in the
     * last clause and that assertion cannot throw here.
     */
    override fun hasRequiredState(element: String): Boolean {
        return checkinState.hasBasicState()
                && checkinState.getSegmentWithId(element) != null
                && checkinState.seatMapResponse != null
                && checkinState.hasAcceptedPassengerForSegment(element)
                && checkinState.seatMapResponse!!.hasAnyCabinEnabled()
    }

    /**
     * Warnings come from the seat map response and may be null for an item with no warning.
     */
    override fun getWarningFor(mapItem: MapItem, currentPassengerId: String?): WarningMessage? =
        checkinState.seatMapResponse!!.warningMessages.getWarningFor(mapItem, currentPassengerId)

    /**
     * Stores the presenter's current passenger seats against element; the segmentId argument is
     * not used.
     */
    override fun onPutSeatSuccess(segmentId: String) {
        checkinState.updateAssignedSeats(element!!, presenterState.passengerSeats)
    }

    /**
     * Only the first error of the response reaches the user.
     */
    override fun onSomePassengerFailedUpdate(passengerMessages: PassengersMessagesResponse) {
        (view as SeatMapViewController).showError(passengerMessages.firstError)
    }

    /**
     * Loading is hidden before the view gets the locator and surname for the expired-session
     * handling.
     */
    override fun onCheckinExpired() {
        (view as SeatMapViewController).hideLoading()
        (view as SeatMapViewController).onCheckinSessionExpired(checkinState.locatorAndSurname)
    }

    override fun onExpired(error: HttpClientError) {
        (view as SeatMapViewController).showSessionExpiredError()
    }

    /**
     * Nothing is sent unless the helper reports a seat change; with no change the screen just
     * finishes.
     */
    override fun onConfirmClick() {
        if (seatSelectionHelper.hasAnyPassengerChangedHisSeat(
                presenterState.originalPassengerSeats,
                presenterState.passengerSeats
            )
        ) {

            // The segment id is captured before the coroutine starts and asserted non-null when
            // the request is built.
            val segmentId = element
            showLoading()

            // Adds the changed seats as a SEAT ancillary, then refreshes the ancillaries summary
            launch {
                // The request holds one SEAT ancillary for one segment, with a PassengerSeat for
                // each key of the map from getChangedSeats, taking row and column from that key's
                // entry; getChangedSeats is called again for each lookup. If that map holds two
                // passengers, the segment carries two PassengerSeat entries.
                val result = addAncillaryUseCase.execute(
                    input = AddAncillaryUseCase.Input(
                        checkinState.flowId,
                        listOf(
                            SeatAncillaryRequest(
                                "SEAT",
                                listOf(
                                    SeatAncillaryRequest.SegmentAncillaryRequest(
                                        id = segmentId!!,
                                        passengers = seatSelectionHelper.getChangedSeats(
                                            presenterState.originalPassengerSeats, presenterState.passengerSeats
                                        ).keys.map { passengerId -> SeatAncillaryRequest.PassengerSeat(id = passengerId,
                                            seat = Seat(row =  seatSelectionHelper.getChangedSeats(
                                                presenterState.originalPassengerSeats, presenterState.passengerSeats
                                            )[passengerId]!!.row, column =  seatSelectionHelper.getChangedSeats(
                                                presenterState.originalPassengerSeats, presenterState.passengerSeats
                                            )[passengerId]!!.column)) }
                                    )
                                )
                            )
                        )
                    )
                )
                // Assigned seats are stored before the summary call, so they are kept even if that
                // call fails; its success stores the response and goes back, and its failure only
                // shows the error.
                if (result is Either.Success) {
                    checkinState.updateAssignedSeats(element!!, presenterState.passengerSeats)
                    ancillariesManager.getAncillariesSummary(checkinState.flowId, { response ->
                        checkinState.ancillariesSummaryResponse = response
                        hideLoading()
                        (view as SeatMapViewController).goBack()
                    }, { error ->
                        hideLoading()
                        (view as SeatMapViewController).showError(error)
                    }, this@CheckinSeatMapPresenter)
                }
                // Failure handling moves to Dispatchers.Main to hide loading and show both the
                // error message and the base error.
                if (result is Either.Failure) {
                    val error = result.error
                    launch(Dispatchers.Main) {
                        hideLoading()
                        (view as SeatMapViewController).showError(error.message)
                        showError()
                    }
                }

            }
            // Set right after launch returns, before the request result is known, so it is true
            // whether the update succeeds or fails.
            checkinState.ancillariesUpdateNeeded = true
        } else
            (view as SeatMapViewController).finish()
    }
}
