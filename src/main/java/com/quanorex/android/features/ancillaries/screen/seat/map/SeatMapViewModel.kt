/*
 * Runs a seat-map screen for one flight segment. The seat map, segment and flow id are read once
 * from ParameterService when the view model is built. All screen data lives in one immutable State
 * exposed as a StateFlow, and one-off instructions go out through a SharedFlow of Event. A tap in
 * onSelectedSeat puts a tentative seat on the selected passenger and emits a prompt. confirmSeat
 * or replacePassengerSeat then writes it into the segment's passenger list and moves to another
 * passenger, while onSeatDeselected clears it, and each of these three ends by recomputing the
 * price breakdown. onContinueClick sends only the changed seats through AddAncillaryUseCase and
 * answers with OnConfirm or an alert.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryRequestType
import com.quanorex.android.domain.common.entities.ancillaries.SeatAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownAncillarySeatSelectionModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownType
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.ancillaries.screen.seat.SeatMapAnalytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

class SeatMapViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val seatMapAnalytics: SeatMapAnalytics
) : ViewModel() {
    /**
     * Every change goes through getAndUpdate with a copy, which retries the lambda if another
     * update lands first, so those lambdas only compute values and never emit events.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is lost. GoBack sent from init
     * waits until the screen subscribes.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * These values are fixed for the view model's lifetime. When seatMapModel is null, init sends
     * GoBack instead of building the screen.
     */
    private val seatMapModel: SeatMapModel? =
        parameterService.getValue<SeatMapModel>(NavArgsKeys.AncillarySeatMapModel.key)
    private val segment: SegmentPassengersSeatModel? =
        parameterService.getValue<SegmentPassengersSeatModel>(NavArgsKeys.AncillarySegment.key)
    private val flowId: String? = parameterService.getValue<String>(NavArgsKeys.ID.key)

    private val passengerMap = mutableMapOf<String, String>()

    init {
        if (seatMapModel != null) {
            seatMapAnalytics.emitAnalyticEvent(
                SeatMapAnalytics.AnalyticsEvent.OnSeatMapInit(
                    seatMap = seatMapModel,
                    journey = "${segment?.flight?.first}-${segment?.flight?.second}"
                )
            )
            // Start with the first passenger without a pre-selected seat, or the first passenger
            val selectedPassenger =
                segment?.passengers?.find { it.preSelectedSeat == null } ?: segment?.passengers?.firstOrNull()
            // The cabin comes from the chosen passenger, so the first grid and 3D layout shown are
            // that passenger's.
            val currentCabin = getCabinForPassenger(seatMapModel, selectedPassenger)
            // The default State always holds a non-null seat selection model, so this copy
            // replaces its first constructor property with a one-element list holding the map's
            // currency.
            _state.getAndUpdate {
                it.copy(
                    priceBreakDown = it.priceBreakDown.copy(
                        priceBreakDownAncillarySeatSelectionModel =
                        it.priceBreakDown.priceBreakDownAncillarySeatSelectionModel?.copy(
                            listOf(seatMapModel.currency)
                        )
                    ),
                    map = seatMapModel,
                    segment = segment,
                    selectedPassenger = selectedPassenger,
                    passengerCabin = seatMapModel.cabins,
                    passengerMapItems = getPassengerMapItems(currentCabin, selectedPassenger),
                    layoutSeat3D = currentCabin?.layoutSeat3D
                )
            }
        } else viewModelScope.launch {
            // The wait is tied to viewModelScope, so it is cancelled if the view model is cleared
            // before any screen subscribes.
            _event.subscriptionCount.first { it > 0 }
            _event.emit(Event.GoBack)
        }
        // Runs in both branches. With no seat map the segment stays null, so the total is built
        // from an empty list and the slice list wraps an empty segment list.
        updatePriceBreakDown()
    }

    /**
     * Looks up the grid stored for the passenger's id in the given cabin. It returns an empty list
     * when the cabin is null or no entry matches, so the screen then draws no seats.
     */
    private fun getPassengerMapItems(
        cabin: SeatMapModel.Cabin?,
        passenger: PassengersSeatModel?
    ): List<List<SeatMapModel.MapItem>> {
        return cabin?.passengerMap
            ?.find { it.passengerId == passenger?.id }?.mapItems
            ?: emptyList()
    }

    /**
     * Picks the first eligible cabin that has a grid for this passenger, so cabin order decides
     * ties. A null result leaves the map items empty and layoutSeat3D null.
     */
    private fun getCabinForPassenger(seatMapModel: SeatMapModel, passenger: PassengersSeatModel?): SeatMapModel.Cabin? {
        return seatMapModel.cabins.find { cabin ->
            cabin.isEligible && cabin.passengerMap.any { it.passengerId == passenger?.id }
        }
    }

    /**
     * Only switches the visible passenger and cabin. The segment and any tentative selectedSeat
     * are left as they are. It needs state.map, so it must only be called after init found a seat
     * map.
     */
    fun onSelectedPassenger(passenger: PassengersSeatModel) {
        _state.getAndUpdate { currentState ->
            val currentCabin = getCabinForPassenger(currentState.map!!, passenger)
            currentState.copy(
                selectedPassenger = passenger,
                passengerCabin = currentState.map.cabins,
                passengerMapItems = getPassengerMapItems(currentCabin, passenger),
                layoutSeat3D = currentCabin?.layoutSeat3D
            )
        }
    }

    fun onSelectedSeat(mapItem: SeatMapModel.MapItem) {
        val event =
            if (mapItem.isSeat(state.value.selectedPassenger?.selectedSeat)) {
                Event.DeselectSeat(state.value.selectedPassenger?.completeName ?: "")
            } else {
                // The selected passenger always counts once, so a count above one means someone
                // else already holds the seat. With A selected and B on 12C, tapping 12C counts 2
                // and gives ReplaceSeat, while tapping 14A counts 1 and gives SeatSelection.
                val totalPassengerForSeat =
                    state.value.segment?.passengers?.count {
                        (it.id == state.value.selectedPassenger?.id || mapItem.isSeat(it.selectedSeat))
                    } ?: 0
                if (totalPassengerForSeat > 1) {
                    // Name the other passenger currently holding this seat
                    Event.ReplaceSeat(
                        name =
                        (
                            state.value.segment?.passengers?.filter { mapItem.isSeat(it.selectedSeat) }
                                ?.firstOrNull { it.id != state.value.selectedPassenger?.id }
                                ?: state.value.selectedPassenger
                            )?.completeName
                            .orEmpty()
                    )
                } else {
                    Event.SeatSelection
                }
            }
        emitEvent(event)
        // The tentative seat is kept only on selectedPassenger and selectedSeat. The segment's
        // passenger list, and so the price, stays unchanged until confirmSeat or
        // replacePassengerSeat.
        _state.getAndUpdate { currentState ->
            currentState.copy(
                selectedPassenger = currentState.selectedPassenger?.copy(
                    selectedSeat =
                    Seat(
                        row = mapItem.row,
                        column = mapItem.column,
                        features = mapItem.features.map { it.type }
                    )
                ),
                selectedSeat = mapItem
            )
        }
    }

    /**
     * Used after a ReplaceSeat prompt. An index of -1 becomes null, so a selected passenger
     * missing from the segment is never assigned.
     */
    fun replacePassengerSeat() {
        _state.getAndUpdate { currentState ->
            val actualSelectedPassengerIndex =
                currentState.segment?.passengers?.indexOfFirst { it.id == currentState.selectedPassenger?.id }
                    ?.takeIf { it != -1 }

            val isTheLastPassenger =
                currentState.segment?.passengers?.lastIndex == actualSelectedPassengerIndex

            // Free the seat from any other passenger and assign it to the selected one
            val updatedSegment =
                currentState.segment!!.passengers!!.mapIndexed { index, passenger ->
                    if (currentState.selectedSeat != null && currentState.selectedSeat.isSeat(passenger.selectedSeat) && passenger.id != currentState.selectedPassenger?.id) {
                        // updatePassengerSeat with null sets the amount to 0.0 and the currency to
                        // an empty string. It keeps the passenger's isPendingPayment flag as it
                        // was.
                        updatePassengerSeat(passenger, seat = null)
                    } else if (actualSelectedPassengerIndex != null && actualSelectedPassengerIndex == index) {
                        updatePassengerSeat(
                            passenger = passenger,
                            seat = currentState.selectedSeat!!
                        )
                    } else passenger
                }.let { currentState.segment.copy(passengers = it) }

            // Moves to the next passenger in list order and wraps to index 0 after the last one or
            // when the selected passenger was not found. With three passengers and index 2
            // selected, the next one is index 0. Unlike confirmSeat, it does not skip passengers
            // who already hold seats.
            val updatedPassenger =
                updatedSegment.passengers?.getOrNull(
                    if (isTheLastPassenger.not() && actualSelectedPassengerIndex != null) {
                        actualSelectedPassengerIndex + 1
                    } else {
                        0
                    }
                )

            val currentCabin = getCabinForPassenger(currentState.map!!, updatedPassenger)

            currentState.copy(
                segment = updatedSegment,
                selectedPassenger = updatedPassenger,
                passengerCabin = seatMapModel?.cabins,
                passengerMapItems = getPassengerMapItems(currentCabin, updatedPassenger),
                selectedSeat = null,
                layoutSeat3D = currentCabin?.layoutSeat3D
            )
        }
        // Recomputed after the swap, because both the freed passengers and the selected one
        // changed their amounts.
        updatePriceBreakDown()
    }

    /**
     * Clears the confirmed seat of the selected passenger in the segment. It then reads that
     * passenger back from the updated list, so selectedPassenger matches the segment, or becomes
     * null if the id is absent.
     */
    fun onSeatDeselected() {
        _state.getAndUpdate {
            val updatedSegment =
                it.segment!!.passengers!!.map { passenger ->
                    if (it.selectedPassenger?.id == passenger.id) {
                        // The amount drops to 0.0, but isPendingPayment stays as before. The
                        // passenger then adds nothing to the total yet still counts as pending in
                        // onContinueClick.
                        updatePassengerSeat(passenger, null)
                    } else passenger
                }.let { passengers ->
                    it.segment.copy(passengers = passengers)
                }
            val updatedPassenger =
                updatedSegment.passengers?.firstOrNull { passenger -> passenger.id == it.selectedPassenger?.id }
            it.copy(segment = updatedSegment, selectedPassenger = updatedPassenger, selectedSeat = null)
        }
        updatePriceBreakDown()
    }

    /**
     * Requires a seat tapped through onSelectedSeat first, since selectedSeat is dereferenced with
     * !! below. The analytics value is the seat type's name, or an empty string when no seat is
     * held.
     */
    fun confirmSeat() {
        val seatType = state.value.selectedSeat?.type?.name ?: ""
        seatMapAnalytics.emitAnalyticEvent(SeatMapAnalytics.AnalyticsEvent.OnSeatSelected(seatType))
        _state.getAndUpdate { currentState ->
            val actualSelectedPassengerIndex =
                currentState.segment?.passengers?.indexOfFirst { it.id == currentState.selectedPassenger?.id }
                    ?.takeIf { it != -1 }

            val isTheLastPassenger =
                currentState.segment?.passengers?.lastIndex == actualSelectedPassengerIndex

            // After the last passenger, jump back to the first one still without a seat
            val exceededIndex =
                if (isTheLastPassenger) {
                    // Searches other passengers for the first one whose seat is null. With A
                    // seated, B unseated and C selected as last, this yields 1, so B comes next.
                    // When not on the last passenger this value equals the current index and is
                    // not used.
                    currentState.segment?.passengers?.indexOfFirst { it.selectedSeat == null && it.id != currentState.selectedPassenger?.id }?.takeIf { it != -1 }
                } else actualSelectedPassengerIndex

            val updatedSegment =
                currentState.segment!!.passengers!!.mapIndexed { index, passenger ->
                    if (actualSelectedPassengerIndex != null && actualSelectedPassengerIndex == index) {
                        updatePassengerSeat(
                            passenger = passenger,
                            seat = currentState.selectedSeat!!
                        )
                    } else passenger
                }.let { currentState.segment.copy(passengers = it) }

            val updatedPassenger =
                updatedSegment.passengers?.getOrNull(
                    when (actualSelectedPassengerIndex) {
                        // The selected passenger was not found in the segment, so selection
                        // restarts at the first passenger.
                        null -> {
                            0
                        }
                        else -> {
                            if (isTheLastPassenger) {
                                // Every other passenger already has a seat, so the cycle returns
                                // to index 0.
                                exceededIndex ?: 0
                            } else {
                                actualSelectedPassengerIndex + 1
                            }
                        }
                    }
                )

            val currentCabin = getCabinForPassenger(currentState.map!!, updatedPassenger)

            currentState.copy(
                segment = updatedSegment,
                selectedPassenger = updatedPassenger,
                passengerCabin = seatMapModel?.cabins,
                passengerMapItems = getPassengerMapItems(currentCabin, updatedPassenger),
                selectedSeat = null,
                layoutSeat3D = currentCabin?.layoutSeat3D
            )
        }
        updatePriceBreakDown()
    }

    /**
     * The total sums amount only over passengers flagged isPendingPayment and formats it with the
     * map's currency. Two pending passengers at 12.5 and 7.5 give 20.0, while a passenger that is
     * not pending adds nothing whatever its amount.
     */
    private fun updatePriceBreakDown() {
        _state.getAndUpdate { currentState ->
            currentState.copy(
                priceBreakDown = currentState.priceBreakDown.copy(
                    totalToShow = TotalToShow.Total(
                        CurrencyUtils.getAsString(
                            (currentState.segment?.passengers ?: emptyList()).filter { it.isPendingPayment }.sumOf { it.amount },
                            seatMapModel?.currency
                        )
                    ),
                    priceBreakDownAncillarySeatSelectionModel =
                    currentState.priceBreakDown.priceBreakDownAncillarySeatSelectionModel?.copy(
                        sliceModel =
                        listOf(
                            SlicePassengersSeatModel(
                                "",
                                currentState.segment?.let { segmentPassengers -> listOf(segmentPassengers) } ?: listOf()
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Drops only the tentative selection. A seat already written into the segment stays there, and
     * the price is not recalculated.
     */
    fun deleteSelectedPassengerSeat() {
        _state.getAndUpdate { currentState ->
            currentState.copy(
                selectedPassenger = currentState.selectedPassenger?.copy(selectedSeat = null),
                selectedSeat = null
            )
        }
    }

    /**
     * Turns a map item into a Seat carrying feature types and takes its price. A missing seat or
     * price gives 0.0. The currency prefers the currency object's code, then currencyString, then
     * an empty string.
     */
    private fun updatePassengerSeat(passenger: PassengersSeatModel, seat: SeatMapModel.MapItem?): PassengersSeatModel {
        val updatedSeat =
            seat?.let {
                Seat(
                    row = seat.row,
                    column = seat.column,
                    features = seat.features.map { it.type }
                )
            }

        val seatAmount = seat?.price?.total ?: 0.0
        val seatCurrency = seat?.price?.currency?.code ?: seat?.price?.currencyString.orEmpty()
        return passenger.copy(
            selectedSeat = updatedSeat,
            amount = seatAmount,
            currencyCode = seatCurrency,
            isPendingPayment = (seat != null) || passenger.isPendingPayment
        )
    }

    fun onLegendClick() {
        emitEvent(Event.ShowLegend)
    }

    /**
     * The checks run in order. First, no passenger with a seat sends GoBack. Next, when asked, any
     * unseated passenger without a pre-selected seat sends MissingSeats. Then any pending
     * passenger triggers the request, and everything else sends GoBack.
     */
    fun onContinueClick(shouldShowPendingPassengers: Boolean) {
        if (state.value.segment?.passengers?.all { it.hasNotSelectedSeat() } == true) {
            emitEvent(Event.GoBack)
            return
        }
        if (shouldShowPendingPassengers && state.value.segment?.passengers?.any { it.hasNotSelectedSeat() && it.preSelectedSeat == null } == true) {
            emitEvent(Event.MissingSeats)
            return
        }
        if (state.value.segment?.passengers?.any { it.isPendingPayment } == true) {
            // The loading flag is set before the coroutine starts, so the screen shows progress
            // while the request runs.
            startLoading()
            viewModelScope.launch {
                // Only send seats that changed from the pre-selected one
                val result =
                    addAncillaryUseCase.execute(
                        AddAncillaryUseCase.Input(
                            flowId.orEmpty(),
                            request =
                            listOf(
                                SeatAddAncillaryRequest(
                                    type = AncillaryRequestType.SEAT.type,
                                    segments =
                                    listOf(
                                        SeatAddAncillaryRequest.SegmentAncillaryRequest(
                                            id = state.value.segment!!.id,
                                            passengers =
                                            state.value.segment?.passengers
                                                ?.filter { it.isPendingPayment && it.selectedSeat != null && !(it.preSelectedSeat?.row == it.selectedSeat?.row && it.preSelectedSeat?.column == it.selectedSeat?.column) }
                                                ?.map {
                                                    SeatAddAncillaryRequest.PassengerSeat(
                                                        it.id,
                                                        Seat(it.selectedSeat?.row.orEmpty(), it.selectedSeat?.column.orEmpty(), emptyList())
                                                    )
                                                } ?: emptyList()
                                        )
                                    )
                                )
                            )
                        )
                    )
                // Success hides loading and tells the screen to confirm.
                if (result is Either.Success) {
                    hideLoading()
                    emitEvent(Event.OnConfirm)
                }
                // Failure hides loading and turns the error into an alert event.
                if (result is Either.Failure) {
                    hideLoading()
                    onErrorResult(result.error)
                }
            }
        } else emitEvent(Event.GoBack)
    }

    /**
     * A seat whose row is an empty string counts as no seat, just like a null seat.
     */
    private fun PassengersSeatModel.hasNotSelectedSeat() =
        selectedSeat == null || selectedSeat?.row == ""

    /**
     * Records the seat in analytics before asking the screen to open the 360 view for the given
     * layout and seat.
     */
    fun on360ViewClicked(layout: String, seat: String) {
        seatMapAnalytics.emitAnalyticEvent(SeatMapAnalytics.AnalyticsEvent.On360ViewClicked(seat))
        emitEvent(Event.ShowLayout360(layout, seat))
    }

    private fun startLoading() {
        _state.getAndUpdate { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.getAndUpdate { it.copy(loading = false) }
    }

    /**
     * Each event is emitted in its own coroutine, so callers never suspend. With no buffer, emit
     * waits until every active collector has taken the event.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * A session-expired error gets the EXPIRED_SESSION alert type and every other error gets
     * ERROR. A server error message shows its reason, other errors show their message or an empty
     * text, and the title is always the generic service-error string.
     */
    private fun onErrorResult(error: IberiaError) {
        hideLoading()
        val alertException =
            UiAlertModel(
                type = if (error is IberiaCommonError.CommonError.SessionExpired) UiAlertType.EXPIRED_SESSION else UiAlertType.ERROR,
                title = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_service_error),
                message =
                when (error) {
                    is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason.asUiText()
                    else -> error.message.orEmpty().asUiText()
                }
            )
        emitEvent(Event.CustomAlert(alertException))
    }

    /**
     * The defaults describe an empty screen. The seat selection model starts non-null with two
     * empty lists, so the copies in init and updatePriceBreakDown take effect.
     */
    data class State(
        val loading: Boolean = false,
        val priceBreakDown: PriceBreakDownModel =
            PriceBreakDownModel(
                PriceBreakDownType.ANCILLARY_SEAT_SELECTION,
                TotalToShow.Total(""),
                null,
                PriceBreakDownAncillarySeatSelectionModel(listOf(), listOf())
            ),
        val map: SeatMapModel? = null,
        val segment: SegmentPassengersSeatModel? = null,
        val selectedPassenger: PassengersSeatModel? = null,
        val passengerCabin: List<SeatMapModel.Cabin>? = null,
        val passengerMapItems: List<List<SeatMapModel.MapItem>>? = null,
        val selectedSeat: SeatMapModel.MapItem? = null,
        val layoutSeat3D: String? = null
    )

    /**
     * One-off instructions for the screen, each sent once through the event flow and not kept in
     * State.
     */
    sealed class Event {
        data object GoBack : Event()

        data class DeselectSeat(val name: String) : Event()

        data class ReplaceSeat(val name: String) : Event()

        data object SeatSelection : Event()

        data object MissingSeats : Event()

        data object ShowLegend : Event()

        data class ShowLayout360(val layout: String, val seat: String) : Event()

        data object OnConfirm : Event()

        data class CustomAlert(val model: UiAlertModel) : Event()
    }
}
