/*
 * Declares the callbacks a presenter uses to drive the locator-recovery screen. They cover
 * messages, the form fields, saved searches, the check-in button state, a tutorial, the deep-link
 * dialog, paged booking lists with a loading state, and navigation to the next check-in screens.
 * The interface holds only declarations, so what each call shows or does depends on the
 * implementing view.
 */
package com.quanorex.checkin.ui.viewControllers;

import com.quanorex.checkin.models.DeepLinkInformation;
import com.quanorex.checkin.models.LocatorAndSurname;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;
import com.quanorex.common.search.logic.viewmodel.UserBookingViewModel;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.ui.viewModels.TextFieldViewModel;

import java.util.List;

public interface RecoverLocatorViewController extends CheckinBaseViewController {

    void showSessionExpiredMessage();

    void update(List<TextFieldViewModel> fields);

    void showSavedSearches(List<PickerSelectable> userBookings);

    void fillLocatorAndSurname(LocatorAndSurname locatorAndSurname);

    void enableCheckInButton();
    void disableCheckInButton();

    void showLocatorTutorial();

    void showDeepLinkDialog(String accessKey, String personId, DeepLinkInformation deepLinkParameters, boolean showWarning);

    void navigateToDuplicatedSurnameFormView(String airshuttleAirlineCode, String locator, String passengerSurname);

    /**
     * The two flags travel with each page of bookings, so the view can decide whether to start a
     * new list or add to the one already shown.
     */
    void showBookings(List<UserBookingViewModel> bookingsViewModels, boolean currentPageIsFirst, boolean resetBookings);

    void showBookingsLoading();
    void hideBookingsLoading();

    void navigateToMainScreen();

    void hideBookingsContainer();

    void navigateToPassengerAndFlightSelection();

    void navigateToAirShuttleCheckinResults();

    void hideExtraContainer();
}
