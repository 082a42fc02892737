/*
 * Operations the trips presenter can call on its screen, on top of the shared base controller. It
 * can render a ShuttleResultsTripsViewModel, open flight detail or passengers and contact, and
 * show the change-confirmation toast.
 */
package com.quanorex.airShuttle.results.ui;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController;
import com.quanorex.airShuttle.results.logic.viewModels.ShuttleResultsTripsViewModel;

public interface AirShuttleResultsTripsViewController extends AirShuttleBaseViewController {
    void update(ShuttleResultsTripsViewModel viewModel);
    void navigateToFlightDetail();
    void navigateToPassengersAndContact();
    void showConfirmedChangeToast();
}
