/*
 * Builds the price calendar screen's state and keeps it up to date, always returning new copies
 * made with copy rather than changing the input. buildInitialState creates the months from today
 * to a day limit, the starting selection, the bottom bar texts, the help sheet and the starting
 * PriceCalendarType. When a month of prices is requested and returns, changeLoadingStatusForMonth,
 * addCalendarPricesToMonth and emptyMonth rewrite only the month whose month number and year
 * match. A tapped date goes through updateInfoWithSelectedDate, which uses isDepartureChange to
 * decide which end of the range moves. The bottom bar price text comes from getPriceInfoText or
 * getCurrencyText.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.toRegionalDateFormat
import com.quanorex.android.common.core_ui.components.bottomsheets.model.ModalInfoUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarMonth
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.SelectionDatesUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.utils.getCalendarYearFrom
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarType
import com.quanorex.android.domain.common.entities.common.Currency
import java.time.LocalDate
import javax.inject.Inject

/**
 * Holds no state besides a constant, so one instance can serve any number of screens; its
 * no-argument constructor lets the injector create it.
 */
class PriceCalendarUiStateBuilder @Inject constructor() {

    companion object {
        /**
         * Number of days the calendar reaches past today when the search info has no
         * calendarDurationInDays.
         */
        private const val CALENDAR_DAY_SIZE = 365L
    }

    fun buildInitialState(bookingSearchInfo: BookingSearchInfo?): CalendarUiState {
        val calendarUiModel = buildInitialCalendar(bookingSearchInfo)
        // With no search info the screen is treated as a round trip.
        val isRoundTrip = (bookingSearchInfo?.tripType ?: TripTypeTab.ROUND_TRIP) == TripTypeTab.ROUND_TRIP

        // The currency text starts empty and is filled only after prices have loaded or a date is
        // picked.
        val bottomBarInfoUiModel = CalendarBottomBarInfoUiModel(
            currency = null,
            departureDate = bookingSearchInfo?.departureDate
                ?.toRegionalDateFormat()
                ?.asUiText(),
            returnDate = bookingSearchInfo?.returnDate
                ?.toRegionalDateFormat()
                ?.asUiText(),
            isRoundTrip = isRoundTrip
        )

        val modalInfoInfoUiModel = ModalInfoUiModel(
            title = UiText.StringResource(R.string.title_price_calendar),
            subTitle = UiText.StringResource(R.string.label_price_calendar_help_header),
            icon = R.drawable.ic_info,
            conditions = listOf(
                UiText.StringResource(R.string.label_price_calendar_help_bullet1),
                UiText.StringResource(R.string.label_price_calendar_help_bullet2),
                UiText.StringResource(R.string.label_price_calendar_help_bullet3),
                UiText.StringResource(R.string.label_price_calendar_help_bullet4)
            )
        )

        val tripType = bookingSearchInfo?.tripType ?: TripTypeTab.ROUND_TRIP
        // A round trip that already has a departure date starts in DEPARTURE mode, otherwise in
        // BEST_COMB or ONE_WAY mode.
        val calendarType = getCalendarType(bookingSearchInfo?.departureDate, tripType)

        return CalendarUiState(
            calendarUiModel = calendarUiModel,
            bottomBarInfoUiModel = bottomBarInfoUiModel,
            modalInfoUiModel = modalInfoInfoUiModel,
            tabType = tripType,
            priceCalendarTypeStatus = calendarType
        )
    }

    @Suppress("MagicNumber")
    fun getCurrencyText(currency: Currency?): UiText {
        // When CurrencyUtils.getCurrencySymbol returns the same string as the code, the currency
        // has no separate symbol, so the text without a symbol is used.
        val textId =
            if (CurrencyUtils.getCurrencySymbol(currency?.code.orEmpty()) == currency?.code) {
                R.string.label_total_prices_no_symbol_help
            } else {
                R.string.label_total_prices_help
            }
        // Fills the placeholders in the chosen string. The code falls back to "EUR", and the
        // symbol is looked up from currency.symbol, not from the code, with "EUR" used when that
        // is null.
        return UiText.StringReplaceResource(
            resId = textId,
            patternReplace = listOf(
                UiText.StringReplaceResource.ItemToReplace(
                    pattern = "{{currency_code}}",
                    value = currency?.code ?: "EUR"
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    pattern = "{{currency_symbol}}",
                    value = CurrencyUtils.getCurrencySymbol(currency?.symbol ?: "EUR")
                )
            )
        )
    }

