/*
 * Holds three ready-made flight lists, one per time-of-day filter, and a changeable current filter
 * that decides which of them getCurrentFlightList returns. Calling setFlightSearchSelection swaps
 * the visible list without rebuilding anything, because all three lists are kept from
 * construction. The other fields carry the label shown above the list and a flag saying whether
 * the filter switch is shown.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels;

import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.common.viewModels.SegmentInfoViewModel;

import java.util.List;

public class ChangeFlightSelectionViewModel extends BaseFlightSelectionViewModel {

    private final List<FlightLineViewModel> allFlights;
    private final List<FlightLineViewModel> morningFlights;
    private final List<FlightLineViewModel> afternoonFlights;
    private final String flightsOnLabel;
    /**
     * The only non-final field, and the only input that getCurrentFlightList reads.
     */
    private TimeOfTheDaySelection flightSearchSelection;
    private final boolean showFlightSearchSelectionSwitch;

    public ChangeFlightSelectionViewModel(SegmentInfoViewModel segmentViewModel, List<String> tabs,
                                          List<FlightLineViewModel> allFlights,
                                          List<FlightLineViewModel> morningFlights,
                                          List<FlightLineViewModel> afternoonFlights,
                                          TimeOfTheDaySelection flightSearchSelection,
                                          String flightsOnLabel,
                                          boolean showFlightSearchSelectionSwitch) {
        super(segmentViewModel, tabs);
        this.flightSearchSelection = flightSearchSelection;
        this.allFlights = allFlights;
        this.morningFlights = morningFlights;
        this.afternoonFlights = afternoonFlights;
        this.flightsOnLabel = flightsOnLabel;
        this.showFlightSearchSelectionSwitch = showFlightSearchSelectionSwitch;
    }

    public TimeOfTheDaySelection getFlightSearchSelection() {
        return flightSearchSelection;
    }

    public List<FlightLineViewModel> getAllFlights() {
        return allFlights;
    }

    public List<FlightLineViewModel> getMorningFlights() {
        return morningFlights;
    }

    public List<FlightLineViewModel> getAfternoonFlights() {
        return afternoonFlights;
    }

    public String getFlightsOnLabel() {
        return flightsOnLabel;
    }

    public boolean shouldShowFlightSearchSelectionSwitch() {
        return showFlightSearchSelectionSwitch;
    }

    /**
     * Switching on a null filter throws NullPointerException, so a filter must be set before this
     * is called. For example, after setFlightSearchSelection(MORNING) this returns morningFlights.
     * The default branch falls back to allFlights for any constant not listed.
     */
    public List<FlightLineViewModel> getCurrentFlightList() {
        switch (flightSearchSelection) {
            case ALL:
                return allFlights;
            case MORNING:
                return morningFlights;
            case AFTERNOON:
                return afternoonFlights;
            default:
                return allFlights;
        }
    }

    public void setFlightSearchSelection(TimeOfTheDaySelection flightSearchSelection) {
        this.flightSearchSelection = flightSearchSelection;
    }
}
