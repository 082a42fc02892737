/*
 * Declares what a contact-information screen must support for its driver: filling its fields from
 * a ContactInfoViewModel, showing passenger and disruption-contact details, and navigating back,
 * to the check-in start, or away when the check-in session expires.
 */
package com.quanorex.checkin.ui.viewControllers;

import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel;
import com.quanorex.checkin.models.LocatorAndSurname;
import com.quanorex.checkin.ui.requiredFields.viewModels.DisruptionContactViewModel;
import com.quanorex.checkin.ui.viewModels.ContactInfoViewModel;
import com.quanorex.core.ui.base.BaseViewController;

public interface ContactInfoViewController extends BaseViewController {

    void navigateToCheckinStart();

    void setValues(ContactInfoViewModel viewModel);

    void navigateBack();

    /**
     * The argument carries the locator and surname last used, so whatever handles expiry has them
     * at hand.
     */
    void onCheckinSessionExpired(LocatorAndSurname lastUsedLocatorAndSurname);

    void setPassengerInfo(CheckinPassengerViewModel passengerViewModel);

    void setDisruptionContactInfo(DisruptionContactViewModel viewModel);
}
