/*
 * Builds the state for the screen that confirms a hold on a booking, from payment data and a price
 * breakdown that ParameterService holds under navigation keys. The screen reads State as a
 * StateFlow and receives one-off navigation Events through a SharedFlow. Confirming fetches the
 * imported order by locator and surname, then always builds an on-hold confirmation model, with or
 * without that order. Going back starts from an alert shown by onBackPressed, then onGoBack
 * deletes the order by flowId and emits GoBack whatever the delete returns.
 */
package com.quanorex.android.features.payment.screens.methods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.getCabinsForBookingSurvey
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
import dagger.hilt.android.lifecycle.HiltViewModel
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

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val getImportOrderUseCase: GetImportOrderUseCase,
    private val deleteOrderUseCase: DeleteOrderUseCase,
) : ViewModel() {

    /**
     * Stays null when no PaymentData value is stored, and then init emits GoBack instead of
     * filling the state.
     */
    private var screenModel: PaymentDataBridge? = null
    private var provider: PriceBreakdownProvider? = null

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Runs once per view model, so the state is filled from the stored values before any caller
     * reads it.
     */
    init {
        screenModel = parameterService.getValue<PaymentDataBridge>(
            NavArgsKeys.PaymentData.key
        )
        provider = parameterService.getValue<PriceBreakdownProvider>(
            NavArgsKeys.PriceBreakDown.key
        )
        // A missing provider leaves model null, so totalToShow falls back to UiText.Empty and the
        // breakdown stays null.
        val model = provider?.getModel(null)
        // Only this branch sets loading to false; without screen data the state keeps its
        // defaults, with loading true, and only GoBack is sent.
        screenModel?.let { info ->
            _state.update {
                it.copy(
                    loading = false,
                    topBarFlightAirports = TopBarFlightAirports(
                        departureCode = info.departure,
                        arrivalCode = info.arrival,
                        isRoundTrip = info.isRoundTrip
                    ),
                    onHoldOption = info.onHoldOption,
                    totalToShow = model?.total ?: UiText.Empty,
                    priceBreakDownModel = model,
                    flightInformation = info.flightInfo,
                    flowId = info.flowId,
                    locator = info.orderLocator,
                    surname = info.orderSurname,
                    email = info.contactInfo.email,
                    summaryPointsCalculation = info.flightPointsSummary,
                    passengers = info.passengers
                )
            }


            // Analytics are sent only when screen data exists, never on the GoBack path.
            sendAnalytics(AnalyticsEvent.OnInit)
        } ?: emitEvent(Event.GoBack)
    }

    /**
     * Loading is turned on inside the coroutine and turned off by
     * onFinishPaymentNavigateToConfirmation once the fetch returns.
     */
    fun onValidateToConfirmPayment() {
        viewModelScope.launch {
            showLoading()
            // A null locator or surname in state is sent as an empty string, not as null.
            val input = GetImportOrderUseCase.Input(
                locator = state.value.locator.orEmpty(),
                surname = state.value.surname.orEmpty(),
            )
            val result = getImportOrderUseCase.execute(input)
            // Success and Failure both lead to the confirmation screen; only the order passed
            // differs.
            if (result is Either.Success) {
                onFinishPaymentNavigateToConfirmation(result.data)
            }
            if (result is Either.Failure) {
                // Passing null leaves the survey's booking locator, country and flight ratio as
                // empty strings.
                onFinishPaymentNavigateToConfirmation(null)
            }

        }
    }

    /**
     * Mixes two sources: locator, surname, email, hold limits and Avios info come from the current
     * state, while the survey fields come from the fetched order.
     */
    private fun onFinishPaymentNavigateToConfirmation(importOrderModel: ImportOrderModel? = null) {
        hideLoading()
        val locator = state.value.locator.orEmpty()
        val surname = state.value.surname.orEmpty()
        val success = ConfirmModel.Success(
            title = UiText.StringResource(com.quanorex.android.common.common.R.string.label_booking_confirmation_success)
        )
        val email = state.value.email.orEmpty()
        val timeLimit = state.value.onHoldOption?.timeLimits
        val destinationCity = state.value.onHoldOption?.referenceCity?.description.orEmpty()
        // Taken from the price breakdown model, not from summaryPointsCalculation in state, so it
        // is null when no provider was stored.
        val aviosSectionInfoUiModel = state.value.priceBreakDownModel?.aviosSectionInfoUiModel
        // This locator comes from the fetched order and can differ from the state locator given to
        // the model below.
        val bookingLocator = importOrderModel?.locator.orEmpty()
        val country = importOrderModel?.contextMetadata?.country.orEmpty()
        val flightRatio = importOrderModel?.order?.flightRatio.orEmpty()
        // Called on a nullable receiver, so it runs even when no order was fetched.
        val cabins = importOrderModel?.order.getCabinsForBookingSurvey()
        val tag = ""
        // Arguments are positional, so their order must match the SurveyFlow.Booking constructor.
        val booking = SurveyFlow.Booking(
            bookingLocator,
            tag,
            country,
            flightRatio,
            cabins
        )

        val model =  PaymentConfirmationModel.OnHold2HoursConfirmationModel(
            locator = locator,
            surname = surname,
            headerConfirmation = success,
            summaryPointsCalculation = aviosSectionInfoUiModel,
            email = email,
            timeLimit = timeLimit,
            referenceCity = destinationCity,
            surveyFlow = booking)

        emitEvent(Event.NavigateToConfirmationPayment(
            model
        ))
    }

    /**
     * Does not navigate; it only raises an informational alert, and the screen then calls
     * dismissAlert or onGoBack.
     */
    fun onBackPressed() {
        _state.update { current ->
            current.copy(
                showAlert = true,
                uiAlertModel = UiAlertModel(
                    UiAlertType.FYI,
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_info),
                    message = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_message_go_home)
                )
            )
        }
    }

    /**
     * showLoading and hideLoading change only the loading flag and keep every other field.
     */
    private fun showLoading() {
        _state.update { current ->
            current.copy(loading = true)
        }
    }

    private fun hideLoading() {
        _state.update { current ->
            current.copy(loading = false)
        }
    }

    /**
     * The shared flow has no replay, so an event emitted with no collector would be dropped; each
     * call waits in its own coroutine until at least one subscriber exists, which keeps the GoBack
     * sent from init.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.subscriptionCount.first { it > 0 }
            _event.emit(event)
        }
    }

    /**
     * Clears both fields together, so showAlert is never true with a null alert model after a
     * dismiss.
     */
    fun dismissAlert() {
        _state.update {
            it.copy(
                showAlert = false,
                uiAlertModel = null
            )
        }
    }

    /**
     * Loading is set before the launch, so the screen shows it at once, before the delete starts.
     */
    fun onGoBack() {
        showLoading()
        viewModelScope.launch {
            val flowId = state.value.flowId
            val input = DeleteOrderUseCase.Input(orderId = flowId)
            val result = deleteOrderUseCase.execute(input)
            // Both results end the same way, so a failed delete still leaves the screen.
            if (result is Either.Success) {
                onFinishDeleteOrder()
            }
            if (result is Either.Failure) {
                onFinishDeleteOrder()
            }
        }
    }

    /**
     * Also clears the alert left open by onBackPressed, before the GoBack event is sent.
     */
    private fun onFinishDeleteOrder() {
        _state.update {
            it.copy(
                loading = false,
                showAlert = false,
                uiAlertModel = null
            )
        }
        emitEvent(Event.GoBack)
    }

    /**
     * The defaults show loading with no data, which is what the screen shows until init fills the
     * state from PaymentData.
     */
    data class State(
        val loading: Boolean = true,
        val showAlert: Boolean = false,
        val topBarFlightAirports: TopBarFlightAirports? = null,
        val uiAlertModel: UiAlertModel? = null,
        val onHoldOption: OnHoldOptionModel? = null,
        val totalToShow: UiText = UiText.Empty,
        val priceBreakDownModel: PriceBreakDownUiModel? = null,
        val flightInformation: List<FlightInfo>? = null,
        val flowId: String = "",
        val locator: String? = null,
        val surname: String? = null,
        val email: String? = null,
        val summaryPointsCalculation: FlightPointsSummary? = null,
        val passengers: Map<String, String>? = null
    )

    /**
     * One-off navigation commands sent through emitEvent, kept out of State so they are not seen
     * again after the screen is recreated.
     */
    sealed class Event {
        data object GoBack : Event()
        data class NavigateToConfirmationPayment(val model: PaymentConfirmationModel) : Event()
    }

    sealed class AnalyticsEvent {
        data object OnInit : AnalyticsEvent()
    }

    /**
     * The when covers each AnalyticsEvent, so a new subtype must get its own branch here.
     */
    private fun sendAnalytics(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> {
                // Starts the analytics flow before the view event, so the view event is sent
                // inside that flow.
                ibAnalyticsManager.initFlow(Analytics.FlowViews.FREE_ON_HOLD_2H, false)
                ibAnalyticsManager.sendViewEvent("pago")
            }
        }
    }
}
