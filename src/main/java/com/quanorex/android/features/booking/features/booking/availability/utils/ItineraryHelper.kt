/*
 * Builds the data for the flight availability screen from search results and the current filter
 * state. getCarouselDates picks the dates for a date ribbon, and getCarrouselList turns those
 * dates into labelled items with prices. The cabin tab, discount and range helpers supply the
 * inputs that getSlicesToShow later uses to reduce, sort, filter and map slices into flight cards.
 * The request helpers copy a search request with a newly chosen date. The object keeps no state
 * between calls, so the helpers can be called in any order.
 */
package com.quanorex.android.features.booking.features.booking.availability.utils

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.isAfterHourMin
import com.quanorex.android.common.common.utils.extension.isBeforeHourMin
import com.quanorex.android.common.common.utils.extension.showAsHourMin
import com.quanorex.android.common.common.utils.extension.toFloatHourMinute
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.flight.availability.AvailabilityFlightInfoSectionUiModel
import com.quanorex.android.common.core_ui.components.card.flight.availability.AvailabilityFlightUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.components.discount.DiscountContentModel
import com.quanorex.android.common.core_ui.components.filter.FilterByDiscountType
import com.quanorex.android.common.core_ui.components.filter.FilterByStopOver
import com.quanorex.android.common.core_ui.components.filter.SortingType
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.features.booking.features.booking.availability.components.carousel.CarouselAvailabilityCalendarItem
import com.quanorex.android.features.booking.features.booking.availability.components.filter.FilterState
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.roundToInt

object ItineraryHelper {

    /**
     * Number of days shown on each side of the requested date, so a ribbon with no disabled dates
     * has 3 + 1 + 3 = 7 entries.
     */
    const val DAYS_FOR_RIBBON_DEFAULT: Int = 3

    /**
     * Returns an empty list when no date is requested. Both bounds are inclusive, and a null
     * disableAfter means there is no upper limit. Example: a request for the 10th with
     * disableBefore on the 9th and no disableAfter gives the 9th through the 13th.
     */
    fun getCarouselDates(
        requestedDate: LocalDate?,
        disableDatesModel: DisableDatesModel
    ): List<LocalDate> {
        val datesToShow: MutableList<LocalDate> = mutableListOf()

        if (requestedDate == null) {
            return datesToShow
        }

        // Days before are added nearest first (9th, 8th, 7th), so the sort at the end is needed to
        // put the list in calendar order.
        for (daysBefore in 1..DAYS_FOR_RIBBON_DEFAULT) {
            requestedDate.minusDays(daysBefore.toLong()).let {
                if (it.isAfter(disableDatesModel.disableBefore) || it.isEqual(disableDatesModel.disableBefore)) {
                    datesToShow.add(it)
                }
            }
        }
        datesToShow.add(requestedDate)
        for (daysAfter in 1..DAYS_FOR_RIBBON_DEFAULT) {
            requestedDate.plusDays(daysAfter.toLong()).let {
                disableDatesModel.disableAfter.also { afterDate ->
                    if (afterDate == null || it.isBefore(afterDate) || it.isEqual(afterDate)) {
                        datesToShow.add(it)
                    }
                }
            }
        }
        datesToShow.sort()

        return datesToShow
    }

    /**
     * Produces one item per input date in the same order. The price comes from the first ribbon
     * row whose boundDate matches. A null calendar, a missing row or a zero total leaves an empty
     * price string.
     */
    fun getCarrouselList(
        calendar: ItineraryCalendarRibbonModel?,
        datesToShow: List<LocalDate>
    ): List<CarouselAvailabilityCalendarItem> {
        val boundRow = calendar?.boundRow

        val calendarItems = mutableListOf<CarouselAvailabilityCalendarItem>()

        datesToShow.forEach { date ->
            val formattedDate = date.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
            var price = ""

            if (boundRow != null) {
                val avaibilityModel = boundRow.firstOrNull {
                    it.boundDate == date
                }

                avaibilityModel?.let {
                    // A total of exactly 0.0 is treated as "no price", so the item shows no amount
                    // rather than a formatted zero.
                    if (it.adultPrice.total != 0.0) {
                        // The double goes through its string form, so the BigDecimal holds the
                        // decimal text that is printed (for example 89.99) and not the exact
                        // binary value of the double.
                        val priceValue = it.adultPrice.total.toString().toBigDecimal()
                        price = CurrencyUtils.getAsString(
                            amount = priceValue,
                            currencyCode = it.adultPrice.currencyString,
                            currencies = calendar.contextMetadata.currencies,
                            shouldShowDecimals = false
                        ) ?: ""
                    }
                }
            }

            val calendarItem = CarouselAvailabilityCalendarItem(formattedDate, price)
            calendarItems.add(calendarItem)
        }

        return calendarItems
    }

