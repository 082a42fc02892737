/*
 * Drives a redemption flight-availability screen: it reads the screen model passed in through
 * navigation, shows one bound (outbound, or inbound on the return leg) as a date carousel, and
 * re-queries availability when the user picks another date. State flows to the UI through a single
 * StateFlow, and one-off actions (alerts, navigation) go out as events on a SharedFlow. initialize
 * must run first, because onChangeDate, onContinueClicked and the analytics helpers all read the
 * screen model that it puts into state. When an offer is chosen, onContinueClicked either hands
 * the model back for the return leg or requests the fare and user info. It then caches the next
 * screen's model until onGoToNextScreen releases it, which can happen after an advice alert.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel.OriginDestinationModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel.SliceModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel.AvailabilityCalendarModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel.BoundModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.useCases.availability.GetRedemptionAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.availability.GetRedemptionUseCase
import com.quanorex.android.domain.common.useCases.fare.GetRedemptionFareUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.core.onSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.upselling.CabinInfo
import com.quanorex.android.presentation.screens.booking.models.FeeAviosAndMoneyScreenModel
import com.quanorex.android.presentation.screens.booking.models.RedemptionScreenModel
import com.quanorex.android.presentation.screens.booking.redemptionflow.RedemptionCalculations
import com.quanorex.android.presentation.screens.booking.upselling.UpsellingAnalytics
import com.quanorex.android.presentation.screens.booking.upselling.mappers.UpsellingMapper
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RedemptionResultsViewModel @Inject constructor(
    private val redemptionCalculations: RedemptionCalculations = RedemptionCalculations(),
    private val parameterService: ParameterService,
    private val getRedemptionUseCase: GetRedemptionUseCase,
    private val getRedemptionAvailabilityUseCase: GetRedemptionAvailabilityUseCase,
    private val getRedemptionFareUseCase: GetRedemptionFareUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val upsellingAnalytics: UpsellingAnalytics,
    private val upsellingMapper: UpsellingMapper
) : ViewModel() {

    /**
     * Holds the next screen's model from a successful fare call until onGoToNextScreen emits it.
     * It is cleared afterwards, so a second call emits nothing.
     */
    private var cacheStateNextScreen: CacheStateNextScreen? = null
    /**
     * Filled by loadUserAvios. It stays 0 until that job finishes, and is 0 when the user lookup
     * fails.
     */
    var userAviosAmount = 0
    /**
     * Kept so that initialize can join it before it sends the view event that reports the avios.
     */
    private var userAviosJob: Job? = null

    /**
     * startIndex is the position of the selected date in calendarList. It is -1 when indexOfFirst
     * finds no matching date. selectedFilters goes back to 0 whenever new availability arrives. A
     * null calendarBoundModel makes onChangeDate fetch the calendar and the availability together.
     */
    data class State(
        val loading: Boolean = false,
        val init: Boolean = false,
        val screenModel: RedemptionScreenModel? = null,
        val originDestination: OriginDestinationModel? = null,
        val calendarBoundModel: BoundModel? = null,
        val isOnlyOneProvider: Boolean = false,
        val calendarList: List<AvailabilityCalendarModel> = listOf(),

        val startIndex: Int = 0,
        val selectedFilters: Int = 0
    )

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * One-off UI actions. CustomAlertCheck carries an advice that may need a checkbox
     * acknowledgement, and GoToNextScreen and OnContinue carry the models for navigation.
     */
    sealed class Event {
        data class CustomAlertCheck(
            val type: CustomAlertType,
            val title: String,
            val msg: String,
            val checkMsg: String?,
        ) : Event()

        data object ErrorAlert : Event()
        data class ErrorCustomAlert(
            val title: String,
            val msg: String,
        ) : Event()

        data object GenericErrorAlert : Event()
        data object GoBack : Event()
        data class GoToNextScreen(val feeAviosAndMoneyScreenModel: FeeAviosAndMoneyScreenModel) :
            Event()

        data class OnContinue(val redemptionScreenModel: RedemptionScreenModel) : Event()
    }

    /**
     * With no replay or buffer, an emit only reaches collectors that are active at that moment. An
     * event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()


    /**
     * Read once, on first access. A value written under the same key later is not seen.
     */
    private val redemptionScreenModel: RedemptionScreenModel? by lazy {
        parameterService.getValue(NavArgsKeys.RedemptionScreenModel.key) as RedemptionScreenModel?
    }

    /**
     * A missing screen model sends the user back. Otherwise state is built for the bound being
     * shown: the last request slice and inbound calendar on the return leg, the first slice and
     * outbound calendar otherwise.
     */
    fun initialize() {
        loadUserAvios()
        if (redemptionScreenModel != null) {
            val redemptionScreenModelLet = redemptionScreenModel ?: return
            val date =
                if (redemptionScreenModelLet.isReturnTrip) redemptionScreenModelLet.request?.slices?.lastOrNull()?.date
                else redemptionScreenModelLet.request?.slices?.firstOrNull()?.date
            // These dates are used only when the bound has no calendar.
            val carouselDates = redemptionCalculations.getCarouselDates(date)

            val boundScreenModel =
                if (redemptionScreenModelLet.isReturnTrip) redemptionScreenModelLet.calendar?.inbound
                else redemptionScreenModelLet.calendar?.outbound

            // isAfter(today minus one day) keeps today and later dates and drops yesterday and
            // earlier, so past dates never appear in the carousel.
            val calendarList = boundScreenModel?.availabilityCalendar?.filter { date ->
                date.date.isAfter(LocalDate.now().minusDays(1))
            } ?: carouselDates.map {
                // Placeholder entries are locked and have an empty avios value, which gives the
                // carousel dates to show without prices.
                AvailabilityCalendarModel(
                    date = it,
                    avios = "",
                    lock = true
                )
            }

            // Runs apart from the state update below, so the state is set before the analytics
            // event goes out.
            viewModelScope.launch {
                userAviosJob?.join()
                ibAnalyticsManager.sendViewEvent(
                    screenName = if (redemptionScreenModelLet.isReturnTrip) "disponibilidad vuelta" else "disponibilidad ida",
                    extraParams = mapOf(
                        AnalyticsParameters.FLIGHT_HAUL_EP12 to redemptionScreenModelLet.redemptionAvailability?.flightRatio.toString(),
                        AnalyticsParameters.AVIOS_EP100 to userAviosAmount
                    )
                )
            }

            _state.update {
                // originDestination takes index 1 for the return leg (null if there is none) and
                // the first entry for the outbound leg.
                it.copy(
                    init = true,
                    screenModel = redemptionScreenModelLet,
                    originDestination = if (redemptionScreenModelLet.isReturnTrip) redemptionScreenModelLet.redemptionAvailability?.originDestinations?.getOrNull(
                        1
                    ) else
                        redemptionScreenModelLet.redemptionAvailability?.originDestinations?.first(),
                    calendarBoundModel = boundScreenModel?.copy(availabilityCalendar = calendarList),
                    isOnlyOneProvider = isOnlyOneProvider(
                        redemptionScreenModelLet.redemptionAvailability?.originDestinations
                            ?: listOf(), redemptionScreenModelLet.isReturnTrip
                    ),
                    calendarList = calendarList,
                    startIndex = calendarList.indexOfFirst { calendarDate ->
                        calendarDate.date == if (redemptionScreenModelLet.isReturnTrip) redemptionScreenModelLet.request?.slices?.last()?.date
                        else redemptionScreenModelLet.request?.slices?.first()?.date
                    }
                )
            }
        } else {
            emitEvent(Event.GoBack)
        }
    }

    /**
     * The carousel position moves to the new date at once, and the request is rebuilt with only
     * the shown bound's slice re-dated: index 0 outbound, index 1 return. For example, picking
     * index 3 on the outbound leg sets slice 0 to calendarList[3].date and leaves slice 1
     * unchanged. If the index is out of range or there is no request, nothing happens.
     */
    fun onChangeDate(selectedIndex: Int) {
        val isReturnTrip = state.value.screenModel?.isReturnTrip == true
        val dateToUpdate = state.value.calendarList.getOrNull(selectedIndex)?.date
        val request = state.value.screenModel?.request
        if (dateToUpdate != null && request != null) {

            val updatedSlices =
                request.slices.mapIndexed { index, slice -> // Copiar en lugar de modificar
                    if ((!isReturnTrip && index == 0) || (isReturnTrip && index == 1)) {
                        slice.copy(date = dateToUpdate)
                    } else slice
                }

            // Saved so that a failed call can put the carousel back on the date that was shown
            // before.
            val originalIndex = state.value.startIndex
            val newRequest = request.copy(slices = updatedSlices)
            _state.update { state ->
                state.copy(
                    loading = true,
                    startIndex = selectedIndex
                )
            }
            viewModelScope.launch {
                // With a calendar already loaded only the availability is requested again
                if (state.value.calendarBoundModel != null) {
                    callRedemptionAvailabilityUseCase(
                        newRequest,
                        state.value.screenModel,
                        isReturnTrip,
                        selectedIndex,
                        originalIndex
                    )
                } else {
                    callRedemptionUseCase(
                        newRequest,
                        state.value.screenModel,
                        isReturnTrip,
                        updatedSlices,
                        originalIndex
                    )
                }
            }
        }
    }

    /**
     * On success the new availability replaces the old one in the screen model, the request
     * becomes the re-dated one, and the loading flag is cleared. The calendar is left untouched.
     * On failure only startIndex is restored before the error alert.
     */
    internal suspend fun callRedemptionAvailabilityUseCase(
        newRequest: Availability,
        screenModel: RedemptionScreenModel?,
        isReturnTrip: Boolean,
        selectedIndex: Int,
        originalIndex: Int
    ) {
        getRedemptionAvailabilityUseCase.execute(newRequest).onSuccess {
                val flightRatio = it.flightRatio
                if (screenModel != null) {
                    ibAnalyticsManager.sendViewEvent(
                        screenName = if (isReturnTrip) "disponibilidad vuelta" else "disponibilidad ida",
                        extraParams = mapOf(
                            AnalyticsParameters.FLIGHT_HAUL_EP12 to flightRatio.toString()
                        )
                    )
                }

                _state.update { state ->
                    state.copy(
                        loading = false,
                        screenModel = state.screenModel?.copy(
                            request = newRequest,
                            redemptionAvailability = it,
                            fareRequest = state.screenModel.fareRequest?.copy(it.id)
                        ),
                        originDestination = if (isReturnTrip) it.originDestinations.getOrNull(1) else
                            it.originDestinations.first(),
                        isOnlyOneProvider = isOnlyOneProvider(
                            it.originDestinations,
                            isReturnTrip
                        ),
                        startIndex = selectedIndex,
                        selectedFilters = 0
                    )
                }
            }.onFailure {
                _state.update { state ->
                    state.copy(
                        startIndex = originalIndex
                    )
                }
                onErrorResult(it)
            }
    }

    /**
     * Fetches a calendar and an availability as a pair, and rebuilds the calendar list the same
     * way initialize does. If there is no calendar for the bound it uses locked carousel
     * placeholders, and if there is no screen model it uses an empty list.
     */
    internal suspend fun callRedemptionUseCase(
        newRequest: Availability,
        screenModel: RedemptionScreenModel?,
        isReturnTrip: Boolean,
        newSlices: List<Slice>,
        originalIndex: Int
    ) {
        getRedemptionUseCase.execute(newRequest).onSuccess {
                val redemptionCalendarResponseModel = it.first
                val redemptionAvailabilityModel = it.second

                val flightRatio = redemptionAvailabilityModel.flightRatio
                if (screenModel != null) {
                    ibAnalyticsManager.sendViewEvent(
                        screenName = if (isReturnTrip) "disponibilidad vuelta" else "disponibilidad ida",
                        extraParams = mapOf(
                            AnalyticsParameters.FLIGHT_HAUL_EP12 to flightRatio.toString()
                        )
                    )
                }


                // This date comes from the screenModel argument, whose request is the one from
                // before the re-dating. The carousel placeholders are therefore centred on that
                // earlier date.
                val date =
                    if (isReturnTrip) screenModel?.request?.slices?.lastOrNull()?.date else screenModel?.request?.slices?.firstOrNull()?.date
                val carouselDates = screenModel?.let {
                    redemptionCalculations.getCarouselDates(date)
                }
                val boundScreenModel =
                    if (isReturnTrip) redemptionCalendarResponseModel?.inbound else
                        redemptionCalendarResponseModel?.outbound

                val calendarList =
                    boundScreenModel?.availabilityCalendar?.filter { date ->
                        date.date.isAfter(
                            LocalDate.now().minusDays(1)
                        )
                    } ?: carouselDates?.map {
                        AvailabilityCalendarModel(
                            date = it,
                            avios = "",
                            lock = true
                        )
                    } ?: listOf()
                _state.update { state ->
                    state.copy(
                        loading = false,
                        screenModel = state.screenModel?.copy(
                            request = newRequest,
                            calendar = redemptionCalendarResponseModel,
                            redemptionAvailability = redemptionAvailabilityModel,
                            fareRequest = state.screenModel.fareRequest?.copy(redemptionAvailabilityModel.id)
                        ),
                        originDestination = if (isReturnTrip) redemptionAvailabilityModel.originDestinations.getOrNull(
                            1
                        ) else
                            redemptionAvailabilityModel.originDestinations.first(),
                        calendarBoundModel = boundScreenModel,
                        isOnlyOneProvider = isOnlyOneProvider(
                            redemptionAvailabilityModel.originDestinations,
                            isReturnTrip
                        ),
                        calendarList = calendarList,
                        startIndex = calendarList.indexOfFirst { calendarDate ->
                            calendarDate.date == if (isReturnTrip) newSlices.last().date
                            else newSlices.first().date
                        },
                        selectedFilters = 0
                    )
                }
            }.onFailure {
                _state.update { state ->
                    state.copy(
                        startIndex = originalIndex
                    )
                }
                onErrorResult(it)
            }
    }


    /**
     * Looks at the first origin-destination on the outbound leg and the last one on the return
     * leg. It returns true unless that entry's provider equals the composite provider value.
     */
    private fun isOnlyOneProvider(
        originDestinations: List<OriginDestinationModel>,
        isReturnTrip: Boolean
    ): Boolean =
        if (!isReturnTrip)
            originDestinations.firstOrNull()?.provider != FlightProvider.COMPOSITE.provider
        else originDestinations.lastOrNull()?.provider != FlightProvider.COMPOSITE.provider


    /**
     * Stores the filter count the UI reports. Each new availability result sets it back to 0.
     */
    fun onAddingFilters(value: Int) {
        _state.update { state ->
            state.copy(
                selectedFilters = value
            )
        }
    }


    /**
     * Appends the chosen origin-destination selection to the fare request's existing list, or
     * starts a new list. For example, an outbound selection followed by a return selection leaves
     * two entries. Nothing happens if the screen model has no fare request.
     */
    fun onContinueClicked(
        originDestinationId: String,
        selectedSliceId: String,
        selectedOffers: List<RedemptionFareRequest.SelectedOffer>
    ) {
        val newOriginDestinationsRequest = RedemptionFareRequest.OriginDestinationsRequest(
            originDestinationId = originDestinationId,
            selectedSliceId = selectedSliceId,
            selectedOffers = selectedOffers
        )
        val oldList = state.value.screenModel?.fareRequest?.originDestinations
        val oldFareRequest = state.value.screenModel?.fareRequest ?: return
        val updatedFareRequest =
            oldFareRequest.copy(originDestinations = oldList?.let { it + newOriginDestinationsRequest }
                ?: listOf(newOriginDestinationsRequest))
        // Only an explicit false for both flags hands the model back through OnContinue, marked as
        // one-way requested, without calling the fare service. A null flag falls through to the
        // fare request.
        if (state.value.screenModel != null && state.value.screenModel?.oneWayFlightRequested == false && state.value.screenModel?.isReturnTrip == false) {
            val screenModel = state.value.screenModel ?: return
            emitEvent(
                Event.OnContinue(
                    screenModel.copy(
                        oneWayFlightRequested = true,
                        fareRequest = updatedFareRequest
                    )
                )
            )
            return
        }
        _state.update { state ->
            state.copy(loading = true)
        }
        callRedemptionFare(updatedFareRequest, state.value.screenModel)
    }


    /**
     * Requests the fare, then the user info, and sends the result to a generic error, an advice
     * alert or the next screen. A failed user lookup reports a generic core error rather than its
     * own failure.
     */
    private fun callRedemptionFare(
        fareRequest: RedemptionFareRequest,
        screenModel: RedemptionScreenModel?,
    ) {
        viewModelScope.launch {
            getRedemptionFareUseCase.execute(
                fareRequest
            ).onSuccess {
                    getUserInfoUseCase().onSuccess { user ->
                        _state.update {
                            it.copy(
                                loading = false
                            )
                        }

                        // True when the first offer has no redemption options, or when there are
                        // no offers. Either case ends in the generic error alert.
                        val showPrice = it.offers.firstOrNull()?.redemptionOptions.isNullOrEmpty()
                        if (showPrice) {
                            emitEvent(Event.GenericErrorAlert)
                        } else {
                            // Airport codes come from the first origin-destination and fall back
                            // to empty strings.
                            val topBarFlightAirports = TopBarFlightAirports(
                                departureCode = screenModel?.redemptionAvailability?.originDestinations?.firstOrNull()?.origin
                                    ?: "",
                                arrivalCode = screenModel?.redemptionAvailability?.originDestinations?.firstOrNull()?.destination
                                    ?: "",
                                isRoundTrip = screenModel?.isReturnTrip == true
                            )
                            val feeAviosAndMoneyScreenModel =
                                FeeAviosAndMoneyScreenModel(
                                    topBarFlightAirports = topBarFlightAirports,
                                    fareResponse = it,
                                    userInfo = user
                                )
                            // Stored before any alert is shown, so that onGoToNextScreen can
                            // navigate once the alert is handled.
                            cacheStateNextScreen =
                                CacheStateNextScreen(feeAviosAndMoneyScreenModel)
                            if (it.advices.isNotEmpty()) {
                                // Prefers the first advice that requires acknowledgement and falls
                                // back to the first advice. An advice with any acknowledgement
                                // gets the checkbox alert type, and one without gets the
                                // informational type.
                                val advice =
                                    it.advices.firstOrNull { it.acknowledgement?.required == true }
                                        ?: it.advices.first()

                                emitEvent(
                                    Event.CustomAlertCheck(
                                        type = if (advice.acknowledgement != null) CustomAlertType.WITH_CHECK else CustomAlertType.FYI,
                                        title = "",
                                        msg = advice.message,
                                        checkMsg = advice.acknowledgement?.message
                                    )
                                )
                            } else {
                                onGoToNextScreen()
                            }
                        }
                    }.onFailure {
                        onErrorResult(IberiaCoreError.None)
                    }
                }.onFailure {
                    onErrorResult(it)
                }
        }
    }

    /**
     * This runs asynchronously. The view event in initialize waits for this job before reading
     * userAviosAmount, so it carries the loaded value.
     */
    private fun loadUserAvios() {
        userAviosJob = viewModelScope.launch {
            val userInfo = getUserInfoUseCase()
            userInfo.getOrNull()?.let {
                userAviosAmount = it.avios
            }
            userInfo.onFailure {
                userAviosAmount = 0
            }
        }
    }

    /**
     * Wrapper that holds the next screen's model in cacheStateNextScreen.
     */
    data class CacheStateNextScreen(
        val feeAviosAndMoneyScreenModel: FeeAviosAndMoneyScreenModel,
    )

    /**
     * Called directly when there are no advices, and can also be called from outside once an
     * advice alert is dealt with. It emits at most once for each fare result.
     */
    fun onGoToNextScreen() {
        cacheStateNextScreen?.let {
            emitEvent(
                Event.GoToNextScreen(
                    it.feeAviosAndMoneyScreenModel
                )
            )
        }
        cacheStateNextScreen = null
    }

    /**
     * A server error message shows its reason. Any other error shows its message, or an empty
     * string when there is none. The title is always empty.
     */
    private fun onErrorResult(error: IberiaError) =
        emitEvent(
            Event.ErrorCustomAlert(
                title = "",
                msg = when (error) {
                    is IberiaCommonError.CommonError.ServerErrorMessage -> {
                        error.reason
                    }

                    else -> error.message ?: ""
                }
            )
        )


    /**
     * The failure branches in this class do not reset loading. This method clears only that flag
     * and leaves the rest of the state as it is.
     */
    fun hideLoading() {
        _state.update { state ->
            state.copy(loading = false)
        }
    }

    /**
     * Each event is emitted in its own coroutine, so callers never suspend. Events launched close
     * together are not guaranteed to keep their order.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }


    fun onSelectedOffer(cabinInfo: CabinInfo) {
        upsellingAnalytics.emitAnalyticEvent(
            UpsellingAnalytics.AnalyticsEvent.OnSelectCabin(
                cabinInfo.name
            )
        )
    }

    /**
     * A missing screen model counts as the return leg here, because only an explicit false selects
     * the outbound name.
     */
    fun sendAvailabilityAnalytics() {
        val screenModel = state.value.screenModel
        ibAnalyticsManager.sendViewEvent(
            screenName = if (screenModel?.isReturnTrip == false) "disponibilidad ida" else "disponibilidad vuelta"
        )
    }


    /**
     * Maps the slice's segments with the fare family conditions from the current availability. No
     * previous selections, incompatible cabins or selected offers are passed in.
     */
    fun sendUpsellingAnalytics(sliceModel: SliceModel) {
        val upsellingModelList = sliceModel.segments.let { segments ->
            upsellingMapper.mapRedemptionSegments(
                segments = segments,
                fareFamilyConditions = state.value.screenModel?.redemptionAvailability?.fareFamilyConditions
                    ?: emptyList(),
                previousTripSelection = emptyList(),
                incompatibleCabinClassesModel = emptyList(),
                selectedOfferIds = arrayListOf()
            )
        }
        upsellingAnalytics.emitAnalyticEvent(
            UpsellingAnalytics.AnalyticsEvent.OnInit(
                route = getRoute(),
                journey = getJourney(sliceModel),
                isReturnTrip = state.value.screenModel?.isReturnTrip ?: false,
                upsellingSegments = upsellingModelList
            )
        )
    }

    /**
     * Joins every origin-destination as origin-destination, separated by pipes. For example, two
     * legs give "AAA-BBB|BBB-AAA". The result is empty when there is no availability.
     */
    private fun getRoute(): String {
        val state = state.value
        return state.screenModel?.redemptionAvailability?.originDestinations?.joinToString(separator = "|") { "${it.origin}-${it.destination}" }.orEmpty()
    }

    /**
     * The first segment contributes departure-arrival, and each later one adds only its arrival
     * code. For example, segments AAA→BBB and BBB→CCC give "AAA-BBB|CCC".
     */
    private fun getJourney(sliceModel: SliceModel): String =
        sliceModel.segments.mapIndexed { index, segment ->
            if (index == 0) "${segment.departure.airport.code}-${segment.arrival.airport.code}"
            else segment.arrival.airport.code
        }.joinToString(separator = "|")
}
