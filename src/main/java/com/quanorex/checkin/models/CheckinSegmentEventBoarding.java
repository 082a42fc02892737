/*
 * A check-in segment event that adds a boarding gate. The constructor hands date, UTC date,
 * terminal and airport to the parent and leaves the gate null until setGate is called.
 */
package com.quanorex.checkin.models;

import org.joda.time.DateTime;

public class CheckinSegmentEventBoarding extends CheckinSegmentEvent {
    String gate;

    public CheckinSegmentEventBoarding(DateTime date, DateTime dateUTC, String terminal, CheckinAirport checkinAirport) {
        super(date, dateUTC, terminal, checkinAirport);
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }
}
