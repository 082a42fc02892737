/*
 * Holds seven display-ready strings about one flight: the date, plus the airport code, city and
 * time for departure and for arrival. One constructor takes the strings as given. The other
 * derives them from a BaseCheckinSegment, formatting dates through DateUtils and reading codes and
 * city descriptions from each endpoint's airport.
 */
package com.quanorex.checkin.ui.viewModels;

import com.quanorex.checkin.models.BaseCheckinSegment;
import com.quanorex.core.utils.DateUtils;

public class FlightInfoViewModel {

    /**
     * The parameter order differs from the field order: both codes come first, then both times,
     * and the arrival city comes before the departure city, so a swap here still compiles.
     */
    public FlightInfoViewModel(String flightDate, String departureAirportCode, String arrivalAirportCode,
                               String departureTime, String arrivalTime, String arrivalAirportCity, String departureAirportCity) {
        this.flightDate = flightDate;
        this.departureAirportCode = departureAirportCode;
        this.arrivalAirportCode = arrivalAirportCode;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.arrivalAirportCity = arrivalAirportCity;
        this.departureAirportCity = departureAirportCity;
    }

    public FlightInfoViewModel(DateUtils dateUtils, BaseCheckinSegment baseCheckinSegment) {
        // Only the departure date is formatted as a date; the arrival contributes just its hour,
        // so an arrival on the next day shows no date change. The segment, both endpoints and
        // their airports are dereferenced without checks.
        this.flightDate = dateUtils.getLocalizedUserFriendlyDate(baseCheckinSegment.getDeparture().getDate());
        this.departureAirportCode = baseCheckinSegment.getDeparture().getAirport().getCode();
        this.departureAirportCity = baseCheckinSegment.getDeparture().getAirport().getDescription();
        this.departureTime = dateUtils.getHourFromDate(baseCheckinSegment.getDeparture().getDate());
        this.arrivalAirportCode = baseCheckinSegment.getArrival().getAirport().getCode();
        this.arrivalAirportCity = baseCheckinSegment.getArrival().getAirport().getDescription();
        this.arrivalTime =  dateUtils.getHourFromDate(baseCheckinSegment.getArrival().getDate());
    }

    /**
     * The fields are public and final, so they are read directly and stay fixed once the object is
     * constructed.
     */
    public final String flightDate;
    public final String departureAirportCode;
    public final String departureAirportCity;
    public final String departureTime;
    public final String arrivalAirportCode;
    public final String arrivalAirportCity;
    public final String arrivalTime;

}
