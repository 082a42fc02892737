/*
 * Turns a BookingSearchPresenterState and the stored recent searches into the
 * BookingSearchViewModel for the search screen, and builds the date picker model from the state
 * plus optional price feed responses. Each createFrom variant derives date and weekday labels, the
 * trip type field, passenger rows and text, the resident-type, air-shuttle and large-family
 * fields, and a currency string, then hands them positionally to the view model constructor. The
 * second createFrom also writes passenger counts into the rows and pushes them back into the state
 * before the passenger text is built. buildDatePickerViewModel changes the state too, pulling
 * stored dates back inside the market's search window.
 */
package com.quanorex.booking.search.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.DateSelection
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.RecentSearches
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import com.quanorex.booking.search.logic.viewModels.BookingSearchViewModel
import com.quanorex.booking.search.logic.viewModels.DatePickerViewModel
import com.quanorex.booking.search.logic.viewModels.RecentSearchViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.avm.responses.GetFeedPricesResponse
import com.quanorex.core.services.avm.responses.GetReturnFeedPricesResponse
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.LabelViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * Keeps no state beyond the injected helpers, so one instance can serve repeated rebuilds of the
 * same screen.
 */
class BookingSearchViewModelBuilder @Inject constructor(
        private val selectedPassengerViewModelBuilder: SelectedPassengerViewModelBuilder,
        private val localizationUtils: LocalizationUtils,
        private val dateUtils: DateUtils,
        private val currencyUtils: CurrencyUtils
) {

    /**
     * Reads the state without changing it, so passenger steppers show whatever counts the selected
     * passengers already carry; the eleventh constructor argument is always null here.
     */
    fun createFrom(state: BookingSearchPresenterState, recentSearches: RecentSearches): BookingSearchViewModel {
        val departureDateLabel = getDepartureDateLabel(state)
        val departureDayOfWeekLabel = getDepartureDayOfWeekLabel(state)
        val returnDateLabel = getReturnDateLabel(state)
        val returnDayOfWeekLabel = getReturnDayOfWeekLabel(state)
        val tripTypeFieldViewModel = getTripTypeField(state)
        val isRoundTrip = state.tripType == TripType.ROUND_TRIP
        val recentSearchViewModelList = Lists.map(recentSearches.searches) { recentSearch ->
            getRecentSearchViewModel(recentSearch
            )
        }
        // Every entry in state.selectedPassengers must be non-null, or the `!!` throws before any
        // view model is returned.
        val selectedPassengerViewModels = Lists.map(state.selectedPassengers) { selectedPassenger ->
            selectedPassengerViewModelBuilder.build(selectedPassenger!!)
        }
        val passengersText = selectedPassengerViewModelBuilder.buildLabel(
                state.selectedPassengers, state.isAirShuttle)
        val numberOfPassengersLabel = getNumberOfPassengersLabel(state)
        val bookingMarket = state.selectedMarketOption.bookingMarket
        // With a booking market, its currency and that currency's code must both be non-null or
        // the `!!` throws; with no booking market the code falls back to "EUR".
        val currency = (if (bookingMarket != null) bookingMarket.currency!!.code else "EUR")!!
        val currencyString = currencyUtils.getCurrencyString(currency)
        val useAvios = state.useAvios

        return BookingSearchViewModel(
                state.departureCity, state.arrivalCity, tripTypeFieldViewModel, departureDateLabel,
                returnDateLabel, departureDayOfWeekLabel, returnDayOfWeekLabel, selectedPassengerViewModels, passengersText,
                numberOfPassengersLabel, null, getResidentTypeField(state),
                getCheckboxFieldViewModel(state), getLargeFamilyDiscountField(state), isRoundTrip,
                recentSearchViewModelList, currencyString, useAvios
        )
    }

    /**
     * Only the count matching a passenger type present in the rows is dereferenced, so a null
     * count throws only if that type is present. For example, rows ADULT and CHILD with
     * infantNumber null succeed.
     */
    fun createFrom(state: BookingSearchPresenterState, recentSearches: RecentSearches,
                   adultNumber: Int?, childNumber: Int?, infantNumber: Int?): BookingSearchViewModel {

        val departureDateLabel = getDepartureDateLabel(state)
        val departureDayOfWeekLabel = getDepartureDayOfWeekLabel(state)
        val returnDateLabel = getReturnDateLabel(state)
        val returnDayOfWeekLabel = getReturnDayOfWeekLabel(state)
        val tripTypeField = getTripTypeField(state)
        val isRoundTrip = state.tripType == TripType.ROUND_TRIP

        val recentSearchViewModelList = Lists.map(recentSearches.searches) { recentSearch ->
            getRecentSearchViewModel(recentSearch)
        }

        val selectedPassengerViewModels = Lists.map(state.selectedPassengers) { selectedPassenger ->
            selectedPassengerViewModelBuilder.build(selectedPassenger!!)
        }
        for (passenger in selectedPassengerViewModels) {
            // Any passenger type other than INFANT or CHILD, not just adults, takes adultNumber.
            when (passenger.passengerType) {
                PassengerType.INFANT -> passenger.stepperViewModel.value = infantNumber!!
                PassengerType.CHILD -> passenger.stepperViewModel.value = childNumber!!
                else -> passenger.stepperViewModel.value = adultNumber!!
            }
        }
        // Runs before buildLabel and getNumberOfPassengersLabel read state.selectedPassengers and
        // selectedPassengersNumber; moving it later would build those labels from the counts held
        // before this call.
        state.updateSelectedPassengers(selectedPassengerViewModels)
        val passengersText = selectedPassengerViewModelBuilder.buildLabel(
                state.selectedPassengers, state.isAirShuttle)
        val numberOfPassengersLabel = getNumberOfPassengersLabel(state)
        val bookingMarket = state.selectedMarketOption.bookingMarket
        val currency = (if (bookingMarket != null) bookingMarket.currency!!.code else "EUR")!!
        val currencyString = currencyUtils.getCurrencyString(currency)
        val useAvios = state.useAvios

        return BookingSearchViewModel(
                state.departureCity, state.arrivalCity, tripTypeField, departureDateLabel,
                returnDateLabel, departureDayOfWeekLabel, returnDayOfWeekLabel, selectedPassengerViewModels, passengersText,
                numberOfPassengersLabel, null, getResidentTypeField(state),
                getCheckboxFieldViewModel(state), getLargeFamilyDiscountField(state), isRoundTrip,
                recentSearchViewModelList, currencyString, useAvios
        )
    }

    /**
     * Each discount becomes a picker item keyed by its id, which must be non-null or `!!` throws,
     * and labelled by its name. The selection is the item whose originalReference equals the
     * state's selected discount. The field is visible only when such a match exists and enabled
     * only when discounts exist and the search is not air shuttle, so an empty list yields a
     * hidden, disabled field.
     */
    fun getLargeFamilyDiscountField(state: BookingSearchPresenterState): FieldViewModel<*> {
        val largeFamilyDiscountList = state.largeFamilyDiscounts
        val selectedLargeFamilyDiscount = state.selectedLargeFamilyDiscount

        val list = Lists.map(largeFamilyDiscountList, object : Lists.Mapper<LargeFamilyDiscount, PickerSelectable> {
            override fun map(largeFamilyDiscount: LargeFamilyDiscount): PickerSelectable {
                return PickerSelectable(largeFamilyDiscount.id!!, largeFamilyDiscount, largeFamilyDiscount.name, false)
            }
        })
        val selected: PickerSelectable? = Lists.find(list, object : Lists.Predicate<PickerSelectable> {
            override fun apply(pickerSelectable: PickerSelectable): Boolean {
                return pickerSelectable.originalReference == selectedLargeFamilyDiscount
            }
        })

        return PickerFieldViewModelBuilder("LARGE_FAMILY_DISCOUNT")
                .setValueList(list)
                .setValue(selected)
                .setVisible(selected != null)
                .setEnabled(largeFamilyDiscountList.size > 0 && !state.isAirShuttle)
                .build()
    }

    /**
     * Wraps the current trip type with an empty key and all four flags set to true; it carries no
     * option list.
     */
    fun getTripTypeField(state: BookingSearchPresenterState): FieldViewModel<TripType> {
        return FieldViewModel<TripType>("", null, state.tripType,
                true, true, true, true)
    }

    /**
     * The checkbox carries the air-shuttle value only when the chosen cities qualify; otherwise it
     * is hidden and keeps the builder's default value.
     */
    fun getCheckboxFieldViewModel(state: BookingSearchPresenterState): CheckboxFieldViewModel {
        return if (state.areValidAirShuttleCities()) {
            CheckboxFieldViewModelBuilder()
                    .setValue(state.isAirShuttle)
                    .build()
        } else {
            CheckboxFieldViewModelBuilder()
                    .setVisible(false)
                    .build()
        }
    }

    /**
     * Both feed responses may be null, and the feed start and end dates are then passed on as
     * null.
     */
    fun buildDatePickerViewModel(
            presenterState: BookingSearchPresenterState, feedResponse: GetFeedPricesResponse?,
            feedReturnResponse: GetReturnFeedPricesResponse?): DatePickerViewModel {
        val maxDate = getMaxDate(presenterState.selectedMarketOption)
        val minDate = LocalDate.now()
        val departureDate = presenterState.departureDate

        // A date strictly after maxDate is moved to the day before maxDate; a date equal to
        // maxDate is kept. With maxSearchTime 330, maxDate is today+331 and a later departure
        // becomes today+330.
        if (departureDate != null && departureDate.isAfter(maxDate)) {
            presenterState.departureDate = maxDate.minusDays(1)
        }

        val returnDate = presenterState.returnDate

        if (returnDate != null && returnDate.isAfter(maxDate)) {
            presenterState.returnDate = maxDate.minusDays(1)
        }

        // Built after clamping, so the picker opens on the adjusted dates that were also written
        // back into the state.
        val selection = DateSelection(presenterState.departureDate, presenterState.returnDate)

        val departureFeedDates: List<LocalDate>
        val returnFeedDates: List<LocalDate>

        // A missing response or missing offers list gives an empty list rather than null.
        departureFeedDates = feedResponse?.offers?.map { it.departureDate } ?: emptyList()
        returnFeedDates = feedReturnResponse?.offers?.map { it.returnDate } ?: emptyList()

        return DatePickerViewModel(selection, departureFeedDates, returnFeedDates, presenterState.tripType,
                feedResponse?.endDate, feedResponse?.startDate, feedReturnResponse?.endDate,
                feedReturnResponse?.startDate, maxDate, minDate)
    }

    /**
     * Adds maxSearchTime plus one day to today. With maxSearchTime 180 the limit is today+181; if
     * the market, booking market or maxSearchTime is absent, the limit is today+331.
     */
    private fun getMaxDate(selectedMarketOption: MarketOption?): LocalDate {
        val maxSearchTime = selectedMarketOption?.bookingMarket?.maxSearchTime?.plus(1) ?: 331
        return LocalDate.now().plusDays(maxSearchTime)
    }

    /**
     * Follows the large-family pattern, but ids are not forced non-null and enabling ignores the
     * air-shuttle flag; it is visible only when the state's selected type matches a listed item.
     */
    private fun getResidentTypeField(state: BookingSearchPresenterState): FieldViewModel<*> {
        val residentTypeList = state.residentTypes
        val selectedResidentType = state.selectedResidentType

        val pickerSelectableList = residentTypeList.map { residentType -> PickerSelectable(residentType.id, residentType, residentType.name, false) }
        val selectedPickerSelectable = getSelectedResidentPickerSelectable(selectedResidentType, pickerSelectableList)

        return PickerFieldViewModelBuilder("RESIDENT_TYPE")
                .setValueList(pickerSelectableList)
                .setValue(selectedPickerSelectable)
                .setVisible(selectedPickerSelectable != null)
                .setEnabled(residentTypeList.size > 0)
                .build()
    }

    /**
     * Returns null when nothing is selected, and also when no item's originalReference equals the
     * selected type.
     */
    private fun getSelectedResidentPickerSelectable(selectedResidentType: ResidentType?,
                                                    pickerSelectableList: List<PickerSelectable>): PickerSelectable? {
        return if (selectedResidentType != null) {
            Lists.find(pickerSelectableList,
                    object : Lists.Predicate<PickerSelectable> {
                        override fun apply(pickerSelectable: PickerSelectable): Boolean {
                            return pickerSelectable.originalReference == selectedResidentType
                        }
                    })

        } else null
    }

    /**
     * Blank for one-way or air-shuttle searches. Otherwise it shows a hint when no return date is
     * set, or else the first six characters of the formatted date; substring throws if that text
     * is shorter than six characters.
     */
    private fun getReturnDateLabel(presenterState: BookingSearchPresenterState): FieldViewModel<String> {
        if (presenterState.tripType == TripType.ONE_WAY || presenterState.isAirShuttle) {
            return LabelViewModelBuilder.build()
        }
        val value = if (presenterState.returnDate == null)
            localizationUtils.get(R.string.hint_return_date)
        else
            dateUtils.getDateWithDayAtTheEnd(presenterState.returnDate).substring(0, 6)
        return LabelViewModelBuilder.buildWithValue(value)
    }

    /**
     * Blank for air-shuttle searches, which also skip the return labels; otherwise it shows the
     * first six characters of the formatted departure date or a hint.
     */
    private fun getDepartureDateLabel(presenterState: BookingSearchPresenterState): FieldViewModel<String> {
        if (presenterState.isAirShuttle) {
            return LabelViewModelBuilder.build()
        }
        return if (presenterState.departureDate != null) {
            val value = dateUtils.getDateWithDayAtTheEnd(presenterState.departureDate).substring(0, 6)
            LabelViewModelBuilder.buildWithValue(value)
        } else {
            LabelViewModelBuilder.buildWithValue(localizationUtils.get(R.string.hint_departure_date))
        }
    }

    /**
     * Hidden under the same conditions as the return date label; with no return date it carries an
     * empty string rather than a hint.
     */
    private fun getReturnDayOfWeekLabel(presenterState: BookingSearchPresenterState): FieldViewModel<String> {
        if (presenterState.tripType == TripType.ONE_WAY || presenterState.isAirShuttle) {
            return LabelViewModelBuilder.build()
        }
        val value = if (presenterState.returnDate == null) "" else dateUtils.getLocalizedDayOfWeek(presenterState.returnDate)
        return LabelViewModelBuilder.buildWithValue(value)
    }

    /**
     * Only exactly one passenger takes the singular text, so 0 or 3 use the plural: 3 gives "3 "
     * followed by the plural label.
     */
    private fun getNumberOfPassengersLabel(presenterState: BookingSearchPresenterState): FieldViewModel<String> {
        val numberOfPassengers: Int = presenterState.selectedPassengersNumber
        val resId: Int = when (numberOfPassengers) {
            1 -> R.string.label_passenger
            else -> R.string.label_passengers
        }
        val value = numberOfPassengers.toString() + " " + localizationUtils.get(resId)
        return LabelViewModelBuilder.buildWithValue(value)
    }

    /**
     * Pairs with the departure date label: blank for air shuttle and empty when no departure date
     * is set.
     */
    private fun getDepartureDayOfWeekLabel(presenterState: BookingSearchPresenterState): FieldViewModel<String> {
        if (presenterState.isAirShuttle) {
            return LabelViewModelBuilder.build()
        }
        return if (presenterState.departureDate != null) {
            LabelViewModelBuilder.buildWithValue(dateUtils.getLocalizedDayOfWeek(presenterState.departureDate))
        } else {
            LabelViewModelBuilder.buildWithValue("")
        }
    }

    /**
     * tripType must be non-null or `!!` throws, and a missing city yields empty code and
     * description. Dates are passed on in full, not cut to six characters as in the labels. The
     * return text is null for searches with no return date, and the passenger text is "x" followed
     * by the count, such as "x3".
     */
    private fun getRecentSearchViewModel(recentSearch: BookingSearch): RecentSearchViewModel {
        val departureCity = recentSearch.departureCity
        val arrivalCity = recentSearch.arrivalCity
        val returnDate = recentSearch.returnDate
        val returnDateText = if (returnDate != null) dateUtils.getDateWithDayAtTheEnd(returnDate) else null
        return RecentSearchViewModel(recentSearch.tripType!!, departureCity?.code ?: "",
                departureCity?.description ?: "", arrivalCity?.code ?: "", arrivalCity?.description ?: "",
                dateUtils.getDateWithDayAtTheEnd(recentSearch.departureDate), returnDateText,
                "x" + recentSearch.numberOfPassengers)
    }
}
