/*
 * Holds the flight lines for today and for tomorrow, next to the shared segment summary and tabs,
 * plus whether the segment is already confirmed. The two lists are fixed at construction. The
 * confirmed flag is not final but has no setter here, so it also keeps its constructed value.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels;

import com.quanorex.common.viewModels.SegmentInfoViewModel;

import java.util.List;

public class FlyNowSelectionViewModel extends BaseFlightSelectionViewModel {

    private final List<FlightLineViewModel> todayFlights;
    private final List<FlightLineViewModel> tomorrowFlights;
    private boolean segmentConfirmed;

    public FlyNowSelectionViewModel(SegmentInfoViewModel segmentViewModel, List<String> tabs,
                                    List<FlightLineViewModel> todayFlights, List<FlightLineViewModel> tomorrowFlights, boolean segmentConfirmed) {
        super(segmentViewModel, tabs);
        this.segmentConfirmed = segmentConfirmed;
        this.todayFlights = todayFlights;
        this.tomorrowFlights = tomorrowFlights;
    }

    public boolean isSegmentConfirmed() {
        return segmentConfirmed;
    }

    public List<FlightLineViewModel> getTodayFlights() {
        return todayFlights;
    }

    public List<FlightLineViewModel> getTomorrowFlights() {
        return tomorrowFlights;
    }
}
