/*
 * Pairs two display strings for a stopover, the stopover text and the airport change text; both
 * are set in the constructor and never changed afterwards.
 */
package com.quanorex.booking.summary.logic.viewModels;

public class StopoverInfoViewModel {
    private String stopoverLabel;
    private String airportChangeLabel;

    public StopoverInfoViewModel(String stopoverLabel, String airportChangeLabel){
        this.stopoverLabel = stopoverLabel;
        this.airportChangeLabel = airportChangeLabel;
    }

    public String getStopoverLabel() {
        return stopoverLabel;
    }

    public String getAirportChangeLabel() {
        return airportChangeLabel;
    }
}
