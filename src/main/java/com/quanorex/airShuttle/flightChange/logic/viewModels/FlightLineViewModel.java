/*
 * Describes one row of the flight list: the formatted departure and arrival hours, the seats
 * label, a logo value from CompanyLogoMapper, and whether the row can be picked. It also keeps the
 * slice and the offer behind the row so the caller can read them back when a row is chosen. The
 * offer is null for rows built without a matching offer, and those rows are disabled.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels;

import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;

public class FlightLineViewModel {

    private Slice slice;
    private Offer offer;
    private String departureTime;
    private String arrivalTime;
    private String remainingSeatsLabel;
    private int operatedByLogo;
    private boolean enabled;

    public FlightLineViewModel(Slice slice, Offer offer, String departureTime, String arrivalTime,
                               String remainingSeatsLabel, int operatedByLogo, boolean enabled) {
        this.slice = slice;
        this.offer = offer;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.remainingSeatsLabel = remainingSeatsLabel;
        this.operatedByLogo = operatedByLogo;
        this.enabled = enabled;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getRemainingSeatsLabel() {
        return remainingSeatsLabel;
    }

    public int getOperatedByLogo() {
        return operatedByLogo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Slice getSlice() {
        return slice;
    }

    public Offer getOffer() {
        return offer;
    }
}
