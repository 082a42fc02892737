/*
 * Declares what the segment detail screen offers its presenter: render a view model, go to
 * check-in results, go to MMB by locator and surname, and show dialogs, one of which runs a given
 * Action0.
 */
package com.quanorex.airShuttle.detail.ui;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController;
import com.quanorex.airShuttle.detail.logic.viewModels.AirShuttleSegmentDetailViewModel;

import rx.functions.Action0;

public interface AirShuttleSegmentDetailViewController extends AirShuttleBaseViewController {

    void update(AirShuttleSegmentDetailViewModel viewModel);

    void navigateToCheckinResults();

    void navigateToMMB(String locator, String surname);

    void showLaterCheckedSegmentsWillBeUnchecked(Action0 action);
    void navigateToDangerousAndHealthAgreementView(Boolean chkBoxChecked);
    void showMustAcceptDangerousItemsConditionsDialog();
}
