/*
 * Drives the booking summary screen by reading a summary screen model from the parameter service
 * and turning it into a price footer, an optional upgrade choice and flight slices. The state
 * lives in a StateFlow whose first collection starts a one-time load. One-off effects such as
 * sheets, alerts and navigation go out through a separate SharedFlow of events. Pressing continue
 * sends a fare request built from the base offer or the selected upgrade. On success the view
 * model either shows an advice alert, keeping the passenger model until the user accepts, or moves
 * straight on; on failure it shows an error alert.
 */
package com.quanorex.android.features.booking.features.booking.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.card.upgrade.SelectableUpgradeModel
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.useCases.availability.GetFareToPassengersUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.booking.features.booking.SummaryItineraryScreenModel
import com.quanorex.android.features.booking.features.booking.summary.utils.SummaryHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class SummaryItineraryViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: SummaryItineraryAnalytics,
    private val getFareUseCase: GetFareToPassengersUseCase
) : ViewModel() {

    /**
     * Makes loadData run only once per view model, because WhileSubscribed restarts the upstream
     * and runs onStart again when collection resumes after the 5000 ms timeout.
     */
    private var hasLoadedInitialData = false

    /**
     * Events go through a MutableSharedFlow with no replay or buffer, so an event emitted while
     * nothing collects is dropped, not queued.
     */
    sealed class Event {
        data class ShowFlightInfo(val flightInfoUiModel: FlightInfoUiModel) : Event()
        data class ShowFareInfo(val fareInfo: FareInfoModel) : Event()
        /**
         * The no-argument form carries a default UiAlertModel and is used for errors that come
         * back as null.
         */
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class OnContinue(val passengerScreenModel: BkiPassengerScreenModel) : Event()
    }

    /**
     * Until loadData runs, the footer shows the to-be-defined label and there is neither an
     * upgrade candidate nor any slices.
     */
    data class State(
        val loading: Boolean = false,
        val priceFooterModel: PriceFooterModel = PriceFooterModel(
            price = UiText.StringResource(R.string.label_tbd)
        ),
        val upgradingCandidate: SelectableUpgradeModel? = null,
        val slices: List<FlightSummarySliceModel> = emptyList()
    )

    /**
     * Read lazily on first access. A null stored value gives null, and then onStart skips loading.
     * A stored value of another type makes the cast throw.
     */
    private val screenModel: SummaryItineraryScreenModel? by lazy {
        parameterService.getValue(NavArgsKeys.SummaryScreenModel.key) as SummaryItineraryScreenModel?
    }

    /**
     * Set only when the fare response has advices, and kept until the user accepts the alert
     * through OnContinueAcceptAdvice.
     */
    private var passengerScreenModel: BkiPassengerScreenModel? = null

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState
        .onStart {
            if (!hasLoadedInitialData) {
                hasLoadedInitialData = true
                screenModel?.let { loadData(it) }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            State()
        )

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Routes each UI action to either a state change or an emitted event. The analytics init event
     * is sent only when the screen asks for it.
     */
    fun onAction(action: SummaryItineraryAction) {
        when (action) {
            is SummaryItineraryAction.ShowFlightInfo ->
                emitEvent(Event.ShowFlightInfo(action.flightInfo))

            is SummaryItineraryAction.OnSelectUpgrade -> _uiState.update {
                // Toggling the upgrade prices the footer from the upgrade offer (found by
                // action.offerId) when selected and from the base offer when deselected. The
                // candidate's selected flag is set to match, and a null candidate stays null.
                it.copy(
                    priceFooterModel = it.priceFooterModel.copy(
                        price = if (action.selection) {
                            SummaryHelper.getPrice(
                                offer = SummaryHelper.getUpgradingOffer(
                                    availabilityResult = screenModel?.availabilityResult,
                                    offerId = action.offerId
                                ),
                                currencies = screenModel?.availabilityResult?.contextMetadata?.currencies
                            ).asUiText()
                        } else {
                            SummaryHelper.getPrice(
                                offer = SummaryHelper.getOffer(model = screenModel),
                                currencies = screenModel?.availabilityResult?.contextMetadata?.currencies
                            ).asUiText()
                        }
                    ),
                    upgradingCandidate = it.upgradingCandidate?.copy(
                        selected = action.selection
                    )
                )
            }

            is SummaryItineraryAction.ShowUpgradeFareInfo ->
                emitEvent(
                    Event.ShowFareInfo(
                        SummaryHelper.getUpgradingFareInfo(
                            availabilityResult = screenModel?.availabilityResult,
                            offerId = action.offerId
                        )
                    )
                )

            // Starts the fare request. The loading flag is turned on at once and cleared in both
            // the success and failure paths.
            SummaryItineraryAction.OnContinueClicked -> onFareServiceCall()
            // Does nothing if no advice alert has been prepared, that is, if passengerScreenModel
            // is still null.
            SummaryItineraryAction.OnContinueAcceptAdvice -> passengerScreenModel?.let {
                emitEvent(Event.OnContinue(it))
            }

            SummaryItineraryAction.SendAnalyticsOnInit ->
                analytics.emitAnalyticEvent(SummaryItineraryAnalytics.AnalyticsEvent.OnInit)
        }
    }

    /**
     * Builds the initial state from the screen model: the base-offer price in the response
     * currencies, the selectable upgrade, and the itinerary slices. It keeps the loading flag as
     * it was.
     */
    private fun loadData(screenModel: SummaryItineraryScreenModel) = _uiState.update { uiState ->
        uiState.copy(
            priceFooterModel = uiState.priceFooterModel.copy(
                price = SummaryHelper.getPrice(
                    offer = SummaryHelper.getOffer(model = screenModel),
                    currencies = screenModel.availabilityResult.contextMetadata.currencies
                ).asUiText()
            ),
            upgradingCandidate = SummaryHelper.getSelectableUpgradeModel(screenModel),
            slices = SummaryHelper.getSlices(screenModel)
        )
    }

    private fun onFareServiceCall() {
        showLoading(true)
        viewModelScope.launch {

            // Uses the upgrade candidate's id only while that candidate is selected, and otherwise
            // the screen model's offerId. For example, a candidate with selected = false falls
            // back to the base offer id.
            val fareRequest = SummaryHelper.getFareRequest(
                screenModel,
                if (uiState.value.upgradingCandidate?.selected == true)
                    uiState.value.upgradingCandidate?.id else screenModel?.offerId
            )

            val result = getFareUseCase.execute(
                input = GetFareToPassengersUseCase.Input(fareRequest)
            )

            // On success the analytics event is sent with the returned user info before the
            // loading flag is cleared.
            if (result is Either.Success) {
                val previousUserInfo = result.data.userInfo

                analytics.emitAnalyticEvent(
                    SummaryItineraryAnalytics.AnalyticsEvent.OnContinue(previousUserInfo)
                )

                showLoading(false)

                // Missing origin or destination codes become empty strings. The round-trip flag
                // depends only on whether the screen model is the RoundTripModel subtype.
                val airports = TopBarFlightAirports(
                    departureCode = screenModel?.availabilityResult?.departureOriginDestination?.origin?.code
                        ?: "",
                    arrivalCode = screenModel?.availabilityResult?.departureOriginDestination?.destination?.code
                        ?: "",
                    isRoundTrip = screenModel is SummaryItineraryScreenModel.RoundTripModel
                )

                val screenModel = BkiPassengerScreenModel(
                    topBarFlightAirports = airports,
                    userInfo = previousUserInfo,
                    fareRequest = fareRequest,
                    associates = result.data.associates,
                    fareModel = FareModel.Fare(result.data.fareResponse),
                    passengersSecurityInfo = result.data.passengersInfo.securityInfoSpec,
                    countries = result.data.passengersInfo.countries,
                    phoneCodes = result.data.passengersInfo.phoneCodes,
                    frequentFlyerCompanies = result.data.ffCompanies ?: emptyList(),
                    discountModel = result.data.discountModel,
                    points = result.data.pointsEarnedForBooking
                )

                // Any advice at all turns navigation into an alert. The passenger model is stored
                // so the accept action can continue with it later.
                if (result.data.fareResponse.advices.isNotEmpty()) {
                    this@SummaryItineraryViewModel.passengerScreenModel = screenModel
                    // Picks the first advice whose acknowledgement is required, otherwise the
                    // first advice. For example, advices [A without acknowledgement, B with
                    // required = true] give B, and [A, C with required = false] give A.
                    val advice =
                        result.data.fareResponse.advices.firstOrNull { it.acknowledgement?.required == true }
                            ?: result.data.fareResponse.advices.first()

                    // The alert gets a checkbox whenever the advice has an acknowledgement, even
                    // one that is not required. Its check text comes from that acknowledgement.
                    emitEvent(
                        Event.ShowUiAlert(
                            UiAlertModel(
                                type = if (advice.acknowledgement != null) UiAlertType.WITH_CHECK else UiAlertType.FYI,
                                message = advice.message.asUiText(),
                                checkMessage = advice.acknowledgement?.message?.asUiText()
                            )
                        )
                    )
                } else {
                    emitEvent(Event.OnContinue(screenModel))
                }
            }

            // Failure clears loading inside onErrorResult, so no alert is shown with the spinner
            // still on.
            if (result is Either.Failure) onErrorResult(result.error)
        }
    }


    /**
     * Turns an error into an alert event after clearing the loading flag.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> {
                emitEvent(
                    Event.ShowUiAlert(
                        UiAlertModel(
                            type = UiAlertType.EXPIRED_SESSION,
                            title = UiText.StringResource(R.string.alert_title_info),
                            message = UiText.StringResource(R.string.alert_message_expired_session)
                        )
                    )
                )
            }

            null -> {
                emitEvent(Event.ShowUiAlert())
            }

            else -> emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.ERROR,
                        message = when (error) {
                            is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
                            else -> error.message.orEmpty()
                        }.asUiText()
                    )
                )
            )
        }
    }

    /**
     * Changes only the loading flag and leaves the rest of the state as it is.
     */
    private fun showLoading(value: Boolean) = _uiState.update {
        it.copy(loading = value)
    }

    /**
     * Each emit runs in its own coroutine in viewModelScope, so callers never suspend, and it
     * returns the launched Job.
     */
    private fun emitEvent(event: Event) = viewModelScope.launch {
        _event.emit(event)
    }
}
