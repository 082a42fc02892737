/*
 * Defines the operations the availability results screen exposes: rendering a results view model,
 * the calendar ribbon, pickers, background and loading state, and showing currency choices. It
 * also covers moving to summary, price, passenger, return and upselling screens. It extends
 * BookingBaseViewController, so implementers also provide that interface's methods.
 */
package com.quanorex.booking.availability.ui;

import com.quanorex.booking.availability.logic.viewModels.AvailabilityResultsViewModel;
import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel;
import com.quanorex.booking.common.ui.base.BookingBaseViewController;
import com.quanorex.booking.search.logic.entities.BookingSearch;
import com.quanorex.booking.search.logic.entities.City;
import com.quanorex.booking.search.logic.entities.MarketOption;
import com.quanorex.booking.summary.ui.BookingSummaryViewController;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.utils.ToastViewModel;

import java.util.List;

public interface AvailabilityResultsViewController extends BookingBaseViewController {

    /**
     * Receives the full list of market options plus the one to mark as selected.
     */
    void showCurrencySelectionView(List<MarketOption> marketOptions, MarketOption selectedCurrency);

    void update(AvailabilityResultsViewModel calendarAndTravelersResultsViewModel);

    void loadBackgroundImage(BookingSearch search);

    void setPickers(PickerSelectable originPickerSelectable, PickerSelectable destinationPickerSelectable);
    
    void navigateToSliceSummary(String code, BookingSummaryViewController.SummaryType summaryType);
    
    void navigateToFaresSummary();

    void navigateToPriceBreakdown();

    void navigateToPassengersFormView();

    void navigateToReturnAvailability();

    void navigateToUpselling();

    void showLoading(City arrivalCityName);

    void showAvailabilityInfo(ToastViewModel noDirectFlightsMessage);

    void hideCurrency();

    /**
     * Takes calendar item view models for the ribbon alone, separate from the full update().
     */
    void updateRibbon(List<CalendarItemViewModel> availabilityCalendarItemViewModels);
}
