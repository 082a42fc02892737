/*
 * Defines what an upselling screen must support: refreshing from a view model, showing or hiding
 * the fare warning dialog, and moving to the price breakdown, return availability or passenger
 * info screens.
 */
package com.quanorex.booking.upselling.ui;

import com.quanorex.booking.common.ui.base.BookingBaseViewController;
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel;
import com.quanorex.booking.upselling.logic.viewModels.UpsellingViewModel;

public interface UpsellingViewController extends BookingBaseViewController{
    void update(UpsellingViewModel upsellingViewModel);
    void showFareWarningDialog(FareWarningDialogViewModel viewModel);
    void hideFareWarningDialog();
    void navigateToPriceBreakDown();

    void navigateToReturnAvailability();

    void navigateToPassengersInfoView();
}
