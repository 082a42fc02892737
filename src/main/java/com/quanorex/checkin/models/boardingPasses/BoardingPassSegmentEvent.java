/*
 * Read-only holder of a date, terminal and airport. No setter or constructor shown assigns the
 * private fields.
 */
package com.quanorex.checkin.models.boardingPasses;

import com.quanorex.checkin.models.CheckinAirport;

import org.joda.time.DateTime;

public class BoardingPassSegmentEvent {
    private DateTime date;
    private String terminal;
    private CheckinAirport airport;

    public DateTime getDate() {
        return date;
    }

    public String getTerminal() {
        return terminal;
    }

    public CheckinAirport getAirport() {
        return airport;
    }
}
