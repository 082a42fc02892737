/*
 * Mutable holder for a gate and two Joda-Time DateTime values, a date and a limit date. Each value
 * is set and read through plain accessors.
 */
package com.quanorex.checkin.models.boardingPasses;

import org.joda.time.DateTime;

public class BoardingInformation {
    String gate;
    DateTime date;
    DateTime limitDate;

    public void setGate (String gate) {
        this.gate = gate;
    }

    public void setDate (DateTime date) {
        this.date = date;
    }

    public void setLimitDate (DateTime limitDate) {
        this.limitDate = limitDate;
    }

    public String getGate () {
        return gate;
    }

    public DateTime getDate () {
        return date;
    }

    public DateTime getLimitDate () {
        return limitDate;
    }
}
