/*
 * Drives a flight price calendar screen. It builds the initial calendar from booking search info
 * read from the parameter service, fetches prices month by month through the use case, and renders
 * them into one state flow through the state builder. Fetched months are kept in an inner cache
 * keyed by month and calendar type. Scrolling, date picks, tab switches and resets therefore
 * re-render from the cache and only fetch months that have no entry. Return-leg prices are dropped
 * whenever the departure changes, and late results for a stale type or departure are discarded.
 * init has to run first, because every other path indexes into the calendar months it builds;
 * errors and navigation go out as one-shot values on the event flow.
 */
package com.quanorex.android.features.booking.features.pricecalendar

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarMonth
import com.quanorex.android.common.core_ui.components.customcalendar.model.SelectionDatesUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.utils.indexOfDate
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarRequestModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarType
import com.quanorex.android.domain.booking.pricecalendar.usecases.GetPriceCalendarInfoUseCase
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.booking.features.pricecalendar.model.BookingSearchInfo
import com.quanorex.android.features.booking.features.pricecalendar.model.CalendarUiState
import com.quanorex.android.features.booking.features.pricecalendar.model.PriceCalendarUiStateBuilder
import com.quanorex.android.features.booking.features.pricecalendar.model.SelectedDatesInfo
import com.quanorex.android.features.booking.features.pricecalendar.model.TripTypeTab

