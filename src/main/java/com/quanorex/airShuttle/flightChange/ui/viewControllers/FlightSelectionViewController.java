/*
 * Contract for a flight-selection screen: it redraws from a flight-selection view model and can
 * move to one of two confirm-change screens.
 */
package com.quanorex.airShuttle.flightChange.ui.viewControllers;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController;
import com.quanorex.airShuttle.flightChange.logic.viewModels.BaseFlightSelectionViewModel;

public interface FlightSelectionViewController extends AirShuttleBaseViewController {

    void update(BaseFlightSelectionViewModel changeFlightSelectionViewModel);

    void navigateToConfirmChangeView();

    void navigateToAirShuttleConfirmChangeView();
}
