/*
 * Drives the screen shown after a booking payment succeeds, turning stored payment details into UI
 * state and one-shot navigation events. At construction it loads the payment info that
 * ParameterService holds under the route's key, and it fails if that info is absent. It then
 * starts an order import for the booking locator. The UI state is filled in when the screen first
 * collects it, and later survey answers update that same state. Button clicks and survey answers
 * become events on a shared flow, and hand-off data is saved to ParameterService before the
 * matching event is emitted.
 */
package com.quanorex.android.features.booking.features.confirmation

import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag.FixedUiTag
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.model.searchmytrips.SearchTripScreenModel
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.features.payment.screens.confirmation.newpayment.PaymentConfirmationInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class PaymentConfirmationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val remoteConfiguration: RemoteConfiguration,
    private val surveyUrlUseCase: GetSurveyUrlUseCase,
    private val confirmedPaymentAnalytics: ConfirmedPaymentAnalytics,
    private val importOrderUseCase: GetImportOrderUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This is resolved once, while the object is built, so the payment info must already be saved
     * under the route's infoKey; if getValue gives null, construction throws and the screen cannot
     * open.
     */
    private val data: PaymentConfirmationInfo =
        savedStateHandle.toRoute<CommonDestination.BookingRoutes.PaymentConfirmationRoute>()
            .let {
                parameterService.getValue(it.infoKey)
            }
            ?: throw IllegalStateException("Payment data is required")

    private val _state =
        run {
            MutableStateFlow(PaymentConfirmationUiState())
        }

    private val _event =
        run {
            MutableSharedFlow<Event>()
        }
    /**
     * The shared flow has no replay, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    val event = _event.asSharedFlow()

    init {
        // The import runs only when a locator exists, with a null surname sent as an empty string;
        // its result is not read here.
        viewModelScope.launch {
            data.locator?.let {
                importOrderUseCase.execute(
                    GetImportOrderUseCase.Input(
                        locator = it,
                        surname = data.surname ?: "",
                    ),
                )
            }
        }
    }

    /**
     * The onStart block fills the state at the moment collection begins. Because of
     * SharingStarted.Lazily, this happens once, at the first subscriber, and the sharing never
     * stops. Later updates to _state, such as those from onSurveySelected, still flow through,
     * since state mirrors _state.
     */
    val state = _state.onStart {
        _state.update { uiState ->
            uiState.copy(
                showToast = false,
                showSurvey = data.surveyFlow != null &&
                    remoteConfiguration.bool(RemoteConfigurationsKeys.SURVEY.key) &&
                    Constants.SurveyConstants.SUPPORTED_LANG.contains(Locale.current.language),
                actions = listOf(
                    ActionButtonModel(
                        id = FixedUiTag(EnumTag.GoToSearch),
                        icon = com.quanorex.android.common.common.R.drawable.ic_plane_up_red,
                        text = UiText.StringResource(com.quanorex.android.common.common.R.string.button_new_booking),
                    ),
                    ActionButtonModel(
                        id = FixedUiTag(EnumTag.GoToTrips),
                        icon = com.quanorex.android.common.common.R.drawable.ic_tabbar_mmb,
                        text = UiText.StringResource(com.quanorex.android.common.common.R.string.button_go_bookings),
                    ),
                ),
                confirmationHeader = ConfirmModel.Success(UiText.StringResource(com.quanorex.android.common.common.R.string.title_confirmation)),
                locator = data.locator.asUiText(),
                email = data.email.asUiText(),
                aviosInfo = data.aviosInfo,
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = PaymentConfirmationUiState(),
    )

    fun onAction(action: PaymentConfirmationAction) {
        when (action) {
            is PaymentConfirmationAction.OnActionButtonClicked ->
                viewModelScope.launch {
                    // The action id is matched by equality against freshly built FixedUiTag
                    // values, and any other id is ignored.
                    when (action.actionId) {
                        FixedUiTag(EnumTag.GoToTrips) -> {
                            // The search model is saved before the event is emitted, so the trips
                            // screen can read it on arrival; a null locator or surname is stored
                            // as an empty string.
                            parameterService.saveValue(
                                NavArgsKeys.SearchTripsModel.key,
                                SearchTripScreenModel(
                                    flow = SearchTripsFlow.PAYMENT,
                                    userBookingModel = UserBookingModel(
                                        locator = data.locator.orEmpty(),
                                        surname = data.surname.orEmpty(),
                                    ),
                                ),
                            )
                            _event.emit(Event.GoToTrips)
                        }

                        FixedUiTag(EnumTag.GoToSearch) ->
                            _event.emit(Event.GoToSearch)

                        else -> Unit
                    }
                }
        }
    }

    fun onSurveySelected(score: SatisfactionPointSurveyUiModel?, toast: Boolean) {
        // The survey is hidden whatever the answer, and the toast flag is taken from the caller.
        _state.update { it.copy(showToast = toast, showSurvey = false) }
        val selectedSurveySatisfactionPoint =
            score?.let { points ->
                SurveySatisfactionPoint.getSurveyForPoints(points.points)
            }
        // Analytics is logged for every call, including a null score when no rating was chosen.
        confirmedPaymentAnalytics.onEvent(
            ConfirmedPaymentAnalytics.AnalyticsEvent.Survey(
                score =
                selectedSurveySatisfactionPoint,
            ),
        )
        // There are three outcomes. VeryGood ends here. A null rating saves surveyFlow, which may
        // itself be null, under the survey key. Any other rating requests a survey URL, but only
        // when surveyFlow is present.
        when (selectedSurveySatisfactionPoint) {
            SurveySatisfactionPoint.VeryGood -> {}
            null -> {
                parameterService.saveValue(NavArgsKeys.Survey.key, data.surveyFlow)
            }

            else ->
                data.surveyFlow?.also { surveyFlow ->
                    viewModelScope.launch {
                        val result = surveyUrlUseCase.execute(
                            GetSurveyUrlUseCase.Input(
                                surveyFlow = surveyFlow,
                                rating = selectedSurveySatisfactionPoint,
                            ),
                        )
                        // Only a successful result emits GoToWeb; any other result emits nothing.
                        if (result is Either.Success) {
                            _event.emit(Event.GoToWeb(result.data.url))
                        }
                    }
                }
        }
    }

    /**
     * These are the navigation events sent to the screen through event. GoToWeb carries the survey
     * URL returned by the use case.
     */
    sealed class Event {
        data object GoToTrips : Event()

        data object GoToSearch : Event()

        data class GoToWeb(
            val url: String,
        ) : Event()
    }
}
