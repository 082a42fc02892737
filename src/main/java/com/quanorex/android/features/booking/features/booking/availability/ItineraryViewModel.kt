/*
 * Drives the availability screen for one leg of a booking search (one-way, outbound or return),
 * turning the navigation-supplied ItineraryAvailabilityScreenModel into a State exposed as a
 * StateFlow, plus one-off Event values on a SharedFlow. On the first subscription it sends init
 * analytics and fills the state through fetchData. User input then arrives through onAction and
 * the public methods, and tab and filter changes recompute slicesToShow from the tab, filter state
 * and origin-destination held in the state. Date and discount changes build a new request and pass
 * it to onGetItineraryCoroutine or onGetItineraryReturnCoroutine in viewModelScope, with a loading
 * flag that onErrorResult clears.
 */
package com.quanorex.android.features.booking.features.booking.availability

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.card.flight.availability.AvailabilityFlightUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.components.discount.DiscountContentModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryReturnAndRibbonUseCase
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.features.booking.features.booking.BookingHelper
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel
import com.quanorex.android.features.booking.features.booking.UpsellingItineraryScreenModel
import com.quanorex.android.features.booking.features.booking.availability.ItineraryAnalytics.AnalyticsEvent
import com.quanorex.android.features.booking.features.booking.availability.components.carousel.CarouselAvailabilityCalendarItem
import com.quanorex.android.features.booking.features.booking.availability.components.filter.FilterSheetUiModel
import com.quanorex.android.features.booking.features.booking.availability.components.filter.FilterState
import com.quanorex.android.features.booking.features.booking.availability.utils.ItineraryHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected; the two use cases are internal rather than private, so code outside the class in
 * this module can reach them through the viewModel argument passed to the coroutine helpers.
 */