    /**
     * Same symbol or no-symbol choice as getCurrencyText, but the text also contains the total
     * amount.
     */
    fun getPriceInfoText(amount: Int, currency: Currency): UiText {
        val textId =
            if (CurrencyUtils.getCurrencySymbol(currency.code.orEmpty()) == currency.code) {
                R.string.label_total_prices_no_symbol_complete
            } else {
                R.string.label_total_prices_complete
            }
        return UiText.StringReplaceResource(
            resId = textId,
            patternReplace = listOf(
                UiText.StringReplaceResource.ItemToReplace(
                    pattern = "{{currency_code}}",
                    value = currency.code ?: "EUR"
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    pattern = "{{currency_symbol}}",
                    value = CurrencyUtils.getCurrencySymbol(currency.symbol ?: "EUR")
                ),
                UiText.StringReplaceResource.ItemToReplace(
                    pattern = "{{amount}}",
                    value =
                    if (currency.isLongCurrency()) {
                        // Only long currencies are formatted here; every other currency shows the
                        // bare integer, with no symbol added to the amount.
                        getFormattedPrice(amount, currency)
                    } else {
                        amount.toString()
                    }
                )
            )
        )
    }

    /**
     * The visible range and the enabled range share the same bounds, today and today plus the
     * duration. For example, on 2024-01-01 with the default 365 days the end is 2024-12-31,
     * because 2024 is a leap year.
     */
    private fun buildInitialCalendar(bookingSearchInfo: BookingSearchInfo?): CalendarUiModel {
        val dateNow = LocalDate.now()
        val calendarMonths =
            dateNow
                .plusDays(bookingSearchInfo?.calendarDurationInDays?.toLong() ?: CALENDAR_DAY_SIZE)
        // There is a selection only when a departure date exists; the return date may still be
        // null, which leaves an open range.
        val selectionDates =
            if (bookingSearchInfo != null && bookingSearchInfo.departureDate != null) {
                SelectionDatesUiModel(
                    bookingSearchInfo.departureDate,
                    bookingSearchInfo.returnDate
                )
            } else {
                null
            }

        // The calendar opens scrolled to the selected departure date, or to its default position
        // when nothing is selected.
        return CalendarUiModel(
            calendarYear = getCalendarYearFrom(
                startDate = dateNow,
                endDate = calendarMonths,
                disableDatesModel = DisableDatesModel(dateNow, calendarMonths)
            ),
            calendarScrollTo = selectionDates?.selectionFrom,
            selectionDates = selectionDates
        )
    }

    /**
     * Round trip with a departure date gives DEPARTURE, round trip without one gives BEST_COMB,
     * and any other tab gives ONE_WAY.
     */
    fun getCalendarType(
        departureDate: LocalDate? = null,
        tab: TripTypeTab
    ): PriceCalendarType {
        return if (tab == TripTypeTab.ROUND_TRIP && departureDate != null) {
            PriceCalendarType.DEPARTURE
        } else if (tab == TripTypeTab.ROUND_TRIP) {
            PriceCalendarType.BEST_COMB
        } else {
            PriceCalendarType.ONE_WAY
        }
    }

    /**
     * Sets the loading flag on every real day of the month that matches on month number and year.
     * Filler cells, which have an empty dayNumber, are left alone. If no month matches, the list
     * comes back unchanged.
     */
    fun changeLoadingStatusForMonth(
        calendarModel: CalendarUiModel,
        calendarMonth: CalendarMonth,
        isLoading: Boolean
    ) =
        calendarModel.copy(
            calendarYear = calendarModel.calendarYear.map { monthModel ->
                if (monthModel.monthNumber == calendarMonth.monthNumber &&
                    monthModel.year == calendarMonth.year
                ) {
                    monthModel.copy(
                        days = monthModel.days.map { day ->
                            if (day.dayNumber.isEmpty()) {
                                day
                            } else {
                                day.copy(loading = isLoading)
                            }
                        }
                    )
                } else {
                    monthModel
                }
            }
        )

