/*
 * Drives the screen shown after a payment or a flight change: it reads the navigation arguments
 * that earlier screens saved in the parameter service and turns them into one immutable State
 * exposed as a StateFlow. The init block picks one of three paths in turn: a ready-made
 * confirmation model, a change-flight model built here from the change order, or a request to go
 * back to search. One-off actions such as opening a web survey, sharing the booking or showing an
 * error alert travel through a separate SharedFlow of Event values, while every analytics call is
 * routed through sendAnalytics.
 */
package com.quanorex.android.features.payment.screens.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.QuantumEvents
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.avios.mapper.AviosSectionInfoUiModelMapper
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.order.GetLocalImportOrderUseCase
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel
import com.quanorex.android.features.payment.common.CustomAlertType
import com.quanorex.android.features.payment.mappers.PriceBreakDownMapper
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeConfirmationModel
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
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

/**
 * Each lazy argument below is read from the parameter service on first access, and the init block
 * triggers most of those reads.
 */
internal class PaymentConfirmationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val surveyUrlUseCase: GetSurveyUrlUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val getLocalImportOrderUseCase: GetLocalImportOrderUseCase,
    private val iberiaNotificationManager: IberiaNotificationManager,


    ) : ViewModel() {

    /**
     * When present, this model is shown as is; when null, the init block falls back to
     * changeOrderModel.
     */
    private val screenModel: PaymentConfirmationModel? by lazy {
        parameterService.getValue(NavArgsKeys.ConfirmPaymentData.key)
    }

    private val changeOrderModel: ChangeOrderModel? by lazy {
        parameterService.getValue(NavArgsKeys.ChangeOrder.key)
    }

    /**
     * Used only to choose the header text, depending on whether the fare reports a compensation.
     */
    private val fareResponse: FareResponseModel? by lazy {
        parameterService.getValue(NavArgsKeys.Fare.key)
    }

    /**
     * Slice ids from this order decide which slices of the change order are flagged as changed.
     */
    private val importOrderModel: ImportOrderModel? by lazy {
        parameterService.getValue(NavArgsKeys.ImportOrderModel.key)
    }

    private val flightPointsSummary: FlightPointsSummary? by lazy {
        parameterService.getValue(NavArgsKeys.PointsEarnedForBooking.key)
    }

    /**
     * When present on the screenModel path, it is handed to the notification manager once during
     * init.
     */
    private val onHoldNotificationModel: OnHoldNotificationModel? by lazy {
        parameterService.getValue(NavArgsKeys.NotificationOnHoldModel.key)
    }

    /**
     * loading starts true and is set to false by both init paths that build a model, so it stays
     * true while the screen waits to go back to search.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has taken the value.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()


    /**
     * Maps each analytics event to the tracking calls; it reads the lazy arguments but never
     * changes state.
     */
    private fun sendAnalytics(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> {
                // The change-flight model built in init is stored only in State, so on that path
                // screenModel is still null and the null branch runs; it sends the same view event
                // as ChangeFlightConfirmation, guarded by changeOrderModel being non-null.
                when (screenModel) {
                    is PaymentConfirmationModel.ChangeFlightConfirmation -> {
                        ibAnalyticsManager.sendViewEvent(
                            screenName = "confirmacion pago",
                            extraParams = mapOf(
                                AnalyticsParameters.PROCESS_EP95 to "cambios voluntarios"
                            )
                        )
                    }

                    is PaymentConfirmationModel.OnHold2HoursConfirmationModel -> {
                        ibAnalyticsManager.sendEventWithOutParams(
                            event = Analytics.OhEvents.DEV_ACTIVE_OH_2h.value
                        )
                        ibAnalyticsManager.sendViewEvent(
                            screenName = "confirmacion pago",
                            extraParams = mapOf(
                                AnalyticsParameters.PROCESS_EP95 to Analytics.OhEvents.PROCESS_EP95.value
                            )
                        )
                    }

                    null -> {
                        if (changeOrderModel != null) {
                            ibAnalyticsManager.sendViewEvent(
                                screenName = "confirmacion pago",
                                extraParams = mapOf(
                                    AnalyticsParameters.PROCESS_EP95 to "cambios voluntarios"
                                )
                            )
                        }
                    }

                    is PaymentConfirmationModel.BasePaymentConfirmationModel -> {
                        //we don't need to do anything here.
                    }
                }
            }

            is AnalyticsEvent.OnSurvey -> {
                // A null score means the survey was closed without a rating and is sent with the
                // close label; any score sends a labelled link event plus a rating event whose
                // action is the points as text.
                when (event.score) {
                    null -> {
                        ibAnalyticsManager.sendLinkEvent(
                            parameters = mapOf(
                                AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                                AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                                AnalyticsParameters.EVENT_LABEL_EP123 to "cerrar"
                            )
                        )
                    }

                    else -> {
                        ibAnalyticsManager.sendLinkEvent(
                            parameters = mapOf(
                                AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                                AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                                AnalyticsParameters.EVENT_LABEL_EP123 to "Rating ${event.score.points}"
                            )
                        )
                        // Example: 3 points sends the label "Rating 3", this event with action "3"
                        // and, because 3 is below 5, the typeform event too; 5 points sends only
                        // the first two.
                        ibAnalyticsManager.sendQuantumEvent(
                            id = QuantumEvents.BKI_SURVEY_RATING,
                            action = "${event.score.points}"
                        )
                        //If it's bad value.
                        if (event.score.points < 5) {
                            ibAnalyticsManager.sendQuantumEvent(
                                id = QuantumEvents.BKI_SURVEY_TYPEFORM,
                                action = ""
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first path can set showSurvey to true, and only when screenModel is an
     * OnHold2HoursConfirmationModel whose surveyFlow is non-null.
     */
    init {
        if (screenModel != null) {
            _state.update {
                it.copy(
                    loading = false,
                    showSurvey = (screenModel as? PaymentConfirmationModel.OnHold2HoursConfirmationModel)?.surveyFlow != null,
                    model = screenModel
                )
            }
            onHoldNotificationModel?.let {
                iberiaNotificationManager.setNotificationForOnHoldOrder(it)
            }
            sendAnalytics(AnalyticsEvent.OnInit)
        } else {
            // Copied into a local val so the smart cast to non-null holds for the rest of the
            // block.
            val changeOrderRes = changeOrderModel
            if (changeOrderRes != null) {
                // If the order has no locator, an empty string is used. If importOrderModel is
                // null, the slice-id check falls back to false, so every slice is marked as
                // changed; with imported slice ids [A, B], slice B is unchanged and slice C is
                // changed. A slice with no segments shows an empty flight number.
                val model = PaymentConfirmationModel.ChangeFlightConfirmation(
                    locator = changeOrderRes.order.resiberLocatorOrFirst ?: "",
                    surname = changeOrderRes.orderSurname,
                    headerConfirmation = if (fareResponse?.compensationInfo?.hasCompensation == true) ConfirmModel.Success(
                        title = UiText.StringResource(
                            R.string.label_flight_change_and_refund_successful
                        )
                    ) else ConfirmModel.Success(
                        title = UiText.StringResource(
                            R.string.label_flight_change_successful
                        )
                    ),
                    summaryPointsCalculation = AviosSectionInfoUiModelMapper.buildUiModelFromDomainWithUiText(
                        summary = flightPointsSummary,
                        passengers = changeOrderRes.passengers.associateBy(
                            keySelector = { passenger -> passenger.id },
                            valueTransform = {
                                if (it.completeName.isEmpty()) {
                                    // Passengers whose completeName is empty are labelled by
                                    // passenger type; associateBy keeps the last passenger when
                                    // two share an id.
                                    PriceBreakDownMapper.getPassengerTypeString(it.passengerType)
                                } else {
                                    it.completeName.asUiText()
                                }
                            }
                        )
                    ),
                    email = changeOrderRes.getPrimaryContactEmail(),
                    voucherCompensation = changeOrderRes.order.voucherCompensation,
                    slicesInformation = changeOrderRes.order.slices.map { slice ->
                        FlightChangeConfirmationModel(
                            airportsCodes = slice.departureCityCode to slice.arrivalCityCode,
                            flightNumber = UiText.DynamicString(
                                slice.segments.firstOrNull()?.flight?.flightNumber()?.displayNumber()
                                    ?: ""
                            ),
                            departureDate = slice.departureDate?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH)
                                .asUiText(),
                            departureHour = slice.departureDate?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                .asUiText(),
                            hasChanged = !(importOrderModel?.order?.slices?.map { it.id }
                                ?.contains(slice.id) ?: false),
                        )
                    },
                    contextMetadata = changeOrderRes.contextMetadata
                )
                _state.update {
                    it.copy(
                        loading = false,
                        showSurvey = false,
                        model = model
                    )
                }
                sendAnalytics(AnalyticsEvent.OnInit)
            } else {
                // With neither model present there is nothing to show, so the screen is sent back
                // to search.
                viewModelScope.launch {
                    // Suspends until at least one collector subscribes, so the event is not
                    // dropped before the UI starts collecting.
                    _event.subscriptionCount.first { it > 0 }
                    _event.emit(Event.GoBackToSearch)
                }
            }
        }
    }

    /**
     * The points are converted to a satisfaction point, which is null when the score is null, its
     * points are null, or getSurveyForPoints returns null; the survey is hidden and analytics sent
     * before any branching.
     */
    fun onSurveySelected(score: SatisfactionPointSurveyUiModel?) {
        val satisfactionPoint = score?.points?.let(
            SurveySatisfactionPoint.Companion::getSurveyForPoints
        )
        _state.update {
            it.copy(showSurvey = false)
        }
        sendAnalytics(AnalyticsEvent.OnSurvey(satisfactionPoint))
        // A VeryGood rating ends here, after analytics, without any web survey.
        if (satisfactionPoint == SurveySatisfactionPoint.VeryGood) {
            //Don't go web.
            return
        }
        // With no rating, the survey flow is only stored under the Survey key for later use, and
        // no event is emitted; it returns early if screenModel is not an on-hold model with a
        // flow.
        if (satisfactionPoint == null) {
            val flow =
                (screenModel as? PaymentConfirmationModel.OnHold2HoursConfirmationModel)?.surveyFlow
                    ?: return
            parameterService.saveValue(key = NavArgsKeys.Survey.key, value = flow)
            return
        } else {
            val url = (screenModel as? PaymentConfirmationModel.OnHold2HoursConfirmationModel)?.surveyFlow
                ?: return
            // The survey URL is fetched asynchronously with the rating, and only a successful
            // result leads to a GoToWeb event.
            viewModelScope.launch {
                val result = surveyUrlUseCase.execute(
                    GetSurveyUrlUseCase.Input(
                        surveyFlow = url,
                        rating = satisfactionPoint
                    )
                )
                when (result) {
                    is Either.Failure -> {
                    }

                    is Either.Success -> {
                        emitEvent(
                            Event.GoToWeb(result.data.url)
                        )
                    }
                }
            }
        }
    }

    /**
     * The enabled flag stops a second tap from starting another lookup while one is running.
     */
    fun onShareClick() {
        if (state.value.sharedButtonEnabled) {
            // The button is disabled before the coroutine starts, so a quick repeat tap already
            // sees the false flag.
            disableSharedButton()
            viewModelScope.launch {
                // The lookup uses the model shown on screen, which covers both the screenModel
                // and the change-order paths.
                val result = getLocalImportOrderUseCase.execute(
                    GetLocalImportOrderUseCase.Input(
                        locator = state.value.model?.locator ?: "",
                        surname = state.value.model?.surname ?: "",
                    )
                )
                // On success the button stays disabled; enableSharedButton is public so the UI can
                // turn it back on after sharing.
                if (result is Either.Success) {
                    emitEvent(Event.ShareFlight(result.data))
                }
                // On failure an error alert is emitted and the button is enabled again so the user
                // can retry.
                if (result is Either.Failure) {
                    onErrorResult(result.error)
                    enableSharedButton()
                }
            }
        }
    }

    fun enableSharedButton() {
        _state.update {
            it.copy(sharedButtonEnabled = true)
        }
    }

    private fun disableSharedButton() {
        _state.update {
            it.copy(sharedButtonEnabled = false)
        }
    }

    /**
     * The flow has no replay, so an event emitted while nothing collects is dropped. GoBackToSearch
     * sent from init waits for a collector instead.
     */
    private fun emitEvent(event: Event) {
        // Launching in viewModelScope keeps callers from suspending while collectors receive the
        // event.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * One-off actions for the UI to handle once, in contrast to State, which always holds the
     * latest screen data.
     */
    sealed class Event {
        data class CustomAlert(
            val type: CustomAlertType,
            val title: String,
            val msg: String,
        ) : Event()

        data class GoToWeb(
            val url: String,
        ) : Event()

        data object GoBackToSearch : Event()
        data class ShareFlight(val importOrder: ImportOrderModel) : Event()
    }

    /**
     * Internal triggers for sendAnalytics; never emitted to the UI.
     */
    sealed class AnalyticsEvent {
        data object OnInit : AnalyticsEvent()
        data class OnSurvey(val score: SurveySatisfactionPoint?) : AnalyticsEvent()
    }

    /**
     * The default sharedButtonEnabled is true, so sharing is allowed until onShareClick disables
     * it.
     */
    data class State(
        val loading: Boolean = true,
        val showSurvey: Boolean = false,
        val model: PaymentConfirmationModel? = null,
        val sharedButtonEnabled: Boolean = true,
    )

    /**
     * Turns a failed result into a CustomAlert with an empty title, and also clears loading.
     */
    private fun onErrorResult(error: IberiaError) {
        _state.update { it.copy(loading = false) }
        val customAlertType = CustomAlertType.ERROR
        /**
         * Server error messages provide their reason text; any other error uses its message, or an
         * empty string when that is null.
         */
        val msg = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
            error.reason
        } else {
            error.message ?: ""
        }
        emitEvent(Event.CustomAlert(customAlertType, "", msg))
    }
}
