/*
 * Drives a screen where the user picks new dates for the slices of an existing booking before a
 * reshop search. The order and reshop conditions come from navigation parameters. initialization()
 * maps them into a VoluntaryFlightChangeModel and stores it in a StateFlow together with the
 * booking market. The UI asks getCalendarModelFor for each slice's bounds and sends each choice
 * back through onSelectedDates, which replaces that slice in state. validateAndContinue builds a
 * request from the slices marked for change, calls the use case, and emits either a navigation
 * event carrying an AvailabilityScreenModel or an alert. The other calls read uiModel from state,
 * so initialization must run first.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.replace
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.SelectionDatesUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.utils.getCalendarYearFrom
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel.AvailabilityProcess
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel.SelectionSliceModel
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.Passenger
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopSliceRequest
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.PreferredCabinType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopAvailabilityUseCase
import java.time.LocalDate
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
 * ViewModel responsible for managing voluntary flight change logic.
 *
 * It handles the availability search, initialization from import order, UI state management,
 * and event emission for navigation and user feedback.
 *
 * @property parameterService Service for accessing navigation arguments and parameters.
 * @property getReShopAvailabilityUseCase Use case for fetching reshop availability.
 * @property getBookingMarketPreferenceUseCase Use case to retrieve the current booking market.
 * @property ibAnalyticsManager Analytics manager for tracking screen views and events.
 */
class VoluntaryFlightChangeViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getReShopAvailabilityUseCase: GetReShopAvailabilityUseCase,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {

    /**
     * Starts with loading false and no uiModel or market. Until initialization's coroutine fills
     * it, getCalendarModelFor returns null, onSelectedDates does nothing and validateAndContinue
     * emits NoDateSelected.
     */
    private val _uiState = MutableStateFlow(State())
	/**
	 * Current UI state of the Voluntary Flight Change screen.
	 */
	val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so it holds no events for later collectors;
     * delivery depends on a collector being active at emit time.
     */
    private val _event = MutableSharedFlow<Event>()
	/**
	 * A [SharedFlow] of [Event] to notify the UI about one-time actions like navigation or alerts.
	 */
	val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read from the navigation parameters on first access and kept for the ViewModel's lifetime.
     * It may be null, so every use below goes through safe calls and fallbacks.
     */
    private val importOrderModel: ImportOrderModel? by lazy {
        parameterService.getValue(NavArgsKeys.ImportOrderModel.key)
    }

    /**
     * Used only as input to the mapping in initialization; nothing else in this class reads it.
     */
    private val reShopConditionModel: ReShopConditionModel? by lazy {
        parameterService.getValue(NavArgsKeys.ReShopConditionData.key)
    }