    /**
     * Collects every fare family from every segment of every offer and sorts them by descending
     * priority. It then keeps one entry per distinct pair of upper-cased cabin description and
     * cabin colour. groupBy keeps keys in the order it first meets them, so each tab appears in
     * the position of its highest-priority fare family. A null origin gives no tabs.
     */
    fun getCabinTabsToShow(origin: AvailabilityResult.OriginDestination?): List<Pair<String, Color>> {
        return origin?.slices?.map { slice ->
            slice.offers.flatMap { offer ->
                offer.segments.mapNotNull { segment ->
                    segment.fareFamily
                }
            }
        }?.flatten()
            ?.sortedByDescending { it.priority }
            ?.groupBy(
                keySelector = { model ->
                    Pair(
                        model.cabinDescription.uppercase(Locale.ROOT),
                        CabinColor.getFromString(model.cabinType).color
                    )
                }
            )?.keys?.toList() ?: listOf()
    }

    /**
     * Builds one discount selector per market discount type and skips discounts whose type is
     * null. For the "RES" and "LGF" types, a "NONE" option is placed first. The selected index
     * points to the applied code when it is found in the list and is 0 otherwise. Example: RES
     * codes A and B with B applied give NONE, A, B and selected 2.
     */
    fun getSpecialDiscountList(
        marketDiscounts: List<BookingMarketDiscount>?,
        specialDiscountApplied: List<AvailabilityResult.SpecialDiscountApplied>?
    ): List<DiscountContentModel> {
        if (marketDiscounts == null) return listOf()

        val groupedByType = marketDiscounts.groupBy { it.type }

        return mutableListOf<DiscountContentModel>().apply {
            groupedByType.forEach { discount ->
                val type = discount.key ?: return@forEach
                val selectedCode = specialDiscountApplied?.firstOrNull { it.type == type }?.discountType

                val discounts = discount.value.map {
                    DiscountContentModel.DiscountModel(
                        code = it.code,
                        description = it.description.asUiText()
                    )
                }.toMutableList().apply {
                    val noneText = when (type) {
                        "RES" -> UiText.StringResource(R.string.label_none_resident)
                        "LGF" -> UiText.StringResource(R.string.label_none_large_family)
                        else -> null
                    }
                    // The "none" option goes first in the list
                    noneText?.let {
                        add(
                            0,
                            DiscountContentModel.DiscountModel(
                                code = "NONE",
                                description = noneText
                            )
                        )
                    }
                }

                // Index 0 is the default, which is the "NONE" option for RES and LGF and the first
                // market code for other types.
                var selectedCodeIndex = 0
                selectedCode?.let { currentSelectedCode ->
                    discounts.indexOfFirst { it.code == currentSelectedCode }.takeIf { it > -1 }?.let {
                        selectedCodeIndex = it
                    }
                }

                this.add(
                    DiscountContentModel(
                        type = type,
                        list = discounts,
                        selected = selectedCodeIndex
                    )
                )
            }
        }
    }

    /**
     * The slider range runs from the earliest to the latest departure time of day, as floats from
     * toFloatHourMinute. With a single slice, start and end are equal. When there are no slices, a
     * default of 7f..16f is used.
     */
    fun getDepartureRange(originDestination: AvailabilityResult.OriginDestination): ClosedFloatingPointRange<Float> {
        val slices = originDestination.slices
        return if (slices.isNotEmpty()) {
            slices
                .map { it.departureDateTime.toFloatHourMinute() }
                .let { rangeList ->
                    rangeList.min()..rangeList.max()
                }
        } else {
            7f..16f
        }
    }

    /**
     * Works like getDepartureRange but uses arrival times, with a default of 16f..23f when there
     * are no slices.
     */
    fun getArrivalRange(originDestination: AvailabilityResult.OriginDestination): ClosedFloatingPointRange<Float> {
        val slices = originDestination.slices
        return if (slices.isNotEmpty()) {
            slices
                .map { it.arrivalDateTime.toFloatHourMinute() }
                .let { rangeList ->
                    rangeList.min()..rangeList.max()
                }
        } else {
            16f..23f
        }
    }

    /**
     * Rounds each per-passenger total to the nearest whole number before taking the minimum and
     * maximum across all offers of all slices. Example: totals of 99.6 and 150.2 give 100f..150f.
     * Returns null when there are no slices.
     */
    fun getPriceRange(originDestination: AvailabilityResult.OriginDestination): ClosedFloatingPointRange<Float>? {
        val slices = originDestination.slices
        return if (slices.isNotEmpty()) {
            slices.minOf { slice -> slice.offers.minOf { it.perPassengerPrice.total.roundToInt() } }.toFloat()..
                slices.maxOf { slice -> slice.offers.maxOf { it.perPassengerPrice.total.roundToInt() } }.toFloat()
        } else {
            null
        }
    }