    @Suppress("LoopWithTooManyJumpStatements")
    fun addCalendarPricesToMonth(
        state: CalendarUiState,
        model: PriceCalendarModel,
        currency: Currency
    ): CalendarUiState {
        // The price result is tied to a month through its startDate. If startDate is null or falls
        // outside the calendar, nothing matches and every month is returned as it was.
        val monthFound =
            state.calendarUiModel.calendarYear.find { calendarMonth ->
                calendarMonth.monthNumber == model.startDate?.monthValue &&
                    calendarMonth.year.toInt() == model.startDate?.year
            }

        // The lowest price among offers that have one, or null when none has a price. Every day
        // whose offer equals it is marked as best price, so ties mark several days.
        val minPrice: Int? =
            model.offers.filter { it.price != null }.minByOrNull { it.price ?: 0 }?.price

        return state.copy(
            calendarUiModel = state.calendarUiModel.copy(
                calendarYear = state.calendarUiModel.calendarYear.map { monthModel ->
                    if (monthFound != null) {
                        if (monthModel.monthNumber == monthFound.monthNumber &&
                            monthModel.year == monthFound.year
                        ) {
                            // monthFound is the same month as monthModel here, so copying either
                            // one gives the same result.
                            monthFound.copy(
                                days = monthFound.days.map { calendarDay ->
                                    if (calendarDay.dayNumber.isNotEmpty()) {
                                        // Only real days are looked up, because getOfferForDay and
                                        // updateDayInfo read dayNumber as a number.
                                        val offer = getOfferForDay(
                                            model = model,
                                            priceCalendarTypeStatus = state.priceCalendarTypeStatus,
                                            day = calendarDay
                                        )

                                        updateDayInfo(
                                            state = state,
                                            day = calendarDay,
                                            offer = offer,
                                            minPrice = minPrice,
                                            currency = currency
                                        )
                                    } else {
                                        calendarDay
                                    }
                                }
                            )
                        } else {
                            monthModel
                        }
                    } else {
                        monthModel
                    }
                }
            )
        )
    }

    @Suppress("ComplexCondition")
    private fun updateDayInfo(
        state: CalendarUiState,
        day: CalendarDay,
        offer: PriceCalendarModel.Offer?,
        minPrice: Int?,
        currency: Currency
    ): CalendarDay {
        // Departure day already picked (and not also the return day): its price is hidden
        val isSelectedDay =
            state.calendarUiModel.selectionDates?.selectionFrom?.dayOfMonth ==
                day.dayNumber.toInt() &&
                state.calendarUiModel.selectionDates?.selectionTo?.dayOfMonth !=
                day.dayNumber.toInt()
        // The picked departure day hides its price only in DEPARTURE mode.
        val isRead = isSelectedDay && state.priceCalendarTypeStatus == PriceCalendarType.DEPARTURE
        // A hidden price is treated like a missing offer for the label, but the status below still
        // follows the offer.
        val price = if (offer == null || isRead) null else offer.price

        // isPriceNotAvailable marks a day that has an offer without a price, unless that day is
        // the hidden departure day.
        return day.copy(
            dayLowestPrice = price?.let { getFormattedPrice(it, currency) }?.asUiText(),
            isPriceNotAvailable = !isRead && offer != null && offer.price == null,
            status = when {
                // A priced day that was disabled becomes selectable. A day with an offer keeps its
                // status. A day without an offer stays OutOfRange if it was, and otherwise becomes
                // Disable. For example, a NoSelected day with no offer turns into Disable.
                offer != null && day.status == DaySelectedStatus.Disable -> {
                    DaySelectedStatus.NoSelected
                }
                offer != null -> {
                    day.status
                }
                day.status == DaySelectedStatus.OutOfRange -> {
                    DaySelectedStatus.OutOfRange
                }
                else -> {
                    DaySelectedStatus.Disable
                }
            },
            isBestPrice = minPrice != null && offer?.price == minPrice,
            loading = false
        )
    }

    /**
     * USD, GBP and EUR get their symbol in front of the number, so "€" and 120 give "€120". Long
     * currencies are shortened with CurrencyUtils.getValueAsMultiplier, and all others show the
     * plain integer.
     */
    private fun getFormattedPrice(price: Int, currency: Currency): String =
        if (listOf("USD", "GBP", "EUR").contains(currency.code)) {
            currency.symbol + price.toString()
        } else if (currency.isLongCurrency()) {
            CurrencyUtils.getValueAsMultiplier(price.toDouble(), currency)
        } else {
            price.toString()
        }

    /**
     * The checks run in order. noInfo clears the text, and a missing result keeps the old one. The
     * text is rebuilt only when selectionFrom or selectionTo falls in the result's month, which is
     * checked by moving both to the first of the month. For example, 2024-05-17 and a startDate in
     * May 2024 both become 2024-05-01. In every other case the previous text is kept.
     */
    fun updateBottomBarCurrencyInfoAfterResult(
        noInfo: Boolean,
        dates: SelectionDatesUiModel?,
        calendarType: PriceCalendarType,
        priceCalendarModel: PriceCalendarModel?,
        currency: Currency?,
        previousValue: UiText?
    ): UiText? = when {
        noInfo -> null
        priceCalendarModel == null -> previousValue
        dates?.selectionFrom
            ?.withDayOfMonth(1)
            ?.isEqual(priceCalendarModel.startDate?.withDayOfMonth(1)?.toLocalDate()) == true ||
            dates?.selectionTo
                ?.withDayOfMonth(1)
                ?.isEqual(priceCalendarModel.startDate?.withDayOfMonth(1)?.toLocalDate()) == true ->
            if (dates != null) {
                // A null currency is replaced by a default Currency(), so the texts below fall
                // back to their "EUR" defaults.
                getPriceInfoForDateFromPriceModel(
                    dates,
                    calendarType,
                    priceCalendarModel,
                    currency ?: Currency()
                )
            } else {
                previousValue
            }
        else -> previousValue
    }

