/*
 * Contract for a date-selection screen: it redraws from a DateSelectionViewModel and moves on to
 * change-flight selection with the chosen TimeOfTheDaySelection.
 */
package com.quanorex.airShuttle.flightChange.ui.viewControllers;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController;
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.airShuttle.flightChange.logic.viewModels.DateSelectionViewModel;

public interface DateSelectionViewController extends AirShuttleBaseViewController {

    void update(DateSelectionViewModel dateSelectionViewModel);

    void navigateToChangeFlightSelectionView(TimeOfTheDaySelection timeOfTheDaySelection);

}
