/*
 * Shows an air shuttle seat map and lets the user pick seats for each passenger. On attach it
 * builds a mutable presenter state from the shared AirShuttleState and renders it. A tap on a map
 * item passes a selection check and, when needed, a warning dialog before it changes the current
 * passenger's seat. Each render also shows or hides the discard button, depending on whether any
 * seat differs from the original. Confirming either fetches boarding passes directly or first
 * sends the changed seats as a SEAT ancillary, and the listener callbacks then navigate on or show
 * errors.
 */
package com.quanorex.airShuttle.seatMap

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.seatMap.state.SeatMapPresenterState
import com.quanorex.airShuttle.seatMap.state.SeatMapPresenterStateBuilder
import com.quanorex.airShuttle.seatMap.ui.SeatMapViewController
import com.quanorex.airShuttle.seatMap.viewModels.factories.SeatMapViewModelFactory
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.entities.ancillaries.SeatAddAncillaryRequest
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.MapItem
import com.quanorex.checkin.models.seatMap.Row
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper
import com.quanorex.checkin.models.seatMap.WarningMessage
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.PutSeatListener
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.PassengersMessagesResponse
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenterWithId
import com.quanorex.core.utils.Lists
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import com.quanorex.android.domain.common.entities.common.Seat as DomainSeat