    /**
     * departureOffer is matched by return date against selectionTo, and returnOffer by departure
     * date against selectionFrom. DEPARTURE mode shows returnOffer's price, and BEST_COMB shows
     * departureOffer's price. ONE_WAY, or a missing price, falls back to the general currency
     * text.
     */
    private fun getPriceInfoForDateFromPriceModel(
        dates: SelectionDatesUiModel,
        calendarType: PriceCalendarType,
        priceCalendarModel: PriceCalendarModel,
        currency: Currency
    ): UiText {
        val departureOffer = dates.selectionTo?.let {
            findReturn(
                priceCalendarModel.offers,
                it
            )
        }
        val departurePrice = departureOffer?.price
        val returnOffer = find(
            priceCalendarModel.offers,
            dates.selectionFrom
        )
        val returnPrice = returnOffer?.price
        return when {
            calendarType == PriceCalendarType.DEPARTURE && returnPrice != null ->
                getPriceInfoText(returnPrice, currency)
            calendarType == PriceCalendarType.BEST_COMB && departurePrice != null ->
                getPriceInfoText(departurePrice, currency)
            else ->
                getCurrencyText(currency)
        }
    }

    /**
     * Picks the first offer whose day of month equals the cell's day. ONE_WAY and BEST_COMB
     * compare departure dates, and DEPARTURE compares return dates. In DEPARTURE mode an offer
     * without a return date yields false, which never equals an Int. An empty dayNumber becomes 0,
     * which matches no date because days of month start at 1.
     */
    private fun getOfferForDay(
        model: PriceCalendarModel,
        priceCalendarTypeStatus: PriceCalendarType,
        day: CalendarDay
    ) =
        when (priceCalendarTypeStatus) {
            PriceCalendarType.ONE_WAY, PriceCalendarType.BEST_COMB -> {
                model.offers
                    .find { offerModel ->
                        offerModel.departureDate.dayOfMonth ==
                            day.dayNumber.ifEmpty { "0" }.toInt()
                    }
            }
            PriceCalendarType.DEPARTURE -> {
                model.offers.find { offerModel ->
                    (offerModel.returnDate?.dayOfMonth ?: false) ==
                        day.dayNumber.ifEmpty { "0" }.toInt()
                }
            }
        }

    /**
     * Undoes addCalendarPricesToMonth for one month. It clears prices, flags and loading, and
     * turns Disable back into NoSelected so the days can be picked again. Unlike the price update,
     * filler cells are rewritten too.
     */
    fun emptyMonth(state: CalendarUiState, monthToEmpty: CalendarMonth): CalendarUiState {
        val targetMonth = state.calendarUiModel.calendarYear.find { calendarMonth ->
            calendarMonth.monthNumber == monthToEmpty.monthNumber &&
                calendarMonth.year.toInt() == monthToEmpty.year.toInt()
        }

        return state.copy(
            calendarUiModel = state.calendarUiModel.copy(
                calendarYear = state.calendarUiModel.calendarYear.map { calendarMonth ->
                    if (targetMonth != null) {
                        if (calendarMonth.monthNumber == targetMonth.monthNumber &&
                            calendarMonth.year == targetMonth.year
                        ) {
                            targetMonth.copy(
                                days = targetMonth.days.map { calendarDay ->
                                    calendarDay.copy(
                                        dayLowestPrice = null,
                                        isPriceNotAvailable = false,
                                        status = when (calendarDay.status) {
                                            DaySelectedStatus.Disable ->
                                                DaySelectedStatus.NoSelected
                                            else ->
                                                calendarDay.status
                                        },
                                        isBestPrice = false,
                                        loading = false
                                    )
                                }
                            )
                        } else {
                            calendarMonth
                        }
                    } else {
                        calendarMonth
                    }
                }
            )
        )
    }

