/*
 * Drives a seat-map screen: subclasses build the state, the view model and the per-seat warnings,
 * while this base class handles seat taps, passenger switching, warning dialogs, scrolling and the
 * discard button. afterAttach builds presenterState and renders it; in this class every seat
 * selection goes through updateSelectedSeat, which writes the state and then calls updateView.
 * presenterState is lateinit, so any handler that reads it before afterAttach throws. Coroutines
 * launched in this scope run on the IO dispatcher under one Job, and that Job's children are
 * cancelled on detach.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters

import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.common.common.analytics.Analytics.Events
import com.quanorex.android.common.common.analytics.Analytics.ProductCategory
import com.quanorex.android.common.common.analytics.Analytics.TealiumProduct
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.MapItem
import com.quanorex.checkin.models.seatMap.Row
import com.quanorex.checkin.models.seatMap.SeatMapPricer
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper
import com.quanorex.checkin.models.seatMap.WarningMessage
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterState
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel
import com.quanorex.checkin.seat.seatmap.ui.SeatMapViewController
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenterWithId
import com.quanorex.core.utils.Lists
import com.quanorex.trips.common.logic.TripsState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

abstract class SeatMapBasePresenter(
    protected val seatSelectionHelper: SeatSelectionHelper,
    protected val suitableForAncillariesState: SuitableForAncillariesState?,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val seatMapPricer: SeatMapPricer
) : BasePresenterWithId<SeatMapViewController>(), CoroutineScope {

    /**
     * A getter, so the context is combined again on every access.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.IO

    protected lateinit var presenterState: SeatMapPresenterState

    /**
     * afterDetach cancels only the children, so this Job stays active and the scope can launch
     * again after a later attach.
     */
    private val job = Job()

    /**
     * While this is false, scrollToSeat does nothing. Only setLegendWasHidden sets it, and this
     * class never resets it.
     */
    private var legendWasHidden = false

    override fun afterAttach(element: String) {
        // The state is rebuilt on every attach, so the selection shown is whatever
        // buildPresenterState returns.
        presenterState = buildPresenterState()
        updateView()
    }

    override fun afterDetach() {
        job.cancelChildren()
    }

    override fun sendAnalyticsImp() {
        // There is no else branch, so a null state or a state of any other type sends no screen
        // view.
        when (suitableForAncillariesState) {
            is BookingState -> IBAnalyticsManager.sendBookingView("mapa asientos")
            is CheckinState -> IBAnalyticsManager.sendCheckinView("mapa asientos")
            is TripsState -> IBAnalyticsManager.sendMMBView("mapa asientos")
        }
    }

    fun setLegendWasHidden() {
        legendWasHidden = true
    }

    fun onMapItemClick(mapItem: MapItem) {
        val passengerSeats = presenterState.passengerSeats
        val currentPassengerId = presenterState.currentPassengerId
        // A tap that the helper rejects is ignored: no warning, no analytics and no selection.
        if (seatSelectionHelper.shouldAllowSeatSelection(mapItem, passengerSeats, currentPassengerId)) {
            val warningMessage = getWarningFor(mapItem, currentPassengerId)
            // A warning takes precedence. The seat is selected only if the user accepts it, and
            // that path sends no add-to-cart event.
            if (warningMessage != null) {
                showWarningMessage(mapItem, warningMessage)
            } else {
                val seat = mapItem.seat
                // Analytics add cart
                val currentMapItem = presenterState
                    .selectedCabin
                    .getMapItemWithRowAndColumn(seat.row, seat.column)

                // The price comes from the item looked up in selectedCabin, not from the tapped
                // mapItem, together with the seat price info in the map response.
                val priceForSeat = seatMapPricer.getPriceForSeatDouble(
                    currentMapItem,
                    presenterState.currentPassengerId,
                    suitableForAncillariesState?.seatMapResponse?.seatPriceInfo
                )
                // With a null state, no event is sent but the seat is still selected below. The
                // tracking id comes from the segment whose id equals element, for example
                // departure MAD and arrival BCN give "MAD-BCN". When no segment matches, the id is
                // empty. In booking, a missing airport code leaves only its side of the dash
                // empty.
                suitableForAncillariesState?.let { state ->
                    val segmentTracking = when (state) {
                        is CheckinState -> state.allSegments.firstOrNull { it.id == element }
                            ?.let { trackingSeg -> "${trackingSeg.departure.airportCode}-${trackingSeg.arrival.airportCode}" }
                            ?: ""
                        is TripsState -> state.retrieveOrderResponse
                            ?.order?.allSegments?.firstOrNull{ it.id == element }
                            ?.let { trackingSeg -> "${trackingSeg.departure.code}-${trackingSeg.arrival.code}" }
                            ?: ""
                        is BookingState -> state.createOrderResponse
                            .order.allSegments.firstOrNull{ it.id == element}
                            ?.let { trackingSeg -> "${trackingSeg.departure?.code ?: ""}-${trackingSeg.arrival?.code?: ""}" }
                            ?: ""
                        else -> ""
                    }
                    // The first currency listed, or empty when none is available.
                    val currency = state.ancillariesResponse?.currencies?.firstOrNull()?.code ?: ""
                    val flowStringName = when (state) {
                        is CheckinState -> ProductCategory.CHECKIN.value
                        is BookingState -> ProductCategory.PURCHASE.value
                        is TripsState -> ProductCategory.MMB.value
                        else -> ""
                    }
                    // Only the seat's first feature becomes the variant. It is empty when the seat
                    // has none.
                    val feature = seat.features.firstOrNull() ?: ""
                    val product = TealiumProduct(
                        currency = currency,
                        name = "SEAT",
                        id = segmentTracking,
                        quantity = 1,
                        price = priceForSeat,
                        item_category = flowStringName,
                        brand = "iberia",
                        variant = feature
                    )
                    IBAnalyticsManager.sendTealiumEvent(
                        event = Events.ADD_CART,
                        screenName = "mapa asientos",
                        product = product
                    )
                }
                // The seat is selected after the event is sent.
                updateSelectedSeat(seat)
            }
        }
    }

    fun onPassengerSelected(passengerSelected: PassengerSeatMapViewModel) {
        // When any passenger already holds a seat, the first entry's seat is used, whichever
        // passenger that entry belongs to. If that entry's seat is null, the first free seat for
        // the newly selected passenger is used instead.
        val firstAvailableSeat: Seat? = if (presenterState.passengerSeats.isNotEmpty()) {
            val selected = presenterState.passengerSeats.entries.firstOrNull()
            selected?.value ?: findFirstFreeSeat(presenterState.selectedCabin.map, passengerSelected.id)
        } else {
            findFirstFreeSeat(presenterState.selectedCabin.map, passengerSelected.id)
        }

        // The passenger and the target seat are stored before updateView so that it can scroll to
        // them.
        presenterState.setCurrentPassenger(passengerSelected.id)
        presenterState.firstAvailableSeat = firstAvailableSeat
        updateView()
    }

    /**
     * Looks for an item that is a seat, is free and lists this passenger id in passengersAllowed.
     * It returns that item's seat, or null when no item qualifies.
     */
    private fun findFirstFreeSeat(seatMap: List<Row>, id: String): Seat? {
        return Lists.findMap(seatMap) { row ->
                    Lists.find(row) { mapItem -> mapItem.isSeat && mapItem.isFree && mapItem.passengersAllowed.contains(id) }
                }?.seat
    }

    fun scrollToSeat(seat: Seat?, animated: Boolean) {
        if (legendWasHidden) {
            // view!! throws if this is called while no view is attached.
            view!!.scrollTo(seat, animated, presenterState.verticalSize)
        }
    }

    //region presenter
    abstract fun onBackClick()

    abstract fun onConfirmClick()

    abstract fun onDiscardClick()

    fun onAcceptDiscard() {
        view!!.hideError()
        view!!.finish()
    }

    protected fun showWarningMessage(
            mapItem: MapItem,
            warningMessageForSeat: WarningMessage
    ) {
        val type = warningMessageForSeat.type
        val seat = mapItem.seat
        // INFORMATION and any unknown type give a dialog with only an accept action. DISCLAIMER
        // also gets a reject action, which closes the dialog without selecting anything.
        if (type == "INFORMATION") {
            view!!.showError(
                    null,
                    warningMessageForSeat.message,
                    { _ ->
                        onWarningMessageAccepted(seat)
                    })
        } else if (type == "DISCLAIMER") {
            view!!.showError(
                    null,
                    warningMessageForSeat.message,
                    { _ ->
                        onWarningMessageAccepted(seat)
                    },
                    { _ ->
                        onWarningMessageRejected()
                    }
            )
        } else {
            view!!.showError(
                    null,
                    warningMessageForSeat.message,
                    { _ ->
                        onWarningMessageAccepted(seat)
                    })
        }
    }

    fun onWarningMessageRejected() {
        view!!.hideError()
    }

    /**
     * Accepting a warning closes the dialog and selects the seat captured when the warning was
     * shown.
     */
    fun onWarningMessageAccepted(seat: Seat) {
        view!!.hideError()
        updateSelectedSeat(seat)
    }

    protected fun updateSelectedSeat(seat: Seat) {
        presenterState.updateSeatSelectionForCurrentPassenger(seat)
        updateView()
    }

    /**
     * Renders the view, then scrolls. The current passenger's seat wins. Otherwise it scrolls to
     * firstAvailableSeat, but never on the first render after the state is built.
     */
    fun updateView() {
        view!!.update(buildViewModel())
        if (presenterState.currentPassengerSeat != null) {
            scrollToSeat(presenterState.currentPassengerSeat, true)
        } else if (presenterState.firstAvailableSeat != null && !presenterState.isFirstNavigation) {
            scrollToSeat(presenterState.firstAvailableSeat, true)
        }
        // Cleared on every call, so only the first updateView after buildPresenterState skips the
        // scroll to the first available seat.
        presenterState.isFirstNavigation = false
        // The discard button is visible only while some passenger's seat differs from the seats
        // held when the state was built.
        if (seatSelectionHelper.hasAnyPassengerChangedHisSeat(presenterState.originalPassengerSeats, presenterState.passengerSeats)) {
            view!!.showDiscardButton()
        } else {
            view!!.hideDiscardButton()
        }
    }
    //endregion

    //region abstract methods
    abstract fun buildPresenterState(): SeatMapPresenterState

    /**
     * Called on every updateView, so it must reflect the current presenterState.
     */
    abstract fun buildViewModel(): SeatMapViewModel

    /**
     * Returning null means the tapped seat is selected at once, with no dialog.
     */
    abstract fun getWarningFor(mapItem: MapItem, currentPassengerId: String?): WarningMessage?

    open fun setAirShuttleAction(airShuttleAction: AirShuttleAction?) {}
    //endregion
}
