/*
 * Lists the operations a seat map screen exposes on top of CheckinBaseViewController: rendering a
 * SeatMapViewModel, showing warning dialogs, leaving for boarding passes, scrolling to a seat and
 * toggling the discard button.
 */
package com.quanorex.checkin.seat.seatmap.ui;

import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapViewModel;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

import rx.functions.Action0;

public interface SeatMapViewController extends CheckinBaseViewController {

    void update(SeatMapViewModel seatMapViewModel);

    /**
     * Each dialog takes two callbacks, one for each button.
     */
    void navigateBackWarningDialog(Action0 onPositiveButtonClick, Action0 onNegativeButtonClick);

    void showDiscardWarningDialog(Action0 onPositiveButtonClick, Action0 onNegativeButtonClick);

    void showDiscardAirShuttleWarningDialog(Action0 onPositiveButtonClick, Action0 onNegativeButtonClick);

    void navigateToBoardingPasses();

    void scrollTo(Seat seat, boolean isLastItem, int columnToScroll);

    void showDiscardButton();

    void hideDiscardButton();
}
