/*
 * Drives the summary screen of a voluntary flight change: it reads a prepared screen model, turns
 * its fare response into slice, segment, cabin and price-breakdown UI models, and then either
 * hands off to payment or submits the order change directly. Screen state lives in a single
 * StateFlow that every action rewrites by copy, and one-off navigation and alerts go out through a
 * SharedFlow. initialization must run before onContinueClicked, because the continue path reads
 * the model, slices and compensation flag that initialization stores in the state. The
 * terms-and-conditions toggle gates the continue action.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderItemRequest
import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderRequest
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.usecase.ChangeOrderUseCase
import com.quanorex.android.features.mmb.builder.MMBPaymentDataBridgeBuilder
import com.quanorex.android.features.mmb.features.flightchange.mappers.PriceBreakDownMapper
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.VoluntaryChangePriceBreakDown
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeConfirmationModel
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentFlowType
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Gets its screen model at construction time from ParameterService rather than through a
 * constructor argument, so the stored navigation value must exist before this instance is created.
 */
class VoluntaryFlightChangeSummaryViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val changeOrderUseCase: ChangeOrderUseCase,
) : ViewModel() {

    /**
     * Starts from State defaults, with loading true, so the screen shows loading until
     * initialization stores the mapped model.
     */
    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * With no replay or buffer configured, an event emitted while nothing is collecting is
     * dropped, and emit suspends until the current collectors have taken it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once by its navigation key and never refreshed; when it is null, initialization sends
     * the user back and the request fields in onContinueClicked fall back to empty strings.
     */
    private val screenModel: FlightChangeSummaryScreenModel? =
        parameterService.getValue(NavArgsKeys.SummaryScreenModel.key)

    /**
     * Builds all UI models in a single state update inside viewModelScope, or emits GoBack when no
     * screen model was passed. The analytics view event is sent whichever branch runs.
     */
    fun initialization() {
        viewModelScope.launch {
            if (screenModel != null) {
                _uiState.update {
                    // The flag is true only when compensation info is present and its
                    // hasCompensation flag is true; a missing compensation block counts as false.
                    val hasCompensation =
                        screenModel.fareResponse.compensationInfo?.hasCompensation == true
                    val flightPointsSummary = screenModel.flightPointsSummary
                    val paymentConditions = screenModel.paymentConditions

                    // Only the first offer's slices are shown; when the fare response has no offer
                    // or the offer has no slices, the slice list is empty.
                    val slices =
                        screenModel
                            .fareResponse
                            .offers
                            .firstOrNull()
                            ?.slices?.map { fareResponseSliceModel ->
                                val flightClass = screenModel
                                    .fareResponse.fareFamilyConditions.firstOrNull()

                                // The cabin is built from the first fare family condition entry,
                                // so every slice gets the same cabin name, type and conditions.
                                // Missing fields become empty strings or an empty list.
                                val cabinInfo = CabinInfoModel(
                                    commercialCode = flightClass?.commercialCode ?: "",
                                    name = UiText.DynamicString(
                                        (flightClass?.commercialName ?: "")
                                    ),
                                    cabinType = flightClass?.cabinType ?: "",
                                    conditions = flightClass?.conditions?.filter {
                                        // Keeps only conditions whose extended status is true, so
                                        // conditions flagged false never reach the cabin list.
                                        it.extendedInfo.conditionStatus
                                    }?.map { condition ->
                                        val cabinName = when (condition.code) {
                                            // Baggage conditions show their count, so a condition
                                            // with units 2 and name "Bag" is titled "2 x Bag".
                                            // Every other code uses the name alone.
                                            FareFamilyConditionModel.Condition.HAND_BAGGAGE, FareFamilyConditionModel.Condition.BAGGAGE ->
                                                "${condition.units} x ${condition.name}"

                                            else -> condition.name
                                        }
                                        CabinConditionInfo(
                                            icon = DrawableUtils.getFareConditionIcon(condition.code),
                                            title = UiText.DynamicString(
                                                cabinName
                                            ),
                                            description = UiText.DynamicString(
                                                condition.extendedInfo.message
                                            )
                                        )

                                    } ?: emptyList(),
                                    additionalInfo = flightClass?.conditions?.firstOrNull {
                                        // The extra cabin text is the message of the first CHANGE
                                        // condition. It stays null when there is no such
                                        // condition.
                                        it.code == FareFamilyConditionModel.Condition.CHANGE
                                    }?.extendedInfo?.message?.let { it.asUiText() },
                                )

                                // showAsFlightChanged is true when the new slice id is not among
                                // the original order's slice ids. For example, with original ids
                                // [A, B], a slice with id C is marked changed and a slice with id
                                // A is not. With no original order, every slice is marked changed.
                                UiSliceCompleteInfo(
                                    flightSliceModel = FlightSliceModel(
                                        sliceId = fareResponseSliceModel.sliceId,
                                        segmentList = fareResponseSliceModel.segments.map { segmentModel ->
                                            val arrivalDay = ChronoUnit.DAYS.between(
                                                segmentModel.departureDateTime.toLocalDate(),
                                                segmentModel.arrivalDateTime.toLocalDate()
                                            ).toInt()
                                            // plusDays counts calendar days between the departure
                                            // and arrival dates and ignores times. A 23:30
                                            // departure on the 10th that lands at 01:10 on the
                                            // 11th gives 1 and shows "+1"; a same-day arrival
                                            // gives 0 and no label.
                                            return@map FlightSegmentModel(
                                                segmentId = segmentModel.segmentId,
                                                flightDetail = SegmentFlightDetailModel(
                                                    flightNumber = segmentModel.flight.flightNumber()?.displayNumber()
                                                        ?: "",
                                                    flightDate = segmentModel.departureDateTime.toSelectedFormat(
                                                            DateExtension.DateFormat.WEEK_DAY_DAY_MONTH,
                                                        ).asUiText(),
                                                    carrierName = UiText.DynamicString(
                                                        segmentModel.flight.marketingCarrier.name
                                                    ),
                                                    carrierIcon = DrawableUtils.getCarrierLogoFromString(
                                                        segmentModel.flight.marketingCarrier.code
                                                    ),
                                                ),
                                                segmentInfoModel = SegmentInfoModel(
                                                    departure = SegmentAirportDetailModel(
                                                        hour = segmentModel.departureDateTime.toSelectedFormat(
                                                                DateExtension.TimeFormat.HOUR_MINUTE
                                                            ).asUiText(),
                                                        airportCode = segmentModel.departure.airport.code.asUiText(),
                                                        airportCityName = segmentModel.departure.city.description.asUiText(),
                                                    ),
                                                    arrival = SegmentAirportDetailModel(
                                                        hour = segmentModel.arrivalDateTime.toSelectedFormat(
                                                                DateExtension.TimeFormat.HOUR_MINUTE
                                                            ).asUiText(),
                                                        airportCode = segmentModel.arrival.airport.code.asUiText(),
                                                        airportCityName = segmentModel.arrival.city.description.asUiText(),
                                                        plusDays = if (arrivalDay != 0) UiText.DynamicString(
                                                            "+$arrivalDay"
                                                        ) else null,
                                                    ),
                                                    waitingTimeInfo = if (segmentModel.waitingTime > 0) {
                                                        // A connection wait is shown only when waitingTime
                                                        // is above zero. The first WaitingTime warning's
                                                        // message wins; otherwise the wait label is joined
                                                        // with the friendly duration, the departure city and
                                                        // the airport code in parentheses.
                                                        segmentModel.warnings.firstOrNull { it is Warning.WaitingTime }?.msg?.let {
                                                            it.asUiText()
                                                        } ?: UiText.StringConcatenationResource(
                                                            resId = R.string.label_wait,
                                                            type = UiText.StringConcatenationResource.ConcatenationType.End(
                                                                " " + DateExtension.getUserFriendlyDuration(
                                                                    durationMinutes = segmentModel.waitingTime
                                                                )
                                                                        + " " + segmentModel.departure.city.description + "(${segmentModel.departure.airport.code})"
                                                            )
                                                        )
                                                    } else null
                                                ),
                                                terminal = segmentModel.departure.terminal.asUiText(),
                                                aircraftDescription = segmentModel.flight.aircraft.description.asUiText()
                                            )
                                        },
                                        showAsFlightChanged = !(screenModel.importOrderModel?.order?.slices?.map { it.id }
                                            ?: emptyList()).contains(fareResponseSliceModel.sliceId),
                                        cabinName = cabinInfo.name
                                    ),
                                    cabinInfoModel = cabinInfo,
                                    passengerCount = screenModel.fareResponse.passengers.size,
                                    duration = fareResponseSliceModel.duration
                                )
                            } ?: emptyList()


                    // Stores the screen model itself as well, because onContinueClicked later
                    // reads the compensation info and order data back from state. The price
                    // breakdown takes the original order slices, or an empty list when there is no
                    // order.
                    it.copy(
                        model = screenModel,
                        loading = false,
                        hasCompensation = hasCompensation,
                        uiSlicesInfo = slices,
                        priceBreakDownModels = PriceBreakDownMapper.buildPriceBreakDownUiModelFromReshopFare(
                            fareResponse = screenModel.fareResponse,
                            flightPointsSummary = flightPointsSummary,
                            paymentConditions = paymentConditions,
                            refundEmail = screenModel.refundEmail,
                            originalSlices = screenModel.importOrderModel?.order?.slices ?: emptyList()
                        )
                    )
                }
            } else {
                // Goes through emitEvent, so the navigation is emitted from its own coroutine.
                emitEvent(Event.GoBack)
            }
        }
        // Runs right after launching the coroutine, so the view event may be sent before the state
        // update finishes.
        sendAnalyticsOnInit()
    }

    /**
     * Each tap flips acceptance and clears any earlier invalid mark, so an error shown by a
     * rejected continue disappears on the next toggle.
     */
    fun onTermAndConditionsClicked() {
        _uiState.update {
            it.copy(
                termsAndConditionsAccepted = !it.termsAndConditionsAccepted,
                termsAndConditionsValid = true
            )

        }
    }


    /**
     * Continues only when the terms are accepted; otherwise it marks them invalid and does nothing
     * else. Loading is turned on before either path starts.
     */
    fun onContinueClicked() {
        if (uiState.value.termsAndConditionsAccepted) {
            showLoading()
            // The change is described as deleting the current flight order item and creating the
            // first offer. Every missing id or flow id falls back to an empty string.
            val changeOrderRequest = ChangeOrderRequest(
                orderId = screenModel?.importOrderModel?.orderId.orEmpty(),
                flowId = screenModel?.fareResponse?.responseId.orEmpty(),
                oldOrderItem = ChangeOrderItemRequest(
                    actionType = "Delete",
                    id = screenModel?.importOrderModel?.orderItemFlight?.orderItemId
                        ?: ""
                ),
                newOrderItem = ChangeOrderItemRequest(
                    actionType = "Create",
                    id = screenModel?.fareResponse?.offers?.firstOrNull()?.offerId
                        ?: ""
                )
            )
            // Decides by whether the compensation info reports a pending payment. Only an explicit
            // true sends the user to payment; false or missing submits the change straight away.
            if (uiState.value.model?.fareResponse?.compensationInfo?.pendingPayment == true) {
                val paymentDataBridge = MMBPaymentDataBridgeBuilder().build(
                    importOrderModel = uiState.value.model?.importOrderModel,
                    fareResponse = uiState.value.model?.fareResponse!!,
                    flightPointsSummary = uiState.value.model?.flightPointsSummary,
                    flowType = PaymentFlowType.VOLUNTARY_CHANGE.flow,
                    paymentFlow = PaymentFlow.ChangeOrder(
                        flowId = uiState.value.model?.fareResponse?.responseId
                            ?: "", request = changeOrderRequest
                    )
                )
                // Passes the request inside the payment flow, so the change order is carried along
                // to the payment screen instead of being executed here. Loading is left on in this
                // branch.
                emitEvent(
                    Event.NavigateToPayment(
                        paymentDataBridge,
                        fareResponse = screenModel?.fareResponse,
                        flightPointsSummary = screenModel?.flightPointsSummary,
                        importOrderModel = screenModel?.importOrderModel
                    )
                )
            } else {
                // Runs the change-order use case without payment and maps a success into the
                // confirmation screen model.
                viewModelScope.launch {
                    val result =
                        changeOrderUseCase.execute(ChangeOrderUseCase.Input(changeOrderRequest))
                    if (result is Either.Success) {
                        // The locator falls back to an empty string when the order has none.
                        result.data.let { orderModel ->
                            val title =
                                orderModel.order.resiberLocatorOrFirst
                                    ?: ""
                            val subTitle = orderModel.orderSurname

                            // Each returned slice looks up the on-screen slice with the same id to
                            // reuse its changed flag. A slice id that is not on screen is reported
                            // as unchanged.
                            val flightInfo = orderModel.order.slices.map {
                                FlightChangeConfirmationModel(
                                    airportsCodes = Pair(
                                        it.departureCityCode,
                                        it.arrivalCityCode,
                                    ),
                                    flightNumber = UiText.DynamicString(
                                        it.segments.firstOrNull()?.flight?.flightNumber()?.displayNumber()
                                            ?: ""
                                    ),
                                    departureDate = it.departureDate
                                            ?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH).asUiText(),
                                    departureHour = it.departureDate?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).asUiText(),
                                    hasChanged = uiState.value.uiSlicesInfo.find { slice -> slice.flightSliceModel.sliceId == it.id }?.flightSliceModel?.showAsFlightChanged
                                        ?: false
                                )
                            }
                            // The success header text depends on the compensation flag stored
                            // during initialization, choosing the change-and-refund message over
                            // the plain change message.
                            val confirmationModel =
                                PaymentConfirmationModel.ChangeFlightConfirmation(
                                    locator = title,
                                    surname = subTitle,
                                    headerConfirmation = ConfirmModel.Success(
                                        if (uiState.value.hasCompensation) UiText.StringResource(
                                            R.string.label_flight_change_and_refund_successful
                                        ) else UiText.StringResource(R.string.label_flight_change_successful)
                                    ),
                                    summaryPointsCalculation = null,
                                    email = orderModel.getPrimaryContactEmail(),
                                    voucherCompensation = orderModel.order.voucherCompensation,
                                    slicesInformation = flightInfo,
                                    contextMetadata = orderModel.contextMetadata
                                )
                            // Loading is cleared before the navigation event is emitted, so the
                            // screen is not left in a loading state on return.
                            hideLoading()
                            emitEvent(Event.NavigateToConfirmation(confirmationModel))

                        }
                    } else if (result is Either.Failure) {
                        // Any failure goes through the shared error path, which clears loading and
                        // shows an alert.
                        onErrorResult(result.error)
                    }
                }
            }
        } else {
            // Only the validity flag changes here; acceptance stays false until the user toggles
            // it.
            _uiState.update {
                it.copy(termsAndConditionsValid = false)
            }
        }
    }

    /**
     * A server error message type shows its reason field; any other error shows its message, or an
     * empty string when that is null. The alert title is always empty.
     */
    private fun onErrorResult(error: IberiaError) {
        hideLoading()
        val errorMessage =
            if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason else error.message ?: ""
        emitEvent(Event.CustomAlert("", errorMessage))
    }

    // region Analytics
    private fun sendAnalyticsOnInit() {
        // Sends a fixed screen name with the process parameter set for this flow.
        ibAnalyticsManager.sendViewEvent(
            screenName = "resumen",
            extraParams = mapOf(AnalyticsParameters.PROCESS_EP95 to "cambios voluntarios")
        )
    }

    // endregion

    private fun showLoading() {
        // Called only by onContinueClicked before it starts either the payment or the change-order
        // path.
        _uiState.update {
            it.copy(loading = true)
        }
    }

    /**
     * Public so callers outside this class can also clear loading.
     */
    fun hideLoading() {
        _uiState.update {
            it.copy(loading = false)
        }
    }

    /**
     * Launches a separate coroutine for each emission, so callers do not suspend while collectors
     * receive the event.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * termsAndConditionsValid starts true so no error shows before the first continue attempt, and
     * loading starts true until initialization fills in the model.
     */
    data class State(
        val loading: Boolean = true,
        val model: FlightChangeSummaryScreenModel? = null,
        val hasCompensation: Boolean = false,
        val uiSlicesInfo: List<UiSliceCompleteInfo> = emptyList(),
        val termsAndConditionsAccepted: Boolean = false,
        val termsAndConditionsValid: Boolean = true,
        val priceBreakDownModels: List<VoluntaryChangePriceBreakDown> = listOf(),
    )

    /**
     * One-off outcomes for the screen to act on: going back, showing an alert, opening
     * confirmation or opening payment.
     */
    sealed class Event {
        data object GoBack : Event()
        data class CustomAlert(val title: String, val msg: String) : Event()
        data class NavigateToConfirmation(
            val screenModel: PaymentConfirmationModel.ChangeFlightConfirmation,
        ) : Event()

        /**
         * Carries the built payment bridge together with the fare, points and order data from the
         * screen model. Each of those can be null when the screen model lacks them.
         */
        data class NavigateToPayment(
            val paymentDataBridge: PaymentDataBridge,
            val fareResponse: FareResponseModel?,
            val flightPointsSummary: FlightPointsSummary?,
            val importOrderModel: ImportOrderModel?,
        ) : Event()
    }
}