    /**
     * Applies a tap to the selection. On the ONE_WAY tab the tap becomes the only date. Otherwise
     * isDepartureChange decides: when it is true, the tap becomes the departure and the return is
     * kept. When it is false on a round trip, the departure is kept and the tap becomes the
     * return. For example, with the range from 10 June to none, tapping 15 June gives 10 to 15
     * June.
     */
    @Suppress("ComplexMethod")
    fun updateInfoWithSelectedDate(
        date: LocalDate,
        uiState: CalendarUiState,
        priceCalendarModel: PriceCalendarModel?,
        currency: Currency,
        calendarType: PriceCalendarType
    ): CalendarUiState {
        val isDepartureChange = isDepartureChange(date, uiState)
        val fromDate = if (!isDepartureChange && uiState.tabType != TripTypeTab.ONE_WAY) {
            uiState.calendarUiModel.selectionDates?.selectionFrom
        } else {
            date
        }
        val toDate = when {
            uiState.tabType == TripTypeTab.ONE_WAY -> null

            isDepartureChange || uiState.tabType != TripTypeTab.ROUND_TRIP -> {
                uiState.calendarUiModel.selectionDates?.selectionTo
            }
            else -> date
        }
        // If there is no departure date, the selection starts today, but the bottom bar below
        // still uses the possibly null fromDate.
        val newSelection = SelectionDatesUiModel(
            fromDate ?: LocalDate.now(),
            toDate
        )

        return uiState.copy(
            calendarUiModel = uiState.calendarUiModel.copy(
                selectionDates = newSelection
            ),
            bottomBarInfoUiModel = uiState.bottomBarInfoUiModel.copy(
                currency = if (priceCalendarModel != null) {
                    // getPriceInfoForDateFromPriceModel always returns a text, so the old currency
                    // text survives only when no price result is loaded.
                    getPriceInfoForDateFromPriceModel(
                        newSelection,
                        calendarType,
                        priceCalendarModel,
                        currency
                    )
                } else {
                    null
                } ?: uiState.bottomBarInfoUiModel.currency,
                departureDate = fromDate
                    ?.toRegionalDateFormat()
                    ?.asUiText(),
                returnDate = toDate
                    ?.toRegionalDateFormat()
                    ?.asUiText(),
                isRoundTrip = uiState.tabType == TripTypeTab.ROUND_TRIP
            ),
            priceCalendarTypeStatus = calendarType
        )
    }

    /**
     * The tap moves the departure in ONE_WAY mode, when no departure is set, or when the tapped
     * date comes before the current departure or return. For example, with 10 to 20 June, tapping
     * 15 June is a departure change, because 20 June is after the tapped date.
     */
    fun isDepartureChange(
        date: LocalDate,
        uiState: CalendarUiState
    ) = uiState.priceCalendarTypeStatus == PriceCalendarType.ONE_WAY ||
        uiState.calendarUiModel.selectionDates?.selectionFrom == null ||
        (
            uiState.calendarUiModel.selectionDates?.selectionFrom?.isAfter(date) == true ||
                uiState.calendarUiModel.selectionDates?.selectionTo?.isAfter(date) == true
            )

    /**
     * Clears the selection and both bottom bar dates. It shows the general currency text from the
     * search info, or UiText.Empty without it, and resets the mode to BEST_COMB for round trips
     * and ONE_WAY otherwise.
     */
    fun updateInfoAfterReset(
        state: CalendarUiState,
        bookingSearchInfo: BookingSearchInfo?
    ): CalendarUiState = state.copy(
        calendarUiModel = state.calendarUiModel.copy(
            selectionDates = null
        ),
        bottomBarInfoUiModel = state.bottomBarInfoUiModel.copy(
            currency = bookingSearchInfo
                ?.let { getCurrencyText(it.currency) }
                ?: UiText.Empty,
            departureDate = null,
            returnDate = null
        ),
        priceCalendarTypeStatus = if (state.tabType.value == TripTypeTab.ROUND_TRIP.value) {
            PriceCalendarType.BEST_COMB
        } else {
            PriceCalendarType.ONE_WAY
        }
    )

    /**
     * Matches on day of month and year only, so within one result the month is not compared.
     */
    private fun find(
        calendarOffers: List<PriceCalendarModel.Offer>,
        date: LocalDate
    ) = calendarOffers.find { offerModel ->
        offerModel.departureDate.dayOfMonth == date.dayOfMonth &&
            offerModel.departureDate.year == date.year
    }

    /**
     * Same matching as find, but on the return date. An offer without a return date never matches,
     * because its null day is compared with a non-null Int.
     */
    private fun findReturn(
        calendarOffers: List<PriceCalendarModel.Offer>,
        date: LocalDate
    ) = calendarOffers.find { offerModel ->
        offerModel.returnDate?.dayOfMonth == date.dayOfMonth &&
            offerModel.returnDate?.year == date.year
    }
}
