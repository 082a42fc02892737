/*
 * Plain data holder for one flight leg: departure and arrival airports and times, the flight, an
 * overnight flag, duration, waiting time and a list of warnings. Subclasses such as Segment add
 * nothing, so all state lives here.
 */
package com.quanorex.core.services.avm.responses.entities;

import com.quanorex.core.services.avm.responses.entities.availability.Airport;
import com.quanorex.core.services.avm.responses.entities.availability.Flight;
import com.quanorex.core.services.orm.responses.entities.Warning;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AbstractSliceSegment {

    private Airport departure;

    private Airport arrival;

    private DateTime departureDateTime;

    private DateTime arrivalDateTime;

    private Flight flight;

    private boolean overnight;

    private Integer duration;

    private Integer waitingTime;

    /**
     * Starts as an empty list, so an instance built with the no-argument constructor never returns
     * null from getWarnings.
     */
    private List<Warning> warnings = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding or removing warnings through it changes this
     * segment.
     */
    public List<Warning> getWarnings() {
        return warnings;
    }

    public AbstractSliceSegment() {}

    public Airport getDeparture() {
        return departure;
    }

    public Airport getArrival() {
        return arrival;
    }

    public DateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public DateTime getArrivalDateTime() {
        return arrivalDateTime;
    }

    public Flight getFlight() {
        return flight;
    }

    public boolean isOvernight() {
        return overnight;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getWaitingTime() {
        return waitingTime;
    }

    /**
     * The final assignment keeps the caller's list by reference, replacing the empty list made
     * just before. Later changes to that list show up here, and passing null makes getWarnings
     * return null.
     */
    public AbstractSliceSegment(Airport departure, Airport arrival, DateTime departureDateTime, DateTime arrivalDateTime, Flight flight, boolean overnight, Integer duration, Integer waitingTime, List<Warning> warnings) {
        this.warnings = new ArrayList<>();
        this.departure = departure;
        this.arrival = arrival;
        this.departureDateTime = departureDateTime;
        this.arrivalDateTime = arrivalDateTime;
        this.flight = flight;
        this.overnight = overnight;
        this.duration = duration;
        this.waitingTime = waitingTime;
        this.warnings = warnings;
    }
}
