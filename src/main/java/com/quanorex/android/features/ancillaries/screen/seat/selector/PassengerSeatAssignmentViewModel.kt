/*
 * Drives the passenger seat assignment screen. It reads ancillary data passed through the
 * parameter service and builds seat rows and a price breakdown into one state flow. One-off
 * navigation and alert events go out through a shared flow. On start it either sends an analytics
 * event and builds the UI model, or, with no data, waits for a collector and emits a go-back
 * event. Refreshing the summary mutates that same data object and rebuilds the whole model, while
 * seat map requests toggle loading and end in navigation or an error alert.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.model.CustomAlertType
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownAncillarySeatSelectionModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownType
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.domain.common.entities.seat.SegmentInfo
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.seat.GetSeatMapUseCase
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PassengerSeatAssignmentViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val localizationUtils: LocalizationUtils,
    private val calculations: PassengerSeatAssignmentCalculations = PassengerSeatAssignmentCalculations(),
    private val getSeatMapUseCase: GetSeatMapUseCase,
    private val getAncillariesSummaryUseCase: GetAncillarySummaryUseCase,
    private val seatMapAnalytics: SeatMapAnalytics,
) : ViewModel() {
    /**
     * Every change goes through update with a copy of State, so collectors always receive a new
     * immutable snapshot rather than a mutated one.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(
        State(),
    )
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Built with no replay and no extra buffer: an emit with no subscriber returns at once and the
     * event is lost, and with subscribers it suspends until each has taken it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Lazy, so the lookup runs on first access in init and the same instance is reused later. The
     * nullable cast turns a missing value into null, but a stored value of another type would
     * throw ClassCastException.
     */
    private val ancillariesData by lazy {
        parameterService.getValue(NavArgsKeys.AncillaryDataBridge.key) as AncillariesData?
    }

    /**
     * Exactly one branch runs: with data the screen is built synchronously, without it only the
     * go-back coroutine starts and the state keeps its defaults.
     */
    init {
        ancillariesData?.let {
            sendOnInitAnalytics(it)
            createUiModel(it)
        } ?: viewModelScope.launch {
            // Suspends until the UI starts collecting, because a GoBack emitted earlier would be
            // dropped by the shared flow.
            _event.subscriptionCount.first { it > 0 }
            _event.emit(Event.GoBack)
        }
    }

    private fun sendOnInitAnalytics(data: AncillariesData) {
        // Joins one route per summary segment, for example segments MAD to BCN and BCN to LHR give
        // "MAD-BCN|BCN-LHR"; no segments give an empty string.
        val flights = data.ancillariesSummaryModel.context.segments.joinToString(separator = "|") {
            "${it.departureAirport}-${it.arrivalAirport}"
        }
        seatMapAnalytics.emitAnalyticEvent(SeatMapAnalytics.AnalyticsEvent.OnBuySeatInit(flights))
    }

    /**
     * Runs at init and after each successful refresh, replacing summary, seat rows and price
     * breakdown while leaving the loading flag as it was.
     */
    private fun createUiModel(ancillariesData: AncillariesData) {
        val seatAssignmentUiModel = calculations.createUiModel(
            summary = ancillariesData.ancillariesSummaryModel,
            ancillaryResponse = ancillariesData.ancillariesModel.ancillarySeat,
            segmentInfo = ancillariesData.getSegmentInfo()
        )
        // True when at least one pending-payment item or one free item is a seat item; with both
        // lists empty it is false.
        val hasSeats = ancillariesData.ancillariesSummaryModel.pendingPaymentItems.any {
            it.isSeatItem()
        } ||
                ancillariesData.ancillariesSummaryModel.freeItems.any {
                    it.isSeatItem()
                }
        _state.update {
            it.copy(
                hasSeatsOnBreakdown = hasSeats,
                ancillariesSummary = ancillariesData.ancillariesSummaryModel,
                seatAssignmentUiModel = seatAssignmentUiModel,
                priceBreakDown = it.priceBreakDown.copy(
                    totalToShow = TotalToShow.Total(
                        calculations.getPendingPayment(
                            ancillariesData.ancillariesSummaryModel,
                            localizationUtils
                        )
                    ),
                    priceBreakDownAncillarySeatSelectionModel = PriceBreakDownAncillarySeatSelectionModel(
                        ancillariesData.ancillariesSummaryModel.currencies,
                        seatAssignmentUiModel
                    )
                )
            )
        }
    }

    /**
     * Converts the flight segments of each data source into SegmentInfo with city, airport code
     * and cabin; each source reads these fields from different models.
     */
    private fun AncillariesData.getSegmentInfo(): List<SegmentInfo> = when (this) {
        is AncillariesData.FromBooking -> this.orderModel.order.getAllSegments().map {
            SegmentInfo(
                id = it.id,
                departureCity = it.departure.city.description,
                departureCode = it.departure.code.orEmpty(),
                arrivalCity = it.arrival.city.description,
                arrivalCode = it.arrival.code.orEmpty(),
                cabinDescription = it.cabinModel.cabinDescription,
                cabinCode = it.cabinModel.bookingCode
            )
        }

        is AncillariesData.FromCheckIn -> {
            // Check-in source walks all check-in segments and keeps only those whose id matches an
            // accepted segment. Unmatched segments are skipped, so the result can be shorter than
            // allSegments but keeps its order.
            mutableListOf<SegmentInfo>().apply {
                checkInInfoModel.allSegments.forEach { checkinSlice ->
                    acceptedSegments.firstOrNull { it.id == checkinSlice.id }?.let {
                        // Airport data comes from the check-in segment, while id and cabin come
                        // from the matching accepted segment.
                        SegmentInfo(
                            id = it.id,
                            departureCity = checkinSlice.departure.airport.description,
                            departureCode = checkinSlice.departure.airport.code,
                            arrivalCity = checkinSlice.arrival.airport.description,
                            arrivalCode = checkinSlice.arrival.airport.code,
                            cabinDescription = it.cabinClass.description,
                            cabinCode = it.cabinClass.code
                        )
                    }?.let {
                        add(it)
                    }
                }
            }
        }

        is AncillariesData.FromMMB -> this.importOrderModel.order.getAllSegments().map {
            SegmentInfo(
                id = it.id,
                departureCity = it.departure.name,
                departureCode = it.departure.code.orEmpty(),
                arrivalCity = it.arrival.name,
                arrivalCode = it.arrival.code.orEmpty(),
                cabinDescription = it.cabinModel.cabinDescription,
                cabinCode = it.cabinModel.bookingCode
            )
        }
    }

    /**
     * Reloads the summary for the current flow without touching the loading flag. On success it
     * writes the new summary into the shared data object before rebuilding, so later reads see the
     * refreshed values.
     */
    fun refreshAncillarySummary() {
        viewModelScope.launch {
            val result = getAncillariesSummaryUseCase.execute(ancillariesData?.flowId.orEmpty())
            when (result) {
                is Either.Success -> {
                    val newAncillariesSummaryModel = result.data
                    ancillariesData?.let {
                        it.update(newAncillariesSummaryModel)
                        createUiModel(it)
                    }
                }

                is Either.Failure -> {
                    onErrorResult(result.error)
                }
            }
        }
    }

    /**
     * Does nothing when no data was passed. Otherwise it shows loading and requests the seat map
     * for one segment, sending the id as checkinId for check-in data and as flowId for every other
     * source, so exactly one of them is non-null.
     */
    fun getSeatMap(segment: SegmentPassengersSeatModel) {
        ancillariesData?.let { data ->
            startLoading()
            viewModelScope.launch {
                getSeatMapUseCase.execute(
                    GetSeatMapUseCase.Input(
                        flowId = data.flowId.takeIf { data !is AncillariesData.FromCheckIn },
                        checkinId = data.flowId.takeIf { data is AncillariesData.FromCheckIn },
                        segmentId = segment.id
                    )
                ).run {
                    when (this) {
                        is Either.Success -> {
                            // Loading is cleared before navigating; on failure onErrorResult
                            // clears it instead, so both outcomes end with loading false.
                            hideLoading()
                            emitEvent(
                                Event.GoToSeatMap(
                                    seatMapModel = this.data,
                                    segment = segment,
                                    flowId = data.flowId
                                )
                            )
                        }

                        is Either.Failure -> {
                            onErrorResult(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirms only when some passenger in any segment of any slice is pending payment, and
     * otherwise just goes back.
     */
    fun onContinueClicked() {
        val shouldContinue = state.value.seatAssignmentUiModel.any { slice ->
            slice.segments.any { it.passengers.any { pax -> pax.isPendingPayment } }
        }
        if (shouldContinue) {
            // Stores a flag under the refresh key before confirming, so that code reading the key
            // can reload ancillaries afterwards.
            parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
            emitEvent(
                Event.ConfirmSeats(
                    ancillariesSummary = state.value.ancillariesSummary!!,
                    seatAssignmentUiModel = state.value.seatAssignmentUiModel
                )
            )
        } else {
            emitEvent(Event.GoBack)
        }
    }

    private fun startLoading() {
        _state.update { state -> state.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { state -> state.copy(loading = false) }
    }

    /**
     * Launched so non-suspending callers can emit.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Clears loading and shows an error alert whose text is the reason for a server error message,
     * or the error message, or an empty string when that is null.
     */
    private fun onErrorResult(error: IberiaError) {
        _state.update { state -> state.copy(loading = false) }
        val msg =
            if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason else error.message.orEmpty()
        emitEvent(Event.CustomAlert(type = CustomAlertType.ERROR, msg = msg))
    }

    /**
     * Defaults describe the empty screen: no rows, no summary and a total with empty text until
     * createUiModel fills them.
     */
    data class State(
        val loading: Boolean = false,
        val hasSeatsOnBreakdown: Boolean = false,
        val ancillariesSummary: AncillariesSummaryModel? = null,
        val seatAssignmentUiModel: List<SlicePassengersSeatModel> = listOf(),
        val priceBreakDown: PriceBreakDownModel = PriceBreakDownModel(
            type = PriceBreakDownType.ANCILLARY_SEAT_SELECTION,
            totalToShow = TotalToShow.Total(totalText = ""),
            priceBreakDownBookingModel = null,
            priceBreakDownAncillarySeatSelectionModel = null
        )
    )

    /**
     * One-off actions for the UI; each is delivered once to current collectors and is not kept in
     * state.
     */
    sealed class Event {
        data object GoBack : Event()
        /**
         * Title defaults to empty; onErrorResult sets only the type and message.
         */
        data class CustomAlert(
            val type: CustomAlertType,
            val title: String = "",
            val msg: String
        ) : Event()

        /**
         * Carries the flow id from the data rather than the request ids, whichever source the data
         * came from.
         */
        data class GoToSeatMap(
            val seatMapModel: SeatMapModel,
            val segment: SegmentPassengersSeatModel,
            val flowId: String
        ) : Event()

        /**
         * Hands the confirmed summary and current seat rows to the next step; emitted only when at
         * least one passenger is pending payment.
         */
        data class ConfirmSeats(
            val ancillariesSummary: AncillariesSummaryModel,
            val seatAssignmentUiModel: List<SlicePassengersSeatModel>
        ) : Event()
    }
}
