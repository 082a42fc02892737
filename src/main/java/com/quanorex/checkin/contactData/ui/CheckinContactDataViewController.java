/*
 * Contract for the contact-data screen: it receives view models through update and exposes
 * navigation to boarding passes, upgrading, the ancillaries list and contact info.
 */
package com.quanorex.checkin.contactData.ui;

import com.quanorex.checkin.contactData.logic.viewModels.CheckinContactDataViewModel;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

public interface CheckinContactDataViewController extends CheckinBaseViewController {
    void update(CheckinContactDataViewModel viewModel);

    void navigateToBoardingPasses();

    void navigateToUpgradingView();

    void navigateToAncillariesList();

    void navigateToCheckinContactInfo();

    /**
     * Inputs of the contact-data form. PassengerValidationResult pairs these values with strings
     * to mark which entries are invalid.
     */
    public enum ContactDataFields {
        EMAIL,
        USE_FOR_ALL_PASSENGERS,
        PHONE_NUMBER,
        PHONE_CODE,
        EMERGENCY_CONTACT_PHONE,
        EMERGENCY_CONTACT_PHONE_CODE,
        EMERGENCY_CONTACT_NAME,
        EMERGENCY_CHECK_1,
        EMERGENCY_CHECK_2
    }
}
