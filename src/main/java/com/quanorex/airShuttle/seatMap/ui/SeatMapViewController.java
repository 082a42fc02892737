/*
 * The seat map presenter calls these on its screen: render a SeatMapViewModel, scroll to a seat,
 * toggle the discard button, navigate, and show dialogs whose answers come back as Action0
 * callbacks.
 */
package com.quanorex.airShuttle.seatMap.ui;

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapViewModel;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

import rx.functions.Action0;

public interface SeatMapViewController extends CheckinBaseViewController {

    void update(SeatMapViewModel viewModel);

    void scrollTo(Seat targetSeat, boolean animated, int delay);

    void showDiscardAirShuttleWarningDialog(Action0 onAccept, Action0 onCancel);

    void showDiscardButton();

    void hideDiscardButton();

    void navigateToBoardingPasses();

    void navigateBackWarningDialog(Action0 onAccept, Action0 onRefuse);

    void showDiscardWarningDialog(Action0 onAccept, Action0 onCancel);
}
