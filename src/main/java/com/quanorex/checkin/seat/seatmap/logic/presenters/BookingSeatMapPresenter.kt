/*
 * Drives the seat map during booking. It builds its state and view model from the shared
 * SuitableForAncillariesState. On confirm, it sends only the changed seats as one seat ancillary,
 * then refreshes the ancillaries summary before going back. The shared state is read and written
 * throughout: the legend flag, assigned seats, the summary response and the update-needed flag.
 * Session expiry reported by the summary request comes back through onExpired, since this
 * presenter passes itself as the ExpirableListener.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters

import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.SeatAncillaryRequest
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.seatMap.MapItem
import com.quanorex.checkin.models.seatMap.SeatMapPricer
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper
import com.quanorex.checkin.models.seatMap.WarningMessage
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterState
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * hasAncillariesState is both exposed and handed to the base presenter; buildViewModel casts it to
 * BookingState, so any other implementation makes that call throw ClassCastException.
 */
class BookingSeatMapPresenter @Inject constructor(
    val hasAncillariesState: SuitableForAncillariesState,
    private val seatMapPresenterStateBuilder: SeatMapPresenterStateBuilder,
    private val seatMapViewModelFactory: SeatMapViewModelFactory,
    private val ancillariesManager: AncillariesManager,
    private val putAncillariesRequestBuilder: PutAncillariesRequestBuilder,
    seatSelectionHelper: SeatSelectionHelper,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val addAncillaryUseCase: AddAncillaryUseCase,
    pricer: SeatMapPricer
) : SeatMapBasePresenter(seatSelectionHelper, hasAncillariesState, IBAnalyticsManager, pricer), ExpirableListener {

    override fun afterAttach(element: String) {
        super.afterAttach(element)
        // Runs after the base attach and marks the legend as already shown in the shared state.
        hasAncillariesState.hasLegendBeenShown = true
    }

    override fun buildPresenterState(): SeatMapPresenterState =
        seatMapPresenterStateBuilder.build(element, hasAncillariesState)

    override fun onDiscardClick() {
        // Accepting the dialog runs onAcceptDiscard, while cancelling only hides the error.
        view!!.showDiscardWarningDialog({ onAcceptDiscard() }, { view!!.hideError() })
    }

    override fun onBackClick() {
        view!!.finish()
    }

    override fun buildViewModel(): SeatMapViewModel {

        // The last slice containing the current segment wins
        var segment: FareSliceSegment? = null
        (hasAncillariesState as BookingState).createOrderResponse.order.slices.forEach { slice ->
            slice.segments.firstOrNull { it.id == element }?.let { segment = it }
        }

        // seatMapResponse is asserted non-null here; hasRequiredState includes a null check on it.
        return seatMapViewModelFactory.build(presenterState, hasAncillariesState.seatMapResponse!!, segment)
    }

    override fun hasRequiredState(element: String): Boolean =
        hasAncillariesState.run {
            // The conditions short-circuit in order, so hasAnyCabinEnabled is only called once
            // seatMapResponse has passed the null check.
            hasBasicState()
                    && seatMapResponse != null
                    && hasAcceptedPassengerForSegment(element)
                    && seatMapResponse!!.hasAnyCabinEnabled()
        }

    override fun getWarningFor(mapItem: MapItem, currentPassengerId: String?): WarningMessage? =
        hasAncillariesState.seatMapResponse!!.warningMessages.getWarningFor(mapItem, currentPassengerId)

    override fun onConfirmClick() {

        // When no passenger changed seat, nothing is sent and the screen simply closes.
        if (!seatSelectionHelper.hasAnyPassengerChangedHisSeat(
                presenterState.originalPassengerSeats, presenterState.passengerSeats)
        ) {
            view!!.finish()
            return
        }
        view!!.showLoading()
        val segmentId = element

        // getChangedSeats is called once for the key set and twice per passenger for row and
        // column. Each changed passenger becomes one PassengerSeat in a single SEAT request for
        // this segment. For example, if only passenger A moved to row 14, column C, the request
        // holds one PassengerSeat for A with that seat, and unchanged passengers are left out.
        launch {
            val ancillariesUpdate = addAncillaryUseCase.execute(
                AddAncillaryUseCase.Input(
                    hasAncillariesState.flowId,
                    listOf(
                        SeatAncillaryRequest(
                            "SEAT",
                            listOf(
                                SeatAncillaryRequest.SegmentAncillaryRequest(
                                    segmentId!!,
                                    seatSelectionHelper.getChangedSeats(presenterState.originalPassengerSeats, presenterState.passengerSeats).keys
                                        .map { passengerId ->
                                            SeatAncillaryRequest.PassengerSeat(
                                                passengerId,
                                                Seat(
                                                    seatSelectionHelper.getChangedSeats(presenterState.originalPassengerSeats, presenterState.passengerSeats)[passengerId]!!.row,
                                                    seatSelectionHelper.getChangedSeats(presenterState.originalPassengerSeats, presenterState.passengerSeats)[passengerId]!!.column
                                                )
                                            )
                                        }
                                )
                            )
                        )
                    )
                )
            )
            if (ancillariesUpdate is Either.Success) {
                // On success, all current passengerSeats for this segment are written to the
                // shared state, not only the changed ones, and then pending analytics events are
                // sent.
                hasAncillariesState.updateAssignedSeats(element!!, presenterState.passengerSeats)
                IBAnalyticsManager.sendTealiumEventsPending()
                // The summary is fetched only after a successful seat update. Success stores the
                // summary and goes back, failure shows the error, and both paths hide the loading
                // indicator first.
                ancillariesManager.getAncillariesSummary(
                        hasAncillariesState.flowId,
                        {
                            hasAncillariesState.ancillariesSummaryResponse = it
                            hideLoading()
                            view!!.goBack()
                        },
                        {
                            hideLoading()
                            view!!.showError(it)
                        }, this@BookingSeatMapPresenter)
            }

            if (ancillariesUpdate is Either.Failure) {
                // A failure whose error is not an IberiaError throws ClassCastException at this
                // cast.
                val error = ancillariesUpdate.error as IberiaError
                // View updates for the failure run on the main dispatcher; both the view's error
                // message and the base showError are invoked.
                launch(Dispatchers.Main) {
                    hideLoading()
                    view!!.showError(error.message)
                    showError()
                }
            }
        }

        // This runs as soon as the coroutine is launched, not after the request finishes, so the
        // flag is set whether the update later succeeds or fails.
        hasAncillariesState.ancillariesUpdateNeeded = true
    }

    /**
     * Called when the summary request reports an expired session, because this presenter was
     * passed as its listener.
     */
    override fun onExpired(error: HttpClientError) = view!!.showSessionExpiredError()

}