@HiltViewModel
class ItineraryViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: ItineraryAnalytics,
    private val remoteConfiguration: RemoteConfiguration,
    internal val getItineraryAndRibbonUseCase: GetItineraryAndRibbonUseCase,
    internal val getItineraryReturnAndRibbonUseCase: GetItineraryReturnAndRibbonUseCase
) : ViewModel() {

    /**
     * Read once, on first access, from the ParameterService under the availability nav-arg key; a
     * null result means fetchData never runs, date changes do nothing, and the return/one-way
     * checks below all fail.
     */
    internal val screenModel: ItineraryAvailabilityScreenModel? by lazy {
        parameterService.getValue(NavArgsKeys.AvailabilityScreenModel.key)
    }
    /**
     * A Lazy<Boolean> rather than a plain value, so the remote flag is read at most once per
     * ViewModel, on the first .value access, and every slice rebuild uses that same cached answer.
     */
    val remoteAvailabilityDiscountedPrice =
        lazy { remoteConfiguration.bool(RemoteConfigurationsKeys.AVAILABILITY_DISCOUNT_PRICE.key) }

    private val _uiState = MutableStateFlow(value = State())
    /**
     * Guards the onStart block, which runs again each time the upstream restarts after the
     * 5-second WhileSubscribed timeout; without it, returning to the screen would resend init
     * analytics and overwrite the state with the original navigation data.
     */
    private var hasLoadedInitialData = false
    /**
     * Screens collect this, not _uiState; stateIn keeps the upstream alive for 5000 ms after the
     * last collector leaves, so a configuration change resubscribes without restarting it.
     */
    val uiState: StateFlow<State> = _uiState
        .onStart {
            // Runs before the upstream starts collecting, so the update made by fetchData is the
            // first value the collector sees after the default State().
            if (!hasLoadedInitialData) {
                hasLoadedInitialData = true
                onAction(action = ItineraryAction.SendInitAnalytics)
                screenModel?.let { fetchData(screenData = it) }
            }
        }
        .stateIn(
            scope = viewModelScope, started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000
            ), initialValue = State()
        )

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value and events sent while nothing collects are lost rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Single entry point for UI actions; each branch either updates state, emits an Event, or
     * delegates to a private handler.
     */
    fun onAction(action: ItineraryAction) {
        when (action) {
            is ItineraryAction.OnTabSelected -> onTabChange(index = action.index)
            is ItineraryAction.OnCarrouselItemClick -> onChangeDate(selectedIndex = action.index)
            is ItineraryAction.OnCostFlightClick -> {
                // Looks the slice up by id in the currently shown origin-destination; an unknown
                // id yields null, which onSelectedSlice turns into the generic error alert.
                val selectedSlice = uiState.value.originDestination?.slices?.firstOrNull {
                    it.sliceId == action.sliceId
                }
                onSelectedSlice(slice = selectedSlice, classType = action.classType)
            }

            is ItineraryAction.OnInfoFlightClick -> {
                analytics.emitAnalyticEvent(AnalyticsEvent.OnInfoFlightClicked)
                emitEvent(
                    Event.ShowFlightInfo(
                        flightInfoUiModel = action.flightInfoUiModel
                    )
                )
            }

            // Reapplies State.filterState, which only fetchData sets (to the ranges computed from
            // the loaded data); onAddingFilters changes filterUiModel.filterState instead, so this
            // restores those fetched defaults and the count of selected filters they hold.
            ItineraryAction.OnDeleteFiltersClick -> onAddingFilters(uiState.value.filterState)
            // isReturn is false and flightRatio null when no screen model was passed.
            ItineraryAction.SendInitAnalytics -> {
                val isReturn = screenModel is ItineraryAvailabilityScreenModel.ReturnModel
                val flightRatio = screenModel?.availabilityResult?.flightRatio
                analytics.emitAnalyticEvent(
                    AnalyticsEvent.SendAnalyticsOnInit(
                        isReturn, flightRatio
                    )
                )
            }

            // On the return leg the discount sheet is not offered; an alert of type GO_BACK asks
            // the user to select the outbound flight first.
            ItineraryAction.OnSpecialDiscountCardClick -> {
                if (screenModel is ItineraryAvailabilityScreenModel.ReturnModel) {
                    emitEvent(
                        Event.ShowUiAlert(
                            model = UiAlertModel(
                                type = UiAlertType.GO_BACK,
                                message = UiText.StringResource(R.string.alert_message_need_select_outbound)
                            )
                        )
                    )
                } else {
                    emitEvent(event = Event.ShowDiscountSheet)
                }
            }
        }
    }

    /**
     * Rebuilds the whole screen state from one screen model: picks the leg, derives carousel
     * dates, cabin tabs, filter ranges and market discounts, then writes them in a single update
     * so collectors never see a half-filled state.
     */
    internal fun fetchData(screenData: ItineraryAvailabilityScreenModel) {
        // A ReturnModel must carry a non-null returnOriginDestination; the !! throws otherwise.
        val currentOriginDestination = when (screenData) {
            is ItineraryAvailabilityScreenModel.OneWayModel -> screenData.availabilityResult.departureOriginDestination
            is ItineraryAvailabilityScreenModel.OutboundModel -> screenData.availabilityResult.departureOriginDestination
            is ItineraryAvailabilityScreenModel.ReturnModel -> screenData.availabilityResult.returnOriginDestination!!
        }

        // The first slice's departure date is the centre date; with no slices it is null, which is
        // passed on to getCarouselDates as requestedDate.
        val selectedDate = currentOriginDestination.slices?.firstOrNull()?.departureDateTime?.toLocalDate()
        val carouselDates = ItineraryHelper.getCarouselDates(
            requestedDate = selectedDate,
            disableDatesModel = DisableDatesModel()
        )
        // Discounts come from the bkiMarket for this origin and destination; with no bkiMarket the
        // list is empty rather than null.
        val discounts = screenData.bkiMarket?.getSpecialDiscounts(
            originCity = currentOriginDestination.origin,
            destinationCity = currentOriginDestination.destination
        ).orEmpty()

        // Requires at least one tab, because tabs[tabIndex] below indexes the list even after
        // clamping.
        val tabs = ItineraryHelper.getCabinTabsToShow(origin = currentOriginDestination)
        val newFilterState = FilterState(
            selectedPriceRange = ItineraryHelper.getPriceRange(originDestination = currentOriginDestination),
            selectedDepartureRange = ItineraryHelper.getDepartureRange(
                originDestination = currentOriginDestination
            ),
            selectedArrivalRange = ItineraryHelper.getArrivalRange(
                originDestination = currentOriginDestination
            )
        )

        _uiState.update {
            // Keeps the previously selected tab when it still exists and clamps otherwise: with
            // tabSelected 3 and two tabs, lastIndex is 1, so the index becomes 1; with no tabs,
            // lastIndex is -1 and the lower bound lifts it to 0.
            val tabIndex = it.tabSelected.coerceAtMost(tabs.lastIndex).coerceAtLeast(0)
            // Resets filtersCount to 0 and loading to false, and indexOfFirst's -1 (date not in
            // the carousel) is coerced to start index 0; the trailing let then sets only the
            // request fields that match the model variant, so itineraryRequest stays as it was for
            // a ReturnModel and vice versa.
            it.copy(
                availabilityResult = screenData.availabilityResult,
                calendarRequest = screenData.calendarRequest,
                calendarResult = screenData.calendarResult,
                originDestination = currentOriginDestination,
                currencies = screenData.availabilityResult.contextMetadata.currencies,
                filterState = newFilterState,
                filterUiModel = it.filterUiModel.copy(
                    filterState = newFilterState,
                    list = currentOriginDestination.slices,
                    selectedTab = tabs[tabIndex].first
                ),
                filtersCount = 0,
                loading = false,
                topBarTitle = BookingHelper.getTopBarTitle(
                    origin = currentOriginDestination.origin.code,
                    destination = currentOriginDestination.destination.code
                ),
                carouselDates = carouselDates,
                carouselList = ItineraryHelper.getCarrouselList(
                    calendar = screenData.calendarResult,
                    datesToShow = carouselDates
                ),
                carouselStartIndex = carouselDates.indexOfFirst { date ->
                    date == selectedDate
                }.coerceAtLeast(minimumValue = 0),
                tabs = tabs,
                tabSelected = tabIndex,
                slicesToShow = ItineraryHelper.getSlicesToShow(
                    selectedTab = tabIndex,
                    filterState = newFilterState,
                    originDestination = currentOriginDestination,
                    tabsToShow = tabs,
                    currencies = screenData.availabilityResult.contextMetadata.currencies,
                    toggleAvailabilityDiscountedPrice = remoteAvailabilityDiscountedPrice.value
                ),
                marketDiscounts = discounts,
                discounts = ItineraryHelper.getSpecialDiscountList(
                    marketDiscounts = discounts,
                    specialDiscountApplied = currentOriginDestination.specialDiscountsApplied
                ),
                discountsApplied = currentOriginDestination.specialDiscountsApplied
            ).let { state ->
                when (screenData) {
                    is ItineraryAvailabilityScreenModel.OneWayModel -> state.copy(
                        itineraryRequest = screenData.itineraryRequest
                    )

                    is ItineraryAvailabilityScreenModel.OutboundModel -> state.copy(
                        itineraryRequest = screenData.itineraryRequest,
                        calendarReturn = screenData.calendarReturn
                    )

                    is ItineraryAvailabilityScreenModel.ReturnModel -> state.copy(
                        itineraryReturnRequest = screenData.itineraryReturnRequest
                    )
                }
            }
        }
    }

    /**
     * Keeps the user's current filters (from filterUiModel, not State.filterState) while switching
     * cabin tab, so only the tab-dependent part of slicesToShow changes.
     */
    private fun onTabChange(index: Int) {
        _uiState.update { currentData ->
            currentData.copy(
                tabSelected = index,
                slicesToShow = ItineraryHelper.getSlicesToShow(
                    selectedTab = index,
                    filterState = currentData.filterUiModel.filterState,
                    originDestination = currentData.originDestination,
                    tabsToShow = currentData.tabs,
                    currencies = currentData.currencies,
                    toggleAvailabilityDiscountedPrice = remoteAvailabilityDiscountedPrice.value
                )
            )
        }
    }

    /**
     * Does nothing when itineraryRequest is null, which is the case on the return leg because
     * fetchData only sets itineraryReturnRequest there.
     */
    fun appliedDiscounts(discounts: List<DiscountContentModel>) {
        uiState.value.itineraryRequest?.let { request ->
            val specialDiscountList = discounts.mapNotNull { discount ->
                if (discount.selected != 0) {
                    // An option selected at index 0 counts as not chosen and yields null, so only
                    // discounts with a non-zero selection reach the request.
                    ItineraryRequest.SpecialDiscount(
                        type = discount.type,
                        discountType = uiState.value.marketDiscounts?.firstOrNull {
                            // For type "LGF" the match also needs the code of the chosen option:
                            // with selected 2, list[2] is cast to DiscountModel and its code is
                            // compared case-insensitively with each market discount's code; the
                            // cast throws if that entry is another kind.
                            if (discount.type == "LGF") {
                                discount.type == it.type &&
                                        (discount.list[discount.selected] as DiscountContentModel.DiscountModel)
                                            .code
                                            .equals(it.code, ignoreCase = true)
                            } else {
                                // Other types match on type alone, taking the first market
                                // discount of that type; with no match the discountType is an
                                // empty string.
                                discount.type == it.type
                            }
                        }?.code.orEmpty()
                    )
                } else {
                    null
                }
            }
            // The whole specialDiscounts list is replaced, so discounts deselected since the last
            // call are dropped from the new request.
            val newDiscountRequest = request.copy(specialDiscounts = specialDiscountList)
            // Loading is shown before the launch; clearing it on failure is left to onErrorResult.
            showLoading(show = true)
            onGetItinerary(newRequest = newDiscountRequest)
        }
    }

    /**
     * filtersCount comes straight from filtersSelected, so the badge matches the filters passed
     * in; State.filterState is left untouched as the reset target.
     */
    fun onAddingFilters(filterState: FilterState) {
        _uiState.update {
            it.copy(
                filterUiModel = it.filterUiModel.copy(filterState = filterState),
                filtersCount = filterState.filtersSelected.size,
                slicesToShow = ItineraryHelper.getSlicesToShow(
                    selectedTab = it.tabSelected,
                    filterState = filterState,
                    originDestination = it.originDestination,
                    tabsToShow = it.tabs,
                    currencies = it.currencies,
                    toggleAvailabilityDiscountedPrice = remoteAvailabilityDiscountedPrice.value
                )
            )
        }
    }

    /**
     * Loading is switched on before the request is built, so a failed build goes through
     * onErrorResult to switch it off and show the default alert.
     */
    private fun onChangeDate(selectedIndex: Int) {
        showLoading(show = true)
        // An index outside the carousel gives a null date instead of throwing; what the helper
        // returns for a null date decides whether the error alert appears.
        val newSelectedDate = uiState.value.carouselDates.getOrNull(index = selectedIndex)
        // One-way and outbound share the ItineraryRequest path; only the return leg uses
        // ItineraryReturnRequest.
        when (screenModel) {
            is ItineraryAvailabilityScreenModel.OneWayModel, is ItineraryAvailabilityScreenModel.OutboundModel -> {
                ItineraryHelper.getUpdatedRequest(
                    selectedDate = newSelectedDate,
                    originalRequest = uiState.value.itineraryRequest
                )?.let {
                    onGetItinerary(newRequest = it)
                } ?: onErrorResult()
            }

            is ItineraryAvailabilityScreenModel.ReturnModel -> {
                ItineraryHelper.getUpdatedReturnRequest(
                    selectedDate = newSelectedDate,
                    originalRequest = uiState.value.itineraryReturnRequest
                )?.let { newRequest ->
                    onGetItineraryReturn(newRequest = newRequest)
                } ?: onErrorResult()
            }

            // Without a screen model no request is made.
            null -> {
                // Do nothing
            }
        }
    }

    /**
     * The request is handed to onGetItineraryCoroutine in viewModelScope, so it is cancelled with
     * the ViewModel; this ViewModel is passed in for it to work with.
     */
    private fun onGetItinerary(newRequest: ItineraryRequest) {
        viewModelScope.launch {
            onGetItineraryCoroutine(
                newRequest = newRequest,
                viewModel = this@ItineraryViewModel
            )
        }
    }

    /**
     * Same as onGetItinerary but for the return leg, through onGetItineraryReturnCoroutine.
     */
    private fun onGetItineraryReturn(newRequest: ItineraryReturnRequest) {
        viewModelScope.launch {
            onGetItineraryReturnCoroutine(
                newRequest = newRequest,
                viewModel = this@ItineraryViewModel
            )
        }
    }

    /**
     * Builds the upselling screen model for the chosen slice and class and emits GoToUpselling; a
     * null slice shows the generic error alert instead.
     */
    private fun onSelectedSlice(
        slice: AvailabilityResult.Slice?,
        classType: String
    ) {
        slice?.let {
            // passengersCount falls back to 1 when there is no passenger list, so isMultiPax is
            // then false; fare-family conditions fall back to an empty list.
            val upsellingScreenModel = uiState.value.let { state ->
                val passengersCount = state.availabilityResult?.passengers?.size ?: 1
                val fareFamilyCondition =
                    state.availabilityResult?.fareFamilyConditionModel ?: emptyList()

                // Return and one-way use the availability result held in state and give a null
                // model when it is missing; every other case, including a null screen model, falls
                // to else.
                when {
                    screenModel is ItineraryAvailabilityScreenModel.ReturnModel ->
                        state.availabilityResult?.let { outboundResult ->
                            UpsellingItineraryScreenModel.ReturnModel(
                                availabilityResult = outboundResult,
                                selectedSlice = slice,
                                classType = classType,
                                origin = slice.getDepartureAirportCode().orEmpty(),
                                destination = slice.getArrivalAirportCode().orEmpty(),
                                isMultiPax = passengersCount > 1,
                                fareFamilyConditions = fareFamilyCondition
                            )
                        }

                    screenModel is ItineraryAvailabilityScreenModel.OneWayModel ->
                        state.availabilityResult?.let { outboundResult ->
                            UpsellingItineraryScreenModel.OneWayModel(
                                availabilityResult = outboundResult,
                                selectedSlice = slice,
                                classType = classType,
                                origin = slice.getDepartureAirportCode().orEmpty(),
                                destination = slice.getArrivalAirportCode().orEmpty(),
                                isMultiPax = passengersCount > 1,
                                fareFamilyConditions = fareFamilyCondition
                            )
                        }

                    else -> {
                        // The outbound branch takes the availability result from the navigation
                        // screen model, not from state, and the !! calls throw when the screen
                        // model, itineraryRequest or calendarRequest is null.
                        val selectedResult =
                            screenModel!!.availabilityResult
                        // Only this variant carries what the later return search needs: the
                        // request, calendars, response id from state and the bkiMarket.
                        UpsellingItineraryScreenModel.OutboundModel(
                            availabilityResult = selectedResult,
                            selectedSlice = slice,
                            classType = classType,
                            origin = slice.getDepartureAirportCode().orEmpty(),
                            destination = slice.getArrivalAirportCode().orEmpty(),
                            isMultiPax = passengersCount > 1,
                            fareFamilyConditions = fareFamilyCondition,
                            itineraryRequest = state.itineraryRequest!!,
                            calendarRequest = state.calendarRequest!!,
                            calendarReturn = state.calendarReturn,
                            responseId = state.availabilityResult?.id.orEmpty(),
                            bkiMarket = screenModel?.bkiMarket
                        )
                    }
                }
            }

            // The model can be null here when state has no availability result on the return or
            // one-way leg.
            emitEvent(Event.GoToUpselling(upsellingModel = upsellingScreenModel))
        } ?: onErrorResult()
    }

    /**
     * Internal so failure paths elsewhere in the module can report through it; it always hides
     * loading before emitting an alert.
     */
    internal fun onErrorResult(error: IberiaError? = null) {
        showLoading(show = false)
        // An expired session gets its own alert type and fixed title and message, whatever else
        // the error carries.
        if (error is IberiaCommonError.CommonError.SessionExpired) {
            emitEvent(
                event = Event.ShowUiAlert(
                    model = UiAlertModel(
                        type = UiAlertType.EXPIRED_SESSION,
                        title = UiText.StringResource(R.string.alert_title_info),
                        message = UiText.StringResource(R.string.alert_message_expired_session)
                    )
                )
            )
        } else {
            // With no error object, ShowUiAlert uses its default UiAlertModel.
            if (error == null) {
                emitEvent(event = Event.ShowUiAlert())
            } else {
                // A server error message's reason is preferred; otherwise the error's message, or
                // an empty string when that is null.
                emitEvent(
                    event = Event.ShowUiAlert(
                        model = UiAlertModel(
                            type = UiAlertType.ERROR,
                            message = ((error as? IberiaCommonError.CommonError.ServerErrorMessage)?.reason
                                ?: error.message.orEmpty()).asUiText()
                        )
                    )
                )
            }
        }
    }

    /**
     * Loading is the only field touched, so concurrent updates to other fields are kept by
     * update's compare-and-set loop.
     */
    private fun showLoading(show: Boolean) {
        _uiState.update {
            it.copy(loading = show)
        }
    }

    /**
     * A list passed in takes priority over the discounts applied in state; an empty list emits
     * nothing, and otherwise one snackbar message is built per discount description.
     */
    fun checkIfShowSnackBar(
        specialDiscountsApplied: List<AvailabilityResult.SpecialDiscountApplied>? = null
    ) {
        val discountsList = specialDiscountsApplied ?: uiState.value.discountsApplied
        if (discountsList.isNotEmpty()) {
            emitEvent(
                event = Event.ShowSnackBar(
                    model = CustomSnackBarModel(
                        type = CustomSnackBarType.TOP_SPECIAL_DISCOUNT,
                        duration = CustomSnackBarDuration.MIDDLE,
                        messagesToShow = discountsList.map { discount ->
                            discount.description.asUiText()
                        }
                    )
                )
            )
        }
    }

    /**
     * Launched so callers need not suspend; emits wait for active collectors, and with none the
     * event is dropped.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(value = event)
        }
    }


    /**
     * Immutable screen state; every change goes through copy inside _uiState.update, and defaults
     * describe an empty, non-loading screen.
     */
    data class State(
        val loading: Boolean = false,
        val itineraryRequest: ItineraryRequest? = null,
        val itineraryReturnRequest: ItineraryReturnRequest? = null,
        val availabilityResult: AvailabilityResult? = null,
        val calendarRequest: Availability? = null,
        val calendarResult: ItineraryCalendarRibbonModel? = null,
        val calendarReturn: ItineraryCalendarRibbonModel? = null,
        val originDestination: AvailabilityResult.OriginDestination? = null,
        val currencies: List<Currency> = emptyList(),
        val filterState: FilterState = FilterState(),
        val filterUiModel: FilterSheetUiModel = FilterSheetUiModel(),
        val filtersCount: Int = 0,
        val topBarTitle: UiText = UiText.Empty,
        val carouselDates: List<LocalDate> = emptyList(),
        val carouselList: List<CarouselAvailabilityCalendarItem> = emptyList(),
        val carouselStartIndex: Int = 0,
        val tabs: List<Pair<String, Color>> = emptyList(),
        val tabSelected: Int = 0,
        val slicesToShow: List<AvailabilityFlightUiModel> = emptyList(),
        val marketDiscounts: List<BookingMarketDiscount>? = null,
        val discounts: List<DiscountContentModel> = emptyList(),
        val discountsApplied: List<AvailabilityResult.SpecialDiscountApplied> = emptyList(),
        val shouldShowReShopPricePerPassenger: Boolean = false
    ) {
        /**
         * The market discounts whose type and code match an applied discount's type and
         * discountType; null when marketDiscounts is null, empty when nothing matches.
         */
        val bookingMarketDiscountApplied
            get() = marketDiscounts?.filter { it ->
                discountsApplied.any { discountApplied ->
                    discountApplied.type == it.type && discountApplied.discountType == it.code
                }
            }
    }

    /**
     * One-off UI actions that must not be replayed on resubscription, kept out of State for that
     * reason.
     */
    sealed class Event {
        data class ShowFlightInfo(val flightInfoUiModel: FlightInfoUiModel) : Event()
        /**
         * Nullable because onSelectedSlice yields null on the return and one-way legs when state
         * has no availability result.
         */
        data class GoToUpselling(val upsellingModel: UpsellingItineraryScreenModel?) : Event()
        data class ShowSnackBar(val model: CustomSnackBarModel) : Event()
        /**
         * The default model is what onErrorResult sends when it has no error to describe.
         */
        data class ShowUiAlert(
            val model: UiAlertModel = UiAlertModel(),
        ) : Event()

        /**
         * Only emitted outside the return leg; the return leg gets a GO_BACK alert instead.
         */
        data object ShowDiscountSheet : Event()
    }
}
