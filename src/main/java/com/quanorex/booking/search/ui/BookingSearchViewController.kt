/*
 * Declares what a booking search screen offers the presenter that drives it: redrawing the form
 * from a BookingSearchViewModel, opening pickers, sheets and dialogs for single fields, and moving
 * on to cash, itinerary or redemption results, register or login. Each method receives ready-built
 * view models or domain results, so an implementation renders and navigates without building them
 * itself.
 */
package com.quanorex.booking.search.ui

import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import com.quanorex.booking.common.ui.base.BookingBaseViewController
import com.quanorex.booking.search.logic.BookingSearchPresenter
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.viewModels.BookingSearchViewModel
import com.quanorex.booking.search.logic.viewModels.DatePickerViewModel
import com.quanorex.booking.search.logic.viewModels.RecentSearchViewModel
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.ui.viewModels.FieldViewModel
import org.joda.time.LocalDate

interface BookingSearchViewController: BookingBaseViewController {

    /**
     * Identifies each search form field, including pricing options such as CURRENCY,
     * LARGE_FAMILY_DISCOUNT and AIR_SHUTTLE, so field view models can be matched to their input.
     */
    enum class Id {
        TRIP_TYPE, // Field viewModels Ids
        DATE,
        DEPARTURE_LOCATION,
        ARRIVAL_LOCATION,
        PASSENGER_SELECTION,
        PREFERRED_CABIN,
        RESIDENT_TYPE,
        RECENT_SEARCH,
        CURRENCY,
        LARGE_FAMILY_DISCOUNT,
        AIR_SHUTTLE,
    }

    fun update(viewModel: BookingSearchViewModel)
    fun updateWithErrors(viewModel: BookingSearchViewModel)
    /**
     * The calendar ribbon and market are nullable and have to be accepted as absent; only the
     * request and availability result are always present.
     */
    fun navigateToAvailabilityResults(
        request: Availability,
        calendar: AvailabilityRibbonModel?,
        availability: AvailabilityResult,
        bkiMarket: BookingMarket?,
    )

    fun navigateToRegister()
    fun navigateToLoginCug()
    /**
     * Itinerary searches carry separate, optional outbound and return calendar ribbons alongside
     * the plain Availability that serves as the calendar request.
     */
    fun navigateToItineraryAvailability(
        request: ItineraryRequest,
        bkiMarket: BookingMarket?,
        calendarRequest: Availability,
        calendarOutbound: ItineraryCalendarRibbonModel?,
        calendarReturn: ItineraryCalendarRibbonModel?,
        availabilityResult: AvailabilityResult,
    )

    /**
     * Redemption results use their own model types and take no market, unlike the two cash
     * navigation methods above.
     */
    fun navigateToRedemptionAvailabilityResults(
        calendar: RedemptionCalendarResponseModel?,
        availability: RedemptionAvailabilityModel,
        request: Availability,
    )

    /**
     * arrivalCity is nullable, so the loading view has to cope with no destination being given.
     */
    fun showAvailabilityLoading(arrivalCity: City?, discount: Boolean)
    fun showBottomSheet(type: BookingSearchPresenter.Companion.BottomSheetType)
    fun showDateSelectionView(datePickerViewModel: DatePickerViewModel)
    fun hideDateSelectionView(willShowReturnAfter: Boolean)
    fun showLargeFamilyPickerView(selectedDiscount: FieldViewModel<*>)
    fun showRecentSearchesView(recentSearches: List<RecentSearchViewModel>)
    fun showPassengerSelectionView(passengers: List<SelectedPassengerViewModel>)
    /**
     * The large family discount field is nullable, so the resident view has to open even when no
     * such field is passed.
     */
    fun showResidentDiscountView(largeFamilyDiscountField: FieldViewModel<*>?)
    fun showDepartureCityPicker(departureCities: List<PickerForAirportSelectableBase>)
    fun showArrivalCityPicker(arrivalCities: List<PickerForAirportSelectableBase>)
    fun showPartnerSelectionDialog(partners: List<PartnerUiModel>)
    fun showConfirmDatesButton()
    fun hideConfirmDatesButton()
    /**
     * Both the option list and the current choice may be null, and an implementation has to handle
     * either being absent.
     */
    fun showCurrencySelectionView(
        marketOptions: List<MarketOption>?,
        selectedMarketOption: MarketOption?
    )
    /**
     * Either date may be null, so implementations need a state for an unset departure or return
     * date.
     */
    fun showDateSelection(
        departureDate: LocalDate?,
        returnDate: LocalDate?
    )

    fun showPromoCodeDialog()
    fun onAviosCkecked(useAvios: Boolean)
}
