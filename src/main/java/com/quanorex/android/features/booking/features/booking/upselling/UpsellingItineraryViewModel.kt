/*
 * Runs the fare-upselling step for one chosen flight slice. It reads its input model from
 * ParameterService and exposes screen state as a StateFlow and one-shot navigation and alert
 * events as a SharedFlow. On the first collection of uiState, loadData builds fare tabs, the offer
 * model, header texts and the footer price. onAction records cabin choices, shows fare info and
 * sends analytics. On continue it either emits a summary navigation or, for an outbound leg,
 * requests return availability and emits navigation to the return-flight screen; failures become
 * alert events.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.card.flight.upselling.UpsellingOfferModel
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryReturnAvailabilityUseCase
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.booking.features.booking.BookingHelper
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel
import com.quanorex.android.features.booking.features.booking.SummaryItineraryScreenModel
import com.quanorex.android.features.booking.features.booking.UpsellingItineraryScreenModel
import com.quanorex.android.features.booking.features.booking.upselling.utils.UpsellingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpsellingItineraryViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: UpsellingItineraryAnalytics,
    private val getItineraryReturnAvailabilityUseCase: GetItineraryReturnAvailabilityUseCase
) : ViewModel() {

    /**
     * Immutable screen state, replaced only through _uiState.update. While cabinSelectedId is
     * empty and matches no cabin, onContinueClicked falls back to the cabin flagged isSelected in
     * offersModel.
     */
    data class State(
        val loading: Boolean = false,
        val topBarTitle: UiText = UiText.Empty,
        val headerTitle: UiText = UiText.Empty,
        val headerSubtitle: UiText = UiText.Empty,
        val selectedFareTab: FareTab? = null,
        val offersModel: UpsellingOfferModel? = null,
        val cabinSelectedId: String = "",
        val priceFooterModel: PriceFooterModel = PriceFooterModel(
            true,
            UiText.StringResource(R.string.label_tbd)
        )
    )

    /**
     * onStart runs again each time sharing restarts, for example after the 5-second
     * WhileSubscribed timeout expires. This flag keeps a later restart from rebuilding the state
     * and discarding the user's cabin choice.
     */
    private var hasLoadedInitialData = false

    /**
     * Read lazily on first access and nullable. When it is absent, loadData is skipped and
     * continue ends in getItineraryForReturn, which only hides the loader.
     */
    private val screenModel: UpsellingItineraryScreenModel? by lazy {
        parameterService.getValue(NavArgsKeys.UpsellingScreenModel.key)
    }

    /**
     * The private mutable source behind uiState. Only this class writes to it.
     */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())

    // The screen data is loaded only once, on the first collection of the state.
    val uiState = _uiState.onStart {
        if (!hasLoadedInitialData) {
            hasLoadedInitialData = true
            screenModel?.let { loadData(it) }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = State()
    )

    /**
     * Has no replay, so an event emitted while nothing is collecting is lost rather than delivered
     * later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Precondition: screenModel.selectedSlice must be an AvailabilityResult.Slice, because any
     * other value makes the cast below throw.
     */
    private fun loadData(screenModel: UpsellingItineraryScreenModel) {
        val slice = screenModel.selectedSlice as AvailabilityResult.Slice
        val faresTabs = UpsellingHelper.getFaresTabs(slice.offers, screenModel.fareFamilyConditions)
        // The initially selected tab is the first fare tab whose cabinType equals the model's
        // classType. It is null when no tab matches.
        val upsellingOfferModel = UpsellingHelper.getOfferModel(
            origin = screenModel.origin,
            destination = screenModel.destination,
            slice = slice,
            selectedTab = faresTabs.firstOrNull { it.cabinType == screenModel.classType },
            fareTabs = faresTabs,
            fareFamilyConditions = screenModel.fareFamilyConditions,
            isMultiPax = screenModel.isMultiPax
        )

        // The footer price comes from the first cabin, across all fare offers, flagged isSelected
        // in the freshly built model. When no cabin is flagged, getUiTextPrice receives a null
        // price. The loading flag and cabinSelectedId are left as they were.
        _uiState.update {
            it.copy(
                topBarTitle = BookingHelper.getTopBarTitle(screenModel.origin, screenModel.destination),
                headerTitle =
                    slice.departureDateTime
                        .toSelectedFormat(
                            DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
                        )
                        .asUiText(),
                headerSubtitle = UpsellingHelper
                        .getDurationAndStopoverSubtitle(
                                duration = slice.duration,
                                stopsNumber = slice.stopsNumber
                        ),
                selectedFareTab = faresTabs.firstOrNull { it.cabinType == screenModel.classType },
                offersModel = upsellingOfferModel,
                priceFooterModel = it.priceFooterModel.copy(
                    price =
                        UpsellingHelper
                            .getUiTextPrice(
                                isMultiPax = this.screenModel?.isMultiPax == true,
                                price = upsellingOfferModel.fareOffers
                                    .flatMap { fareOffers -> fareOffers.cabinList }
                                    .firstOrNull { its -> its.isSelected }
                                    ?.price
                            )
                )
            )
        }
    }

    /**
     * Single entry point for UI actions. Only OnContinue can start a network request.
     */
    fun onAction(action: UpsellingItineraryAction) {
        when (action) {
            is UpsellingItineraryAction.OnShowFareInfoClicked -> {
                // The analytics event is sent before the bottom-sheet event is emitted.
                analytics.emitAnalyticEvent(UpsellingItineraryAnalytics.AnalyticsEvent.OnShowFareInfo)
                // The title is the label_cabin_fare string with the cabin name appended after a
                // space. For example, a cabin named Basic produces the label followed by " Basic".
                emitEvent(
                    Event.ShowFareInfo(
                        fareInfo = FareInfoModel(
                            cabinInfoTitle =
                                UiText.StringConcatenationResource(
                                    R.string.label_cabin_fare,
                                    type =
                                        UiText.StringConcatenationResource
                                            .ConcatenationType.End(" ${action.cabinInfo.name}")
                                ),
                            color = action.cabinInfo.color,
                            conditions = action.cabinInfo.conditions
                        )
                    )
                )
            }
            is UpsellingItineraryAction.OnOfferSelected -> {
                // Only the chosen id and the footer price change; offersModel and its isSelected
                // flags keep their initial values. That is why onContinueClicked looks up
                // cabinSelectedId first.
                _uiState.update {
                    it.copy(
                        cabinSelectedId = action.cabinInfo.id,
                        priceFooterModel = it.priceFooterModel.copy(
                            price = UpsellingHelper.getUiTextPrice(
                                isMultiPax = screenModel?.isMultiPax == true,
                                price = action.cabinInfo.price
                            )
                        )
                    )
                }
            }
            UpsellingItineraryAction.OnContinue -> onContinueClicked()
            // isReturnTrip is true only for ReturnModel. OneWayModel, OutboundModel and a missing
            // model all report false.
            UpsellingItineraryAction.SendIntiAnalytics ->
                analytics.emitAnalyticEvent(
                    UpsellingItineraryAnalytics.AnalyticsEvent.SendAnalyticsOnInit(
                        isReturnTrip = screenModel is UpsellingItineraryScreenModel.ReturnModel
                    )
                )
        }
    }

    /**
     * Loading is shown before branching. The summary paths clear it through navigateToSummary, and
     * the return request clears it on success, on failure, or when the model is not an
     * OutboundModel.
     */
    private fun onContinueClicked() {
        showLoading(true)
        // The lazy delegated property cannot be smart-cast, so this local copy lets the when
        // branches below treat it as the specific subtype.
        val screenModel = screenModel
        // Prefers the cabin whose id equals cabinSelectedId, then the first cabin flagged
        // isSelected. The result is null when offersModel is absent or has no cabins.
        val offerSelected =
            uiState.value.offersModel?.fareOffers?.flatMap { fareOffers -> fareOffers.cabinList }
                ?.let { cabins ->
                    cabins.firstOrNull { it.id == uiState.value.cabinSelectedId }
                        ?: cabins.firstOrNull { it.isSelected }
                }
        val sliceId = screenModel?.selectedSlice?.sliceId

        // The else branch covers a null model and any other subtype. getItineraryForReturn then
        // hides the loader without making a request.
        when (screenModel) {
            is UpsellingItineraryScreenModel.OneWayModel -> {
                // Navigation happens only when the selected slice has an id. A missing offer is
                // passed on as an empty id.
                if (sliceId != null && screenModel != null) {
                    navigateToSummary(
                        SummaryItineraryScreenModel.OneWayModel(
                            screenModel.availabilityResult,
                            offerSelected?.id ?: "",
                            sliceId,
                            screenModel.isMultiPax
                        )
                    )
                }
            }
            is UpsellingItineraryScreenModel.OutboundModel -> getItineraryForReturn(sliceId, offerSelected?.id)
            is UpsellingItineraryScreenModel.ReturnModel -> {
                // For the return leg, the outbound slice id is read from the first slice of
                // departureOriginDestination in the availability result. The current sliceId is
                // passed last as the return slice.
                if (sliceId != null && screenModel != null) {
                    navigateToSummary(
                        SummaryItineraryScreenModel.RoundTripModel(
                            screenModel.availabilityResult,
                            offerSelected?.id ?: "",
                            screenModel.availabilityResult.departureOriginDestination.slices.firstOrNull()?.sliceId
                                ?: "",
                            screenModel.isMultiPax,
                            sliceId
                        )
                    )
                }
            }
            else -> getItineraryForReturn(sliceId, offerSelected?.id)
        }
    }

    /**
     * Builds the return-availability request from the outbound responseId and the chosen offer and
     * slice. A missing offer or slice id is sent as an empty string.
     */
    private fun getItineraryForReturn(sliceId: String?, offerId: String?) {
        viewModelScope.launch {
            // The screen model must be an OutboundModel; for any other type or for null, loading
            // is hidden and no request is made.
            val responseId = (screenModel as? UpsellingItineraryScreenModel.OutboundModel)?.responseId
                ?: return@launch showLoading(false)

            val body = ItineraryReturnRequest(
                responseId = responseId,
                offerId = offerId ?: "",
                sliceId = sliceId ?: ""
            )
            // Suspends inside viewModelScope, so the request is cancelled if the ViewModel is
            // cleared.
            val result =
                getItineraryReturnAvailabilityUseCase.execute(
                    GetItineraryReturnAvailabilityUseCase.Input(body)
                )
            // On success the loader is hidden and the return screen receives the outbound calendar
            // data, the new availability and the same request body.
            if (result is Either.Success) {
                showLoading(false)

                val screenModelData = screenModel as? UpsellingItineraryScreenModel.OutboundModel
                screenModelData?.let {
                    emitEvent(
                        Event.NavigateToReturnFlight(
                            ItineraryAvailabilityScreenModel.ReturnModel(
                                calendarRequest = it.calendarRequest,
                                calendarResult = it.calendarReturn,
                                availabilityResult = result.data,
                                bkiMarket = it.bkiMarket,
                                itineraryReturnRequest = body
                            )
                        )
                    )
                }
            }
            // Failure routes to onErrorResult, which also hides the loader.
            if (result is Either.Failure) onErrorResult(result.error)
        }
    }

    /**
     * Hides the loader before emitting the summary navigation, so the state is correct when the
     * screen changes.
     */
    private fun navigateToSummary(screenModel: SummaryItineraryScreenModel) {
        showLoading(false)
        emitEvent(Event.NavigateToSummary(screenModel))
    }

    private fun showLoading(show: Boolean) {
        _uiState.update {
            it.copy(loading = show)
        }
    }

    /**
     * There are three outcomes. SessionExpired gets its own expired-session alert, and null gets a
     * default ShowUiAlert. Any other error gets an error alert whose text is the server reason for
     * ServerErrorMessage, otherwise the error message, or an empty string when that is null.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        if (error !is IberiaCommonError.CommonError.SessionExpired) {
            if (error == null) {
                emitEvent(Event.ShowUiAlert())
                return
            }
            val errorMessage =
                if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
                    error.reason
                } else {
                    error.message ?: ""
                }
            emitEvent(
                Event.ShowUiAlert(
                    model = UiAlertModel(
                        type = UiAlertType.ERROR,
                        message = errorMessage.asUiText()
                    )
                )
            )
        } else {
            emitEvent(
                Event.ShowUiAlert(
                    model = UiAlertModel(
                        type = UiAlertType.EXPIRED_SESSION,
                        title = UiText.StringResource(R.string.alert_title_info),
                        message = UiText.StringResource(R.string.alert_message_expired_session)
                    )
                )
            )
        }
    }

    /**
     * Launching in viewModelScope lets non-suspending callers emit events, because emit on the
     * shared flow is a suspend call.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * One-shot effects for the screen to handle. They are delivered only to collectors present at
     * emission time.
     */
    sealed class Event {
        data class ShowUiAlert(
            val model: UiAlertModel = UiAlertModel()
        ) : Event()

        data class ShowFareInfo(val fareInfo: FareInfoModel) : Event()

        data class NavigateToSummary(
            val screenModel: SummaryItineraryScreenModel
        ) : Event()

        data class NavigateToReturnFlight(
            val screenModel: ItineraryAvailabilityScreenModel
        ) : Event()
    }
}