import java.time.LocalDate
import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PriceCalendarViewModel @Inject constructor(
    private val getCalendarPricesUseCase: GetPriceCalendarInfoUseCase,
    private val priceCalendarUiStateBuilder: PriceCalendarUiStateBuilder,
    private val parameterService: ParameterService,
    private val analyticsManager: CalendarAnalyticsManager
) : ViewModel() {

    companion object {
        /**
         * Width of the loading window: init requests at least indices 0 to 3, and loadMonthsInView
         * loads one month before its start index and up to three after it.
         */
        const val MONTHS_TO_LOAD = 3
    }

    /**
     * Index of the first visible month, set by onShowingNewMonth. loadMonthsInView starts from it
     * unless the calendar type is DEPARTURE, in which case the departure's month is used instead.
     */
    private var loadedMonth = 0
    /**
     * While true, onShowingNewMonth skips month indices 0 to 3 because init has already requested
     * them. Each finished initial-load fetch overwrites this flag; see the end of
     * getCalendarPrices.
     */
    private var initialLoad = false

    // UI STATE
    private val _uiState = MutableStateFlow(CalendarUiState())
    val uiState = _uiState.asStateFlow()

    // EVENTS
    sealed class Event {
        data class Error constructor(
            val message: UiText,
            val title: UiText = UiText.StringResource(R.string.alert_title_info)
        ) : Event()

        data object GoBack : Event() {
            override fun toString(): String {
                return "GoBack"
            }
        }
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until the active collectors take it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // PRICE CACHE
    @VisibleForTesting
    inner class PriceCalendarCache {

        // Maps a month key to calendar type to prices. A null value means the month was requested
        // but has no prices yet, or its fetch failed. That entry still counts in hasInfoFor, so
        // loadMonth renders the month empty instead of fetching it again.
        val cache: MutableMap<String, MutableMap<PriceCalendarType, PriceCalendarModel?>> =
            mutableMapOf()

        // Joins the month number and the year with a slash, so each calendar month gets its own
        // key, shared by all types.
        private fun getKeyForMonth(month: CalendarMonth): String =
            "${month.monthNumber}/${month.year}"

        // Creates the month's inner map on first use. A later value for the same type replaces the
        // earlier one, which is how the null placeholder gets replaced by the fetched result.
        fun addMonth(month: CalendarMonth, type: PriceCalendarType, value: PriceCalendarModel?) {
            val key = getKeyForMonth(month)
            cache.getOrPut(key) {
                mutableMapOf()
            }[type] = value
        }

        // Yields null for a null month, for a month or type never stored, and for a stored null
        // placeholder. Callers cannot tell these cases apart; hasInfoFor does that.
        fun getMonth(month: CalendarMonth?, type: PriceCalendarType) =
            cache[month?.let { getKeyForMonth(it) } ?: ""]?.get(type)

        // Removes the key instead of setting it to null, so hasInfoFor turns false and the next
        // loadMonth for that month fetches again.
        fun removeDepartures() {
            cache.forEach {
                it.value.remove(PriceCalendarType.DEPARTURE)
            }
        }

        // Checks the key rather than the value, so a pending or failed fetch stored as null still
        // returns true.
        fun hasInfoFor(month: CalendarMonth, type: PriceCalendarType) =
            cache[getKeyForMonth(month)]?.containsKey(type) ?: false

        // True when the cache is empty or when no month holds non-null prices for this type. The
        // result is passed to the builder to choose the bottom bar currency.
        fun hasNoInfo(type: PriceCalendarType): Boolean {
            if (cache.isEmpty()) {
                return true
            }
            cache.forEach {
                if (it.value[type] != null) {
                    return false
                }
            }
            return true
        }
    }

    private val priceCalendarCache = PriceCalendarCache()

    // SEARCH INFO
    @VisibleForTesting
    val bookingSearchInfo: BookingSearchInfo? by lazy {
        // Read from the parameter service once, on first access, and reused afterwards. When it is
        // null, getCalendarPrices returns before doing anything, and the currency falls back to a
        // default Currency.
        parameterService.getValue<BookingSearchInfo?>(
            NavArgsKeys.BookingSearchInfo.key
        )
    }

    /**
     * Lets only the first reportable fetch failure raise an Error event. Nothing here sets it back
     * to true, so later failures stay silent for the life of this view model.
     */
    private var enabledMessageError = true

    /**
     * Replaces the whole state with one built from the search info, then requests the opening
     * months, flagging each fetch as an initial-load call.
     */
    fun init() {
        analyticsManager.sendView()
        _uiState.value = priceCalendarUiStateBuilder.buildInitialState(bookingSearchInfo)

        initialLoad = true

        val monthForSelectedDate =
            uiState.value.calendarUiModel.calendarYear.indexOfDate(uiState.value.calendarUiModel.calendarScrollTo)

        // Loads at least up to index 3, or further when the scroll target's month is later.
        // Example: a target at index 1 gives 3, so months 0, 1, 2 and 3 are requested; a target at
        // index 6 requests 0 through 6.
        val selectedDateIndex =
            if (monthForSelectedDate < MONTHS_TO_LOAD) {
                MONTHS_TO_LOAD
            } else {
                monthForSelectedDate
            }

        if (selectedDateIndex >= 0) {
            IntRange(0, selectedDateIndex).forEach { index ->
                getCalendarPrices(uiState.value.calendarUiModel.calendarYear[index], true)
            }
        }
    }

    /**
     * Maps the int to a tab; picking the current tab does nothing. A switch keeps the departure,
     * clears the return, scrolls to the departure, recomputes the calendar type and reloads the
     * months around the new start.
     */
    fun changeFlightType(type: Int) {
        val newTabType = TripTypeTab.fromInt(type)
        if (newTabType == uiState.value.tabType) return

        when (newTabType) {
            TripTypeTab.ONE_WAY -> {
                analyticsManager.sendCalendarLinkEvent(CalendarAnalyticsManager.CalendarLinkEvents.SELECT_ONEWAY)
            }
            TripTypeTab.ROUND_TRIP -> {
                analyticsManager.sendCalendarLinkEvent(CalendarAnalyticsManager.CalendarLinkEvents.SELECT_ROUND_TRIP)
            }
        }

        val newDateFrom = uiState.value.calendarUiModel.selectionDates?.selectionFrom
        // Only the departure survives a tab switch; when nothing is selected the selection stays
        // null.
        val newDatesSelected =
            uiState.value.calendarUiModel.selectionDates?.let {
                SelectionDatesUiModel(it.selectionFrom, null)
            }

        val newPriceCalendarTypeStatus =
            priceCalendarUiStateBuilder.getCalendarType(
                departureDate = uiState.value.calendarUiModel.selectionDates?.selectionFrom,
                tab = newTabType
            )

        _uiState.update {
            it.copy(
                calendarUiModel = it.calendarUiModel.copy(
                    selectionDates = newDatesSelected,
                    calendarScrollTo = newDateFrom
                ),
                bottomBarInfoUiModel = it.bottomBarInfoUiModel.copy(
                    departureDate = it.bottomBarInfoUiModel.departureDate,
                    returnDate = null,
                    isRoundTrip = newTabType == TripTypeTab.ROUND_TRIP
                ),
                tabType = newTabType,
                priceCalendarTypeStatus = newPriceCalendarTypeStatus
            )
        }
        loadMonthsInView()
    }

    /**
     * Picks a start index and loads from one month before it to three after it, clipped to the
     * last calendar month. Example with 12 months: start 4 loads indices 3 to 7; start 10 loads 9
     * to 11, because 13 exceeds 11. loadMonth serves each month from the cache or fetches it.
     */
    private fun loadMonthsInView() {
        val monthStart =
            if (uiState.value.priceCalendarTypeStatus == PriceCalendarType.DEPARTURE) {
                uiState.value.calendarUiModel.calendarYear.indexOfDate(uiState.value.calendarUiModel.selectionDates?.selectionFrom)
            } else {
                loadedMonth
            }
        // A start index below 1 begins at 0, so the previous month is only included when it
        // exists.
        val registerMonthStart = if (monthStart >= 1) monthStart - 1 else 0

        val tempMonthEndIndex =
            if (monthStart + MONTHS_TO_LOAD > uiState.value.calendarUiModel.calendarYear.size - 1) {
                uiState.value.calendarUiModel.calendarYear.size - 1
            } else {
                monthStart + MONTHS_TO_LOAD
            }

        IntRange(registerMonthStart, tempMonthEndIndex)
            .forEach {
                loadMonth(it)
            }
    }

    /**
     * Asks the builder whether the pick changes the departure, and applies the pick using the
     * cached prices for its month. It then reloads the months around the new start under whatever
     * calendar type the update produced.
     */
    fun onDateSelected(date: LocalDate) {
        viewModelScope.launch {
            val isDifferentDateFrom: Boolean =
                priceCalendarUiStateBuilder.isDepartureChange(date, uiState.value)

            // Return prices depend on the departure, so they are dropped whenever a different
            // departure is picked.
            if (isDifferentDateFrom) {
                priceCalendarCache.removeDepartures()
            }
            // The cache is read under the type derived from the tab, not the state's current type:
            // ONE_WAY for a one-way trip, DEPARTURE otherwise.
            val calendarTypeStatus =
                if (uiState.value.tabType == TripTypeTab.ONE_WAY) {
                    PriceCalendarType.ONE_WAY
                } else PriceCalendarType.DEPARTURE

            // The month is matched by month number only, so the first calendar month with the
            // picked date's month number supplies the prices. With no match, the builder gets null
            // prices.
            _uiState.update { state ->
                val selectedMonth =
                    uiState.value.calendarUiModel.calendarYear
                        .find { it.monthNumber == date.monthValue }

                val prices = priceCalendarCache.getMonth(selectedMonth, calendarTypeStatus)

                val currency = bookingSearchInfo?.currency ?: Currency()
                priceCalendarUiStateBuilder.updateInfoWithSelectedDate(
                    date = date,
                    uiState = state,
                    priceCalendarModel = prices,
                    currency = currency,
                    calendarType = calendarTypeStatus
                )
            }
            loadMonthsInView()
        }
    }

    /**
     * Clears every departure-dependent price before the builder rebuilds the selection from the
     * search info, so the reload that follows fetches those months again.
     */
    fun resetDates() {
        analyticsManager.sendCalendarLinkEvent(CalendarAnalyticsManager.CalendarLinkEvents.RESET_DATES)
        priceCalendarCache.removeDepartures()
        _uiState.update { state ->
            priceCalendarUiStateBuilder.updateInfoAfterReset(
                state = uiState.value,
                bookingSearchInfo = bookingSearchInfo
            )
        }
        loadMonthsInView()
    }

    /**
     * A cached month is rendered directly, and a null entry is rendered as an empty month. Only
     * months with no entry for the current type are fetched.
     */
    private fun loadMonth(monthIndex: Int) {
        val month = uiState.value.calendarUiModel.calendarYear[monthIndex]
        val monthHasInfo =
            priceCalendarCache.hasInfoFor(month, uiState.value.priceCalendarTypeStatus)

        if (monthHasInfo) {
            _uiState.update { state ->
                (priceCalendarCache.getMonth(month, uiState.value.priceCalendarTypeStatus)?.let {
                    val currency = bookingSearchInfo?.currency ?: Currency()
                    priceCalendarUiStateBuilder.addCalendarPricesToMonth(
                        state = uiState.value,
                        model = it,
                        currency = currency
                    )
                }) ?: priceCalendarUiStateBuilder.emptyMonth(
                    state = state,
                    monthToEmpty = month
                )
            }
        } else {
            getCalendarPrices(month)
        }
    }

    /**
     * Under DEPARTURE, a request is valid only for the departure's month or a later one; other
     * types always pass. Example: for a departure on the 15th, that month's first day is not after
     * it but equals its first day, so it passes. The previous month fails, and the next month is
     * after the departure, so it passes.
     */
    private fun isValidRequest(
        month: CalendarMonth,
        dateFrom: LocalDate?,
        type: PriceCalendarType
    ): Boolean {
        val monthDate = LocalDate.of(month.year.toInt(), month.monthNumber, 1)
        return when (type) {
            PriceCalendarType.DEPARTURE ->
                monthDate.isAfter(dateFrom) || monthDate.isEqual(dateFrom?.withDayOfMonth(1))
            else -> true
        }
    }

    /**
     * A result still applies only when the state's type equals the request's type and, for
     * DEPARTURE, the departure has not changed since the request. Example: picking a new departure
     * while return prices load makes the old result outdated, so it is dropped.
     */
    private fun isResultNotOutdated(type: PriceCalendarType, oldDateFrom: LocalDate?) =
        with(uiState.value) {
            if (priceCalendarTypeStatus == type &&
                (type != PriceCalendarType.DEPARTURE ||
                    oldDateFrom == calendarUiModel.selectionDates?.selectionFrom)
            ) {
                true
            } else {
                false
            }
        }

    /**
     * Returns with nothing changed when the origin or destination is missing. Otherwise it marks
     * the month as requested and shows its loading indicator. It then fetches in a coroutine and
     * writes the result only if it is still current.
     */
    private fun getCalendarPrices(month: CalendarMonth, isInitialLoadCall: Boolean = false) {
        val origin = bookingSearchInfo?.origin ?: return
        val destination = bookingSearchInfo?.destination ?: return

        // The null placeholder is stored under the state's current type before the request starts.
        // Repeated loadMonth calls for this month and type then render it empty instead of firing
        // duplicate requests.
        updateCacheAndStatus(month, null, uiState.value.priceCalendarTypeStatus)

        // Reads, copies and calls compareAndSet, retrying until no other write slipped in between,
        // so setting the loading flag never overwrites a newer state.
        while (true) {
            val oldState = _uiState.value
            val newState = oldState.copy(
                calendarUiModel = priceCalendarUiStateBuilder.changeLoadingStatusForMonth(
                    calendarModel = _uiState.value.calendarUiModel,
                    calendarMonth = month,
                    isLoading = true
                )
            )

            if (_uiState.compareAndSet(oldState, newState)) {
                break
            }
        }

        viewModelScope.launch {
            val oldDateFrom = uiState.value.calendarUiModel.selectionDates?.selectionFrom

            // The type is recomputed from the departure and tab when the coroutine starts, and it
            // is stored in state. The outdated check later compares against this value.
            val calendarTypeStatus =
                priceCalendarUiStateBuilder.getCalendarType(
                    oldDateFrom,
                    uiState.value.tabType
                )
            _uiState.update {
                it.copy(priceCalendarTypeStatus = calendarTypeStatus)
            }

            // Months before the departure's month are not requested under DEPARTURE. The loading
            // flag is cleared and the null placeholder stays in the cache.
            if (!isValidRequest(month, oldDateFrom, calendarTypeStatus)) {
                _uiState.update {
                    it.copy(
                        calendarUiModel = priceCalendarUiStateBuilder.changeLoadingStatusForMonth(
                            calendarModel = it.calendarUiModel,
                            calendarMonth = month,
                            isLoading = false
                        )
                    )
                }
                return@launch
            }

            // The departure day is combined with the current time of day; with no departure, the
            // request has no start date. The month is sent as its first day at midnight.
            val departureDate =
                oldDateFrom?.let { LocalDateTime.of(oldDateFrom, LocalDateTime.now().toLocalTime()) }
            val firstDayOfMonth = LocalDateTime.of(month.year.toInt(), month.monthNumber, 1, 0, 0)

            val request = PriceCalendarRequestModel(
                origin = origin,
                destination = destination,
                startDate = departureDate,
                month = firstDayOfMonth,
                market = bookingSearchInfo?.market ?: "ES"
            )
            val requestModel = GetPriceCalendarInfoUseCase.Input(
                request,
                calendarTypeStatus
            )
            val either = getCalendarPricesUseCase.execute(requestModel)

            var priceCalendarModel: PriceCalendarModel? = null
            // A failure leaves priceCalendarModel null, so a current result caches and renders the
            // month as empty.
            when (either) {
                is Either.Failure -> {
                    (either.error as? IberiaError)?.let {
                        // Only domain errors other than a successful empty body raise an event,
                        // and only once per view model. The error's own message is used when it is
                        // not empty, and a generic one otherwise.
                        if (enabledMessageError && it !is IberiaCoreError.SuccessfulEmptyBody) {
                            enabledMessageError = false
                            val errorMessage = it.message
                            val message = if (!errorMessage.isNullOrEmpty()) {
                                errorMessage.asUiText()
                            } else {
                                UiText.StringResource(R.string.alert_message_generic_error)
                            }
                            _event.emit(Event.Error(message))
                        }
                    }
                }
                is Either.Success -> {
                    priceCalendarModel = either.data
                }
            }

            // An outdated result is discarded entirely, including the cache write.
            if (isResultNotOutdated(calendarTypeStatus, oldDateFrom)) {
                updateCacheAndStatus(month, priceCalendarModel, calendarTypeStatus)
                while (true) {
                    val oldState = _uiState.value
                    // The builder chooses the bottom bar currency from whether any month has
                    // prices for this type, the selection, the new result, the search currency and
                    // the currency shown now. The loop retries on a concurrent write, like the
                    // loading one.
                    val currencyOfInfo = priceCalendarUiStateBuilder.updateBottomBarCurrencyInfoAfterResult(
                        priceCalendarCache.hasNoInfo(calendarTypeStatus),
                        uiState.value.calendarUiModel.selectionDates,
                        calendarTypeStatus,
                        priceCalendarModel,
                        bookingSearchInfo?.currency,
                        oldState.bottomBarInfoUiModel.currency
                    )
                    val newState = oldState.copy(
                        bottomBarInfoUiModel = oldState.bottomBarInfoUiModel.copy(
                            currency = currencyOfInfo
                        )
                    )

                    if (_uiState.compareAndSet(oldState, newState)) {
                        break
                    }
                }

                // The month's index is found by month number. initialLoad becomes true only when
                // this month sits at index 3, so whichever initial fetch finishes last decides the
                // flag. Example: if index 3 finishes last, months 0 to 3 stay skipped; if index 2
                // finishes last, the flag is false and every shown month goes through loadMonth.
                if (isInitialLoadCall) {
                    val monthIndex =
                        uiState.value.calendarUiModel.calendarYear.indexOfFirst { m ->
                            month.monthNumber == m.monthNumber
                        }

                    initialLoad =
                        monthIndex == MONTHS_TO_LOAD
                }
            }
        }
    }

    /**
     * Stores the result under the given type, then renders it: prices are added to their month,
     * and a null result empties the month.
     */
    private fun updateCacheAndStatus(
        month: CalendarMonth,
        priceModel: PriceCalendarModel?,
        type: PriceCalendarType
    ) {
        val currency = bookingSearchInfo?.currency ?: Currency()

        priceCalendarCache.addMonth(month, type, priceModel)

        _uiState.update { state ->
            (priceModel?.let {
                priceCalendarUiStateBuilder.addCalendarPricesToMonth(
                    state = state,
                    model = it,
                    currency = currency
                )
            }) ?: priceCalendarUiStateBuilder.emptyMonth(state, month)
        }
    }

    @VisibleForTesting
    internal fun setUiStateTesting(uiState: CalendarUiState) {
        // Replaces the whole state directly, bypassing the builder.
        _uiState.update { uiState }
    }

    @VisibleForTesting
    internal fun getLoadedMonth(): Int = loadedMonth

    @VisibleForTesting
    internal fun setLoadedMonth(value: Int) {
        loadedMonth = value
    }

    /**
     * Sends the analytics event, then checks the selection. A missing departure, or a missing
     * return on a round trip, raises the matching Error event and nothing is saved. Otherwise the
     * tab, departure and possibly null return are saved under the dates key before GoBack is
     * emitted.
     */
    fun onDateConfirmed() {
        viewModelScope.launch {
            analyticsManager.sendCalendarLinkEvent(CalendarAnalyticsManager.CalendarLinkEvents.SELECT_DATES)
            val dateSelection = uiState.value.calendarUiModel.selectionDates
            if (dateSelection?.selectionFrom == null) {
                _event.emit(
                    Event.Error(
                        UiText.StringResource(R.string.alert_price_calendar_departure_body),
                        UiText.StringResource(R.string.alert_price_calendar_departure_title)
                    )
                )
            } else if (dateSelection.selectionTo == null && uiState.value.tabType == TripTypeTab.ROUND_TRIP) {
                _event.emit(
                    Event.Error(
                        UiText.StringResource(R.string.alert_price_calendar_return_body),
                        UiText.StringResource(R.string.alert_price_calendar_return_title)
                    )
                )
            } else {
                parameterService.saveValue(
                    NavArgsKeys.DatesInfo.key,
                    SelectedDatesInfo(
                        uiState.value.tabType,
                        dateSelection.selectionFrom,
                        dateSelection.selectionTo
                    )
                )

                viewModelScope.launch {
                    _event.emit(Event.GoBack)
                }
            }
        }
    }

    /**
     * Records the first visible index for loadMonthsInView, then loads both the next month and the
     * first visible month. The exception is while initialLoad is true and the next index is 0 to
     * 3, the months init requests when its target lies in the first three. Example: with the flag
     * set, next index 2 does nothing, while next index 5 loads month 5 and the first visible
     * month.
     */
    fun onShowingNewMonth(nextMonthIndex: Int, firstVisibleIndex: Int) {
        loadedMonth = firstVisibleIndex
        if (!initialLoad || nextMonthIndex < 0 || nextMonthIndex >= 4) {
            loadMonth(nextMonthIndex)
            loadMonth(loadedMonth)
        }
    }
}