    /**
     * Runs the data through several stages: keep each slice's cheapest offer in the selected
     * cabin, sort, apply filters only when any are selected, then map to card models. A null
     * originDestination gives an empty list.
     */
    fun getSlicesToShow(
        selectedTab: Int,
        filterState: FilterState,
        originDestination: AvailabilityResult.OriginDestination?,
        tabsToShow: List<Pair<String, Color>>?,
        currencies: List<Currency>,
        toggleAvailabilityDiscountedPrice: Boolean = false
    ): List<AvailabilityFlightUiModel> {
        // The selected tab's description is written here during the mapping and read again in the
        // cheapestFlight check. When there are no slices, the mapping never runs and the value
        // stays "".
        var cabinsTab: String? = ""

        return originDestination?.slices
            ?.map { slice ->
                cabinsTab = tabsToShow?.getOrNull(selectedTab)?.first
                // Each slice keeps only its cheapest offer by trip price among offers whose first
                // segment's upper-cased cabin description equals the tab. Slices with no such
                // offer become null and are dropped by the next step. As a result, every slice
                // after this point has exactly one offer.
                slice.offers.filter { offer ->
                    offer.segments.firstOrNull()?.fareFamily?.cabinDescription?.uppercase(Locale.ROOT) == cabinsTab
                }.minByOrNull {
                    it.tripPrice.total
                }?.let { offer ->
                    slice.copy(offers = listOf(offer))
                }
            }
            ?.mapNotNull { it }
            .let { slices ->
                when (filterState.sorting) {
                    SortingType.DEPARTURE -> slices?.sortedBy { it.departureDateTime }
                    SortingType.ARRIVAL -> slices?.sortedBy { it.arrivalDateTime }
                    // Because of the reduction above, minOf here only reads the single remaining
                    // offer's trip price.
                    SortingType.PRICE -> slices?.sortedBy { it.offers.minOf { offer -> offer.tripPrice.total } }
                    SortingType.DURATION -> slices?.sortedBy { it.duration }
                    else -> slices
                }
            }
            ?.let { slices ->
                if (filterState.filtersSelected.isNotEmpty()) {
                    // A slice is kept only if every check passes. The price check (when a range is
                    // set) must hold for at least one offer. Departure and arrival times of day
                    // must fall within the selected ranges. The stopover choice must match. When
                    // AVIOS is selected, the slice must be cashAvios. When SANTANDER is selected,
                    // some offer must have a dumbo discount applied.
                    slices.filter { slice ->
                        slice.offers.any { offer ->
                            if (filterState.selectedPriceRange != null) {
                                // Both prices and bounds are rounded before comparing, and both
                                // ends are inclusive. For a range of 99.6..150.2, a per-passenger
                                // price of 99.5 is kept because 100 >= 100.
                                offer.perPassengerPrice.total.roundToInt() >= filterState.selectedPriceRange.start.roundToInt() &&
                                    offer.perPassengerPrice.total.roundToInt() <= filterState.selectedPriceRange.endInclusive.roundToInt()
                            } else {
                                true
                            }
                        } && slice.departureDateTime.isAfterHourMin(filterState.selectedDepartureRange.start.showAsHourMin()) &&
                            slice.departureDateTime.isBeforeHourMin(filterState.selectedDepartureRange.endInclusive.showAsHourMin()) &&
                            slice.arrivalDateTime.isAfterHourMin(filterState.selectedArrivalRange.start.showAsHourMin()) &&
                            slice.arrivalDateTime.isBeforeHourMin(filterState.selectedArrivalRange.endInclusive.showAsHourMin()) &&
                            when (filterState.stopOverFilter) {
                                FilterByStopOver.DIRECT -> slice.stopsNumber == 0
                                FilterByStopOver.WITH_STOPOVER -> slice.stopsNumber != 0
                                FilterByStopOver.ALL -> true
                            } &&
                            if (filterState.discountFilter?.contains(FilterByDiscountType.AVIOS) == true) {
                                slice.cashAvios
                            } else {
                                true
                            } &&
                            if (filterState.discountFilter?.contains(FilterByDiscountType.SANTANDER) == true) {
                                slice.offers.any { offer -> offer.discountsApplied.discounts.any { discount -> discount.dumboApplied() } }
                            } else {
                                true
                            }
                    }
                } else {
                    slices
                }
            }?.let { slices ->
                val cheapestOfferIds: List<Pair<String, String>> =
                    getCheapestOfferIdFromSlices(originDestination?.slices)
                // Each card takes its price, cabin type, currency and discount flags from the
                // slice's first, and only, offer.
                slices.map { slice ->
                    AvailabilityFlightUiModel(
                        id = slice.sliceId,
                        infoSectionUiModel = AvailabilityFlightInfoSectionUiModel(
                            departureTime = slice.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                            departureCityCode = slice.getDepartureAirportCode() ?: "",
                            arrivalTime = slice.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                            arrivalCityCode = slice.getArrivalAirportCode() ?: "",
                            plusDays = ChronoUnit.DAYS.between(
                                slice.departureDateTime.toLocalDate(),
                                slice.arrivalDateTime.toLocalDate()
                            ).toInt(),
                            duration = slice.duration,
                            stopovers = slice.stopsNumber,
                            carriers = slice.offers.map { offer ->
                                offer.segments.map { segment ->
                                    Pair(
                                        segment.flight.operationalCarrier.code,
                                        segment.flight.operationalCarrier.name
                                    )
                                }.distinctBy {
                                    // Carriers are de-duplicated by code within each offer and
                                    // then flattened into one list.
                                    it.first
                                }
                            }.flatten(),
                            flightInfoUiModel = FlightInfoUIMapper.createFlightInfoUiModel(listOf(slice.getFlightInfo())),

                            showCorporateDiscount = slice
                                .offers
                                .firstOrNull()
                                ?.specialDiscountsApplied
                                ?.any {
                                    it.corporateApplied()
                                } ?: false,

                            showSantanderDiscount = (slice.isCompanyFlight && slice.offers.firstOrNull()?.discountsApplied?.discounts?.any {
                                it.dumboApplied()
                            } ?: false),

                            showIberiaCardsDiscount = (
                                slice.isCompanyFlight &&
                                    slice
                                        .offers
                                        .firstOrNull()
                                        ?.discountsApplied
                                        ?.discounts
                                        ?.any {
                                            it.iberiaCardsApplied()
                                        } ?: false
                                ),

                            showUniversityCardsDiscount = (
                                slice.isCompanyFlight &&
                                    slice
                                        .offers
                                        .firstOrNull()
                                        ?.discountsApplied
                                        ?.discounts
                                        ?.any { it.universityApplied() } ?: false
                                )
                        ),
                        amount = slice.offers.firstOrNull()
                            ?.let { it.getPriceModel(currencies, toggleAvailabilityDiscountedPrice) }
                            ?: UiPrice.EmptyPrice,
                        classType = slice.offers.firstOrNull()?.segments?.firstOrNull()?.fareFamily?.cabinType ?: "",
                        showLabelSelection = false,
                        showAsAviosPrice = false,
                        showOnlyPrice = true,
                        longCurrencyString = slice.offers.firstOrNull()?.perPassengerPrice?.let {
                            // A currency string is passed only for currencies that isLongCurrency
                            // reports. For all others the card gets null.
                            if (it.isLongCurrency()) {
                                it.currencyString
                            } else {
                                null
                            }
                        },
                        showAviosDiscount = slice.cashAvios,
                        cheapestFlight = slice.offers.any { offer ->
                            cheapestOfferIds.firstOrNull {
                                // The keys from getCheapestOfferIdFromSlices are cabin
                                // descriptions as received, while cabinsTab is upper-cased, so the
                                // match ignores case.
                                it.first.equals(cabinsTab, true)
                            }?.second == offer.id
                        }
                    )
                }
            } ?: emptyList()
    }

