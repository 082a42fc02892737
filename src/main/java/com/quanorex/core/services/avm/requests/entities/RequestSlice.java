/*
 * Mutable date, origin and destination, with optional daysBefore and daysAfter; both constructors
 * take origin before destination.
 */
package com.quanorex.core.services.avm.requests.entities;

import org.joda.time.LocalDate;

public class RequestSlice {

    public LocalDate date;

    public String destination;

    public String origin;

    public int daysBefore;

    public int daysAfter;



    /**
     * Leaves daysBefore and daysAfter at the int default of 0.
     */
    public RequestSlice(LocalDate date, String origin, String destination) {
        this.date = date;
        this.destination = destination;
        this.origin = origin;
    }

    public RequestSlice(LocalDate date, String origin, String destination, int daysBefore, int daysAfter) {
        this.date = date;
        this.destination = destination;
        this.origin = origin;
        this.daysBefore = daysBefore;
        this.daysAfter = daysAfter;
    }
}
