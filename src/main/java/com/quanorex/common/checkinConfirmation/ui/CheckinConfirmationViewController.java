/*
 * Screen contract for check-in confirmation: it joins the base check-in view and rating dialog
 * contracts and adds three screen actions.
 */
package com.quanorex.common.checkinConfirmation.ui;

import com.quanorex.checkin.ui.base.CheckinBaseViewController;
import com.quanorex.common.checkinConfirmation.logic.viewModels.CheckinConfirmationViewModel;
import com.quanorex.core.ui.base.AppRatingDialogController;

public interface CheckinConfirmationViewController extends CheckinBaseViewController, AppRatingDialogController{

    /**
     * The screen receives its emails, error flag and insurance number in one view model.
     */
    void setInfo(CheckinConfirmationViewModel viewModel);

    void navigateToResults();

    void showSurveyToast();

}