open class AirShuttleSeatMapPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val seatMapPresenterStateBuilder: SeatMapPresenterStateBuilder,
    private val seatSelectionHelper: SeatSelectionHelper,
    private val seatMapViewModelFactory: SeatMapViewModelFactory,
    private val checkinManager: CheckinManager,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val addAncillaryUseCase: AddAncillaryUseCase
) : BasePresenterWithId<SeatMapViewController>(), CoroutineScope, PutSeatListener,
    GetBoardingPassesListener, ExpirableListener {

    /**
     * Set from outside through setAirShuttleAction. Only onDiscardClick reads it, comparing it by
     * identity with CHANGE_SEAT to choose a dialog over refetching boarding passes.
     */
    private var airShuttleAction: AirShuttleAction? = null
    /**
     * Starts false, and scrollToSeat does nothing until setLegendWasHidden sets it.
     */
    private var legendWasHidden: Boolean = false
    /**
     * Assigned in afterAttach. Handlers that read it before that point throw.
     */
    protected lateinit var presenterState: SeatMapPresenterState

    private val job: CompletableJob = Job()
    /**
     * Launched coroutines default to Dispatchers.IO as children of job. afterDetach cancels only
     * the children, so the job itself stays usable for launches after a later attach.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * Rebuilds the state on every attach from airShuttleState, so the selections held by the
     * previous presenterState are replaced.
     */
    override fun afterAttach(element: String) {
        presenterState = buildPresenterState()
        updateView()
    }

    override fun afterDetach() {
        job.cancelChildren()
    }


    override fun sendAnalyticsImp() {
        ibAnalyticsManager.sendViewEvent("mapa asientos")
    }

    fun setLegendWasHidden() {
        this.legendWasHidden = true
    }

    fun onMapItemClick(mapItem: MapItem) {
        val currentPassengerId = presenterState.currentPassengerId
        // If the helper refuses the tap, it is ignored without any feedback.
        if (!seatSelectionHelper.shouldAllowSeatSelection(mapItem, presenterState.passengerSeats, currentPassengerId))
            return
        // A non-null warning means a dialog is shown first, and the seat is applied only when the
        // user accepts it.
        val warningMessageForSeat = getWarningFor(mapItem, currentPassengerId)
        if (warningMessageForSeat != null) showWarningMessage(mapItem, warningMessageForSeat)
        else updateSelectedSeat(mapItem.seat)
    }

    fun onPassengerSelected(passengerSelected: PassengerSeatMapViewModel) {
        // Takes the value of the first entry of passengerSeats, whichever passenger it belongs to.
        // If that value is null, or the map is empty, it falls back to the first free seat allowed
        // for the newly selected passenger.
        val firstAvailableSeatForPreviouslySelectedPassenger: Seat? =
            if (presenterState.passengerSeats.isNotEmpty())
                presenterState.passengerSeats.entries.iterator().let { iterator ->
                    if (iterator.hasNext())
                        iterator.next().value ?: findFirstFreeSeat(
                            presenterState.selectedCabin.map,
                            passengerSelected.id
                        )
                    else null
                }
            else
            // NO SÉ SI ESTE CASE PUEDE SUCEDER...
                findFirstFreeSeat(
                    presenterState.selectedCabin.map,
                    passengerSelected.id
                )
        presenterState.setCurrentPassenger(passengerSelected.id)
        presenterState.firstAvailableSeat = firstAvailableSeatForPreviouslySelectedPassenger
        updateView()
    }

    /**
     * Scans rows in order and returns the seat of the first item that is a seat, is free and lists
     * the id among passengersAllowed, or null. With rows [[taken], [free, allowed for p1]] and id
     * p1, it returns the second row's seat.
     */
    private fun findFirstFreeSeat(seatMap: List<Row>, id: String) =
        Lists.findMap(seatMap) { row ->
            Lists.find(row) { item -> item.isSeat && item.isFree && id in item.passengersAllowed }
        }?.seat

    /**
     * Passes the state's verticalSize so the view can compute the scroll position.
     */
    private fun scrollToSeat(seat: Seat?, animated: Boolean) {
        if (legendWasHidden)
            view!!.scrollTo(seat, animated, presenterState.verticalSize)
    }

    /**
     * Accept action of the discard and back dialogs: closes the dialog and finishes the screen
     * without saving any seat.
     */
    private fun onAcceptDiscard() {
        view!!.hideError()
        view!!.finish()
    }

    private fun showWarningMessage(mapItem: MapItem, warningMessageForSeat: WarningMessage) =
        warningMessageForSeat.getType().let { type ->
            val seat = mapItem.seat
            // INFORMATION and every unrecognised type show a one-button dialog whose accept
            // applies the seat. DISCLAIMER adds a reject action that only closes the dialog, so
            // the selection stays unchanged.
            when {
                type == "INFORMATION" ->
                    view!!.showError(null, warningMessageForSeat.message) { dialog ->
                        onWarningMessageAccepted(seat)
                    }


                type == "DISCLAIMER" ->
                    view!!.showError(null, warningMessageForSeat.message,
                        { dialog -> onWarningMessageAccepted(seat) },
                        { dialog -> onWarningMessageRejected() })

                else ->
                    view!!.showError(null, warningMessageForSeat.message) { dialog ->
                        onWarningMessageAccepted(seat)
                    }
            }
        }

    fun onWarningMessageRejected() {
        view!!.hideError()
    }

    fun onWarningMessageAccepted(seat: Seat) {
        view!!.hideError()
        updateSelectedSeat(seat)
    }

    /**
     * Re-rendering here also re-evaluates the discard button against the original seats.
     */
    private fun updateSelectedSeat(seat: Seat) {
        presenterState.updateSeatSelectionForCurrentPassenger(seat)
        updateView()
    }

    /**
     * The steps run in this order: render, optional scroll, then clear isFirstNavigation. It
     * scrolls to the current passenger's seat when one exists, otherwise to firstAvailableSeat,
     * except on the first navigation.
     */
    fun updateView() =
        view!!.run {
            update(buildViewModel())
            //¿Necesito scrollear? ¿O es el primer / último asiento libre disponible?
            if (presenterState.currentPassengerSeat != null) {
                scrollToSeat(presenterState.currentPassengerSeat, true)
            } else if (presenterState.firstAvailableSeat != null && !presenterState.isFirstNavigation) {
                scrollToSeat(presenterState.firstAvailableSeat, true)
            }
            presenterState.isFirstNavigation = false
        }.also {
            // The discard button is visible exactly when the helper reports a change between
            // originalPassengerSeats and passengerSeats.
            if (seatSelectionHelper.hasAnyPassengerChangedHisSeat(
                    presenterState.originalPassengerSeats,
                    presenterState.passengerSeats
                )
            ) view!!.showDiscardButton()
            else view!!.hideDiscardButton()
        }

    fun setAirShuttleAction(airShuttleAction: AirShuttleAction?) {
        this.airShuttleAction = airShuttleAction
    }

    fun buildPresenterState() = seatMapPresenterStateBuilder.build(airShuttleState)

    /**
     * Apart from CHANGE_SEAT, it requests boarding passes with this presenter as the listener, so
     * the results arrive in the onGetBoardingPasses callbacks.
     */
    fun onDiscardClick() {
        if (airShuttleAction === AirShuttleAction.CHANGE_SEAT)
            view!!.showDiscardAirShuttleWarningDialog(
                { onAcceptDiscard() },
                { view!!.hideError() })
        else
            checkinManager.getBoardingPasses(airShuttleState.flowId, this)
    }

    /**
     * The flag works once: when it is set, it is reset and the screen closes with no dialog, and
     * the next back press shows the warning.
     */
    fun onBackClick() {
        if (!airShuttleState.avoidNavigationBackMessage) {
            view!!.navigateBackWarningDialog({ onAcceptDiscard() }, { view!!.hideError() })
        } else {
            airShuttleState.avoidNavigationBackMessage = false
            view!!.finish()
        }
    }

    fun onConfirmClick() {
        // When no seat changed, the ancillary call is skipped and the flow goes straight to
        // boarding passes.
        if (!seatSelectionHelper.hasAnyPassengerChangedHisSeat(
                presenterState.originalPassengerSeats,
                presenterState.passengerSeats
            )
        ) {
            // Está confirmando pero no ha cambiado ningún asiento!
            showLoading()
            checkinManager.getBoardingPasses(airShuttleState.flowId, this)
            return
        }

        // The element is captured before launching, and elem!! throws inside the coroutine when it
        // is null.
        val elem = element
        showLoading()
        launch {
            // Builds one SEAT request with a single segment whose id is the element, holding one
            // PassengerSeat per changed passenger key. getChangedSeats is evaluated once for the
            // keys and twice per key for row and column, so two changed passengers mean five
            // calls.
            val resultEither = addAncillaryUseCase.execute(
                AddAncillaryUseCase.Input(
                    airShuttleState.flowId,
                    listOf(
                        SeatAddAncillaryRequest(
                            type = "SEAT",
                            segments = listOf(
                                SeatAddAncillaryRequest.SegmentAncillaryRequest(
                                    id = elem!!,
                                    passengers = seatSelectionHelper.getChangedSeats(
                                        presenterState.originalPassengerSeats,
                                        presenterState.passengerSeats
                                    ).keys.map { key ->
                                        SeatAddAncillaryRequest.PassengerSeat(
                                            id = key,
                                            seat = DomainSeat(
                                                row = seatSelectionHelper.getChangedSeats(
                                                    presenterState.originalPassengerSeats,
                                                    presenterState.passengerSeats
                                                )[key]!!.row,
                                                column = seatSelectionHelper.getChangedSeats(
                                                    presenterState.originalPassengerSeats,
                                                    presenterState.passengerSeats
                                                )[key]!!.column
                                            )
                                        )
                                    }
                                )
                            )
                        )
                    )
                )
            )

            // Runs on the IO dispatcher. On failure the code switches to Main to hide loading and
            // show the message. On success it goes on to fetch boarding passes.
            when (resultEither) {
                is Either.Success -> {
                    resultEither.data
                    // The success data is unused. Loading is hidden and navigation happens in
                    // onGetBoardingPassesSuccess.
                    checkinManager.getBoardingPasses(airShuttleState.flowId, this@AirShuttleSeatMapPresenter)
                }
                is Either.Failure -> {
                    val error = resultEither.error
                    launch(Dispatchers.Main) {
                        hideLoading()
                        view!!.showError(error.message)
                    }

                }
            }
        }
    }


    /**
     * Uses the slice of userSelection when present, otherwise checkinSelectedSegment. Either path
     * requires seatMapResponse to be non-null.
     */
    fun buildViewModel() =
        if (airShuttleState.userSelection != null)
            seatMapViewModelFactory.build(
                presenterState,
                airShuttleState.seatMapResponse!!,
                airShuttleState.userSelection!!.slice
            )
        else
            seatMapViewModelFactory.build(
                presenterState,
                airShuttleState.seatMapResponse!!,
                airShuttleState.checkinSelectedSegment!!
            )

    /**
     * Delegates to the seat map response's warning messages for this item and passenger.
     */
    fun getWarningFor(mapItem: MapItem, currentPassengerId: String): WarningMessage? =
        airShuttleState.seatMapResponse!!.warningMessages.getWarningFor(mapItem, currentPassengerId)

    /**
     * Requires selected passengers and a seat map response with at least one enabled cabin.
     */
    override fun hasRequiredState(element: String) = airShuttleState.selectedPassengers != null &&
            airShuttleState.seatMapResponse != null &&
            airShuttleState.seatMapResponse!!.hasAnyCabinEnabled()

    /**
     * A successful seat put leads to the same boarding pass fetch as confirmation.
     */
    override fun onPutSeatSuccess(segmentId: String) {
        checkinManager.getBoardingPasses(airShuttleState.flowId, this)
    }

    /**
     * The response is stored in the shared state before navigating, so the next screen can read
     * it. The view then finishes after the navigation.
     */
    override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
        view!!.hideLoading()
        airShuttleState.boardingPassesMethodsResponse = boardingCardMethods
        view!!.run {
            navigateToBoardingPasses()
            finishAfter()
        }
    }

    /**
     * Hides loading and shows the server's error message, leaving the user on the seat map.
     */
    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse) {
        view!!.hideLoading()
        view!!.showError(errorAs.getErrorMessage())
    }

    /**
     * Only the first passenger error is shown.
     */
    override fun onSomePassengerFailedUpdate(passengerMessages: PassengersMessagesResponse) {
        view!!.showError(passengerMessages.firstError)
    }

    /**
     * Shows the session-expired error. Loading is not hidden here, unlike in onExpired.
     */
    override fun onCheckinExpired() {
        view!!.showSessionExpiredError()
    }

    /**
     * Only hides loading and shows no message.
     */
    override fun onExpired(error: HttpClientError) {
        hideLoading()
    }
}
