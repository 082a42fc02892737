/*
 * Abstract base for the flight selection presenter, tied to a FlightSelectionViewController, where
 * each subclass decides how a chosen flight line and a time-of-day choice are handled.
 */
package com.quanorex.airShuttle.flightChange.logic;

import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel;
import com.quanorex.airShuttle.flightChange.ui.viewControllers.FlightSelectionViewController;
import com.quanorex.core.presenters.BasePresenter;

public abstract class FlightSelectionPresenter extends BasePresenter<FlightSelectionViewController> {
	
	public abstract void onFlightSelected(FlightLineViewModel flightLine);
	
	public abstract void setTimeOfDaySelected(TimeOfTheDaySelection timeOfDaySelected);
}
