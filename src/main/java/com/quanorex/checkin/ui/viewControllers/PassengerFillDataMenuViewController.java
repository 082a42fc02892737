/*
 * Declares what a passenger data menu screen adds to CheckinBaseViewController: showing passenger
 * details and a gender picker, toggling an additional-info option and the OK button, and
 * navigating to contact info, frequent-flyer selection or back.
 */
package com.quanorex.checkin.ui.viewControllers;

import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel;
import com.quanorex.checkin.models.Gender;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

public interface PassengerFillDataMenuViewController extends CheckinBaseViewController {

    void showGenderSelectionView(Gender selectedGender);

    void showAdditionalInfoMenuOption(boolean shouldShow);

    void navigateToContactInfoView(String passengerSurname);

    void navigateToFrequentFlyerSelectionView(String passengerFrequentFlyerNumber);

    void enableOkButton();

    void disableOkButton();

    void showPassengerInfo(CheckinPassengerViewModel checkinPassengerViewModel);

    void navigateBack();
}