    // Id of the cheapest offer for each cabin description
    fun getCheapestOfferIdFromSlices(slices: List<AvailabilityResult.Slice>?): List<Pair<String, String>> {
        return slices?.flatMap { it.offers }?.groupBy { offer ->
            offer.segments.firstOrNull()?.fareFamily?.cabinDescription ?: ""
        }?.mapNotNull { (cabinDescription, offers) ->
            offers.minByOrNull { it.tripPrice.total }?.let { offer -> Pair(cabinDescription, offer.id) }
        } ?: emptyList()
    }

    /**
     * Returns null if either argument is null. Otherwise it returns a copy where only the first
     * slice gets the new date and all later slices keep their own dates.
     */
    fun getUpdatedRequest(
        selectedDate: LocalDate?,
        originalRequest: ItineraryRequest?
    ): ItineraryRequest? {
        if (selectedDate == null || originalRequest == null) {
            return null
        }
        val slices = originalRequest.slices.mapIndexed { index, slice ->
            if (index == 0) {
                slice.copy(date = selectedDate)
            } else {
                slice
            }
        }
        return originalRequest.copy(
            slices = slices
        )
    }

    /**
     * Returns null if either argument is null. Otherwise it copies the request with newDate set to
     * the selected date and leaves all other fields as they are.
     */
    fun getUpdatedReturnRequest(
        selectedDate: LocalDate?,
        originalRequest: ItineraryReturnRequest?
    ): ItineraryReturnRequest? {
        if (selectedDate == null || originalRequest == null) {
            return null
        }

        return originalRequest.copy(newDate = selectedDate)
    }
}