	/**
	 * Initializes the ViewModel with data from the order and reshop conditions.
	 *
	 * This function triggers the mapping of order data to UI models and sends initial analytics.
	 */
	fun initialization() {
        // The market lookup runs inside the coroutine, so uiModel and bkiMarket reach state in a
        // single update. If the lookup yields no market, bkiMarket stays null and the reshop
        // request later gets an empty market code.
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    uiModel = importOrderModel.mapImportOrderToFlightSliceModel(
                        reShopConditionModel = reShopConditionModel
                    ),
                    bkiMarket = getBookingMarketPreferenceUseCase.invoke().getOrNull()
                )
            }
        }

        // Runs outside the launched coroutine, so the view event is sent before state has been
        // filled.
        sendAnalyticsOnInit()
    }

	/**
	 * Generates a [CalendarUiModel] for the specified slice.
	 *
	 * It determines the valid date range by checking neighbor segments and current selections.
	 *
	 * @param sliceId The ID of the slice for which to generate the calendar.
	 * @return A [CalendarUiModel] containing visible months, selected dates, and disable dates model,
	 * or null if the UI model is missing.
	 */
	fun getCalendarModelFor(sliceId: String): CalendarUiModel? {
        // No calendar can be built before initialization has produced the model.
        val uiModel = uiState.value.uiModel ?: return null
        // A trip counts as one-way exactly when the model has a single slice.
        val isOneWay = uiModel.slices.size == 1
        // True when sliceId matches the first slice, which includes the only slice of a one-way
        // trip.
        val isSingleSlice = uiModel.slices.firstOrNull()?.flightSlice?.sliceId == sliceId
        // The first slice has no earlier neighbour. For any other slice, the first slice's chosen
        // date becomes the earliest selectable day, or today if the outbound has no date yet.
        val previousNeighborFlightSelectedDate = if (isSingleSlice) {
            null
        } else uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate

        val previousMinimumSelectionDate =
            previousNeighborFlightSelectedDate ?: LocalDate.now()
        // The window spans 360 days from its start. For example, if the outbound was chosen 10
        // days from today, a later slice's window runs from day 10 to day 370.
        val maximumSelectionDate = previousMinimumSelectionDate.plusDays(360)
        // One-way trips may use the whole window. The first slice of a round trip is capped by the
        // return, and a later slice may not start before the outbound.
        val disableDatesPair: Pair<LocalDate, LocalDate> = if (isOneWay) {
            Pair(previousMinimumSelectionDate, maximumSelectionDate)
        } else if (isSingleSlice) {
            // Upper bound for the outbound: the return's chosen date, else the booked departure of
            // the order's last slice, else the window end.
            val lastSliceSelectedDate = uiModel.slices.lastOrNull()?.selectedDate
            val disableAfter = lastSliceSelectedDate
                ?: importOrderModel?.order?.slices?.lastOrNull()?.departureDate?.toLocalDate()
                ?: maximumSelectionDate
            Pair(
                previousMinimumSelectionDate,
                disableAfter
            )
        } else {
            // Lower bound for a later slice: the outbound's chosen date, else the booked departure
            // of the order's first slice, else the window end. In that last case nothing before
            // the end can be chosen.
            Pair(
                uiModel.slices.firstOrNull()?.selectedDate
                    ?: importOrderModel?.order?.slices?.firstOrNull()?.departureDate?.toLocalDate()
                    ?: maximumSelectionDate,
                maximumSelectionDate
            )
        }

        // A date is highlighted only when the model reports isValidAndEnable. Otherwise
        // selectionDates stays null.
        val isEnableCalendar = uiState.value.uiModel?.isValidAndEnable() == true
        val selectionDatesModel: SelectionDatesUiModel? =
            if (isEnableCalendar) {
                var outBoundSelectedDate =
                    uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate
                val inBoundSelectedDate = uiState.value.uiModel?.slices?.lastOrNull()?.selectedDate
                // For a later slice of a round trip, the highlight takes the last slice's date.
                // For the first slice or a one-way trip it keeps the first slice's date. Only a
                // start date is ever set; selectionTo stays null.
                if (!isSingleSlice && !isOneWay) {
                    outBoundSelectedDate = inBoundSelectedDate
                }
                if (outBoundSelectedDate != null) {
                    SelectionDatesUiModel(
                        selectionFrom = outBoundSelectedDate,
                        selectionTo = null
                    )
                } else {
                    null
                }
            } else {
                null
            }

        // The originally booked departure of this slice, read from its first segment. It is used
        // as the scroll target when no date is highlighted.
        val previousSelectedDate = importOrderModel?.order?.slices?.firstOrNull {
            it.id == sliceId
        }?.segments?.firstOrNull()?.departureTime?.toLocalDate()

        // The grid is bounded by the 360-day window, while the disabled range comes from
        // disableDatesPair. The scroll target prefers the highlighted date over the booked one.
        return CalendarUiModel(
            calendarYear = getCalendarYearFrom(
                startDate = previousMinimumSelectionDate,
                endDate = maximumSelectionDate,
                disableDatesModel = DisableDatesModel(
                    disableBefore = disableDatesPair.first,
                    disableAfter = disableDatesPair.second
                )
            ),
            selectionDates = selectionDatesModel,
            calendarScrollTo = selectionDatesModel?.selectionFrom ?: previousSelectedDate
        )
    }

	/**
	 * Updates the selected dates for a specific slice in the UI state.
	 */
	fun onSelectedDates(
        sliceId: String,
        selectedDates: SelectionDatesUiModel?
    ) {
        // Unknown slice ids are ignored. Only selectionFrom is stored, and a null selection clears
        // the slice's date.
        val slice = uiState.value.uiModel?.slices?.firstOrNull {
            it.flightSlice.sliceId == sliceId
        } ?: return
        // The slice found above is handed to replace as the old element, together with a copy that
        // carries the new date. The rest of the model is kept.
        _uiState.update {
            it.copy(
                uiModel = it.uiModel?.let {
                    it.copy(
                        slices = it.slices.replace(
                            old = slice,
                            new = slice.copy(
                                selectedDate = selectedDates?.selectionFrom
                            )
                        )
                    )
                }
            )
        }
    }

	/**
	 * Validates the current selections and initiates the availability search.
	 *
	 * If successful, emits [Event.GoToAvailabilitySelection].
	 * If failed, emits appropriate error or alert events.
	 */
	fun validateAndContinue() {
        // A missing or invalid model skips the search entirely and emits NoDateSelected instead.
        val isValid = uiState.value.uiModel?.isValidAndEnable() == true
        if (isValid) {
            // Loading is set before the coroutine starts, so the UI reacts at once. It is cleared
            // on both outcomes: directly on success, and through onErrorResult on failure.
            showLoading()
            viewModelScope.launch {
                // Only slices marked for change are sent. A missing order, flow id or market
                // becomes an empty string rather than stopping the request. Each slice sent here
                // is expected to carry a selected date.
                val request = ReShopAvailabilityRequest(
                    flowId = importOrderModel?.flowId ?: "",
                    marketCode = uiState.value.bkiMarket?.marketCode ?: "",
                    slices = uiState.value.uiModel?.slices?.filter {
                        it.sliceSelectedToChange()
                    }?.map { slice ->
                        val originalId = slice.flightSlice.sliceId
                        // Origin and destination come from the booked order slice with the same
                        // id, not from the UI model. If no such slice exists, both are empty
                        // strings.
                        val orderSlice =
                            importOrderModel?.order?.slices?.firstOrNull { it.id == originalId }
                        ReShopSliceRequest(
                            originalSliceId = originalId,
                            origin = orderSlice?.departureCityCode ?: "",
                            destination = orderSlice?.arrivalCityCode ?: "",
                            date = slice.selectedDate!!,
                        )
                    } ?: emptyList()
                )
                // The result is an Either. Success carries the availability, and failure carries
                // an IberiaError.
                val response = getReShopAvailabilityUseCase.execute(
                    GetReShopAvailabilityUseCase.Input(request)
                )
                when (response) {
                    is Either.Success -> {
                        val availabilityResult = response.data
                        hideLoading()
                        val isOneWayTrip = uiState.value.uiModel?.slices?.size == 1

                        // Builds one Slice per requested slice, in request order. The cities carry
                        // only their codes, with an empty country and description.
                        val newUiSlice = request.slices.map { reShopAvailabilityResponse ->
                            val isFirstSliceCalendar =
                                uiState.value.uiModel?.slices?.firstOrNull()?.flightSlice?.sliceId ==
                                        reShopAvailabilityResponse.originalSliceId
                            // This value becomes daysAfter. For the first slice of a round trip it
                            // is the gap between outbound and return, using chosen dates first and
                            // booked dates otherwise. For example, an outbound on day 5 and a
                            // return on day 12 give 7. Every other case gets 3.
                            val cabinIndex = if (!isOneWayTrip && isFirstSliceCalendar) {
                                val departureDate = uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate
                                    ?: importOrderModel?.order?.slices?.firstOrNull()?.departureDate?.toLocalDate()
                                val returnDate = uiState.value.uiModel?.slices?.lastOrNull()?.selectedDate
                                    ?: importOrderModel?.order?.slices?.lastOrNull()?.departureDate?.toLocalDate()
                                ChronoUnit.DAYS.between(departureDate, returnDate)
                            } else 3L
                            // One-way trips count from today to the chosen date. The first slice
                            // of a round trip counts from today to the outbound date. A later slice
                            // counts from outbound to return. For example, if today is the 1st and
                            // the outbound is the 20th, the first slice gets 19.
                            val daysBetweenSelectedDates = if (isOneWayTrip) {
                                ChronoUnit.DAYS.between(
                                    LocalDate.now(),
                                    uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate
                                )
                            } else if (isFirstSliceCalendar) {
                                val departureDate = uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate
                                    ?: importOrderModel?.order?.slices?.firstOrNull()?.departureDate?.toLocalDate()
                                ChronoUnit.DAYS.between(
                                    LocalDate.now(),
                                    departureDate
                                )
                            } else {
                                val departureDate = uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate
                                    ?: importOrderModel?.order?.slices?.firstOrNull()?.departureDate?.toLocalDate()
                                val returnDate = uiState.value.uiModel?.slices?.lastOrNull()?.selectedDate
                                    ?: importOrderModel?.order?.slices?.lastOrNull()?.departureDate?.toLocalDate()
                                ChronoUnit.DAYS.between(
                                    departureDate,
                                    returnDate
                                )
                            }
                            // Both day counts are Longs from ChronoUnit and are narrowed with
                            // toInt.
                            Slice(
                                date = reShopAvailabilityResponse.date,
                                daysAfter = cabinIndex.toInt(),
                                daysBefore = daysBetweenSelectedDates.toInt(),
                                origin = City(
                                    code = reShopAvailabilityResponse.origin,
                                    country = Country(""),
                                    description = ""
                                ),
                                destination = City(
                                    code = reShopAvailabilityResponse.destination,
                                    country = Country(""),
                                    description = ""
                                )
                            )
                        }

                        // The order of the checks matters. A single slice is always ONE_WAY_TRIP,
                        // and return-only is tested before outbound-only. Anything else, such as
                        // both legs changing, falls to ROUND_TRIP_CHANGE.
                        val process = when {
                            uiState.value.uiModel?.slices?.size == 1 -> AvailabilityProcess.VoluntaryFlightChange.ChangeType.ONE_WAY_TRIP
                            uiState.value.uiModel?.onlyReturnFlightChange() == true -> AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_RETURN_CHANGE
                            uiState.value.uiModel?.onlyOutboundFlightChange() == true -> AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_OUTBOUND_CHANGE
                            else -> AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_CHANGE
                        }

                        // Slices without a disableDatesModel are dropped, so this list can be
                        // shorter than the slice list. The index is still the slice's original
                        // position.
                        val disabledDateModels =
                            uiState.value.uiModel?.slices?.mapIndexedNotNull { index, slice ->
                                val disableDatesModel =
                                    slice.disableDatesModel ?: return@mapIndexedNotNull null

                                // The first slice keeps its own lower bound, or today if it has
                                // none. A later slice starts at the outbound's chosen date, else
                                // its own lower bound.
                                val disableBefore = if (index == 0) {
                                    slice.disableDatesModel?.disableBefore ?: LocalDate.now()
                                } else {
                                    uiState.value.uiModel?.slices?.firstOrNull()?.selectedDate
                                        ?: disableDatesModel.disableBefore!!
                                }

                                // One-way trips get no upper bound. The outbound is capped by the
                                // return's chosen date, else its own bound. A later slice keeps
                                // its own upper bound.
                                val disableAfter = if (isOneWayTrip) {
                                    null
                                } else {
                                    if (index == 0) {
                                        uiState.value.uiModel?.slices?.lastOrNull()?.selectedDate
                                            ?: slice.disableDatesModel?.disableAfter
                                    } else {
                                        slice.disableDatesModel?.disableAfter
                                    }
                                }

                                disableDatesModel.copy(
                                    disableBefore = disableBefore,
                                    disableAfter = disableAfter
                                )
                            } ?: emptyList()

                        val changeListType = AvailabilityProcess.VoluntaryFlightChange(
                            changeType = process,
                            disableDates = disabledDateModels
                        )

                        // Both flags are passed straight into the screen model below.
                        val isMultiPax = importOrderModel?.isMultiPax == true
                        val onlyReturnFlightChange =
                            uiState.value.uiModel?.onlyReturnFlightChange() == true

                        // The cabin is fixed to economy. Passengers are counted per type: for
                        // example, two adults and one child give two entries with counts 2 and 1.
                        // A type whose name has no PassengerType match is counted as ADULT, so it
                        // can form a second ADULT entry.
                        val availability = Availability(
                            slices = newUiSlice,
                            preferredCabin = PreferredCabinType.ECONOMY,
                            marketCode = request.marketCode,
                            passengers = importOrderModel?.passengers
                                ?.groupBy { it.passengerType }
                                ?.map {
                                    Passenger(
                                        it.value.size,
                                        runCatching { PassengerType.valueOf(it.key.name) }
                                            .getOrElse { PassengerType.ADULT }
                                    )
                                } ?: emptyList(),
                            specialDiscount = emptyList(),
                            partnerDiscount = null,
                            allowUnavailableFlights = null,
                            cugDiscount = null
                        )

                        // When only one leg of a round trip changes, the unchanged leg is passed
                        // on as already selected, with its slice id, commercial code and segment
                        // ids. One-way trips and full changes pass none.
                        val sliceSelectedModel = when (process) {
                            AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_RETURN_CHANGE -> {
                                uiState.value.uiModel?.slices?.firstOrNull()
                            }

                            AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_OUTBOUND_CHANGE -> {
                                uiState.value.uiModel?.slices?.lastOrNull()
                            }

                            else -> {
                                null
                            }
                        }?.let {
                            SelectionSliceModel(
                                sliceId = it.flightSlice.sliceId,
                                commercialCode = it.cabinInfoModel?.commercialCode,
                                segmentsId = it.flightSlice.segmentList.map { seg -> seg.segmentId }
                            )
                        }

                        // Combines the original order, the reshop request, the built Availability
                        // and the use case result. The calendar is left null, and isReturnTrip
                        // reflects a return-only change.
                        val availabilityScreenModel = AvailabilityScreenModel(
                            availabilityProcess = changeListType,
                            oneWayFlightRequested = isOneWayTrip,
                            isReturnTrip = onlyReturnFlightChange,
                            isMultiPax = isMultiPax,
                            request = availability,
                            requestReShop = request,
                            importOrderModel = importOrderModel,
                            calendar = null,
                            availability = availabilityResult,
                            selectionSliceModel = sliceSelectedModel,
                            bkiMarket = uiState.value.bkiMarket,
                            refundEmail = importOrderModel?.order?.primaryContactInfo?.refundEmail,
                        )

                        // Success ends with a single navigation event; no state besides loading
                        // changes.
                        emitEvent(Event.GoToAvailabilitySelection(availabilityScreenModel))
                    }

                    is Either.Failure -> {
                        // Failure goes to onErrorResult, which clears loading and emits an alert.
                        onErrorResult(response.error)
                    }
                }
            }
        } else {
            emitEvent(Event.NoDateSelected)
        }
    }

	/**
	 * Server error messages show their reason. Other errors show their message, or an empty string
	 * when it is null. The alert title is always empty.
	 */
	private fun onErrorResult(error: IberiaError) {
        hideLoading()
        val msg = when (error) {
            is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
            else -> error.message ?: ""
        }
        emitEvent(Event.CustomAlert("", msg))
    }

    /**
     * Sends a fixed screen name and process parameter. Each call to initialization sends it again.
     */
    private fun sendAnalyticsOnInit() {
        ibAnalyticsManager.sendViewEvent(
            screenName = "inicio",
            extraParams = mapOf(AnalyticsParameters.PROCESS_EP95 to "cambios voluntarios")
        )
    }

    /**
     * Kept in state so the UI can observe it alongside the model.
     */
    private fun showLoading() {
        _uiState.update { it.copy(loading = true) }
    }

    /**
     * Only flips loading; the model and market are left as they are.
     */
    private fun hideLoading() {
        _uiState.update { it.copy(loading = false) }
    }

    /**
     * Each event is emitted from its own coroutine, so callers never suspend. With no replay on
     * the flow, an event emitted while nothing collects is not kept for later collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

	/**
	 * Represents the UI state for the Voluntary Flight Change screen.
	 *
	 * @property loading Indicates if a loading operation is in progress.
	 * @property uiModel The main data model for the flight change UI.
	 * @property bkiMarket The active booking market/market code preference.
	 */
	data class State(
        val loading: Boolean = false,
        val uiModel: VoluntaryFlightChangeModel? = null,
        val bkiMarket: BookingMarket? = null
    )

	/**
	 * Sealed class representing one-time events emitted by the ViewModel.
	 */
	sealed class Event {
		/**
		 * Triggered when validation fails because no date was selected.
		 */
		data object NoDateSelected : Event()
		
		/**
		 * Requests navigation to the availability selection screen.
		 *
		 * @property availabilityScreenModel The populated model containing availability results.
		 */
		data class GoToAvailabilitySelection(
            val availabilityScreenModel: AvailabilityScreenModel
        ) : Event()
		
		/**
		 * Shows a custom error or information alert.
		 *
		 * @property title The title of the alert.
		 * @property msg The message body.
		 */
		data class CustomAlert(
            val title: String,
            val msg: String
        ) : Event()
    }
}
