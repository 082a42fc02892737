/*
 * Immutable display data for one check-in segment: identifiers, carrier info, check-in flags,
 * flight times and airports, and two seat-assignment flags. Every field is final and set once by
 * the constructor, and the class exposes only getters, so any change means building a new object.
 */
package com.quanorex.checkin.common.logic.viewModels;

public class CheckinSegmentViewModel {

    private final String id;
    private final String typeOfTransport;
    private final String operatedBy;
    private final int companyLogo;
    private final boolean isCheckinOpen;
    private final boolean isChecked;
    private final String flightNumber;
    private final String arrivalTime;
    private final String arrivalAirportCity;
    private final String arrivalAirportCode;
    private final String departureTime;
    private final String departureAirportCity;
    private final String departureAirportCode;
    private final String flightDate;
    /**
     * freeSeatsAssigned and freeSeatsPending are stored independently, and the constructor does
     * not check how they relate to each other.
     */
    private final boolean freeSeatsAssigned;
    private final boolean freeSeatsPending;

    /**
     * Parameter order differs from field order: flightDate follows flightNumber, and departure
     * values come before arrival, each as time, code, then city. Eleven parameters are Strings, so
     * passing two of them swapped still compiles and silently shows, for example, a city where a
     * code belongs. Callers must match this exact order.
     */
    public CheckinSegmentViewModel(
            String id,
            String typeOfTransport,
            String operatedBy,
            int companyLogo,
            boolean isCheckinOpen,
            boolean isChecked,
            String flightNumber,
            String flightDate,
            String departureTime,
            String departureAirportCode,
            String departureAirportCity,
            String arrivalTime,
            String arrivalAirportCode,
            String arrivalAirportCity,
            boolean freeSeatsAssigned,
            boolean freeSeatsPending) {

        // No argument is null-checked, so a getter returns null for any String passed as null.
        this.id           = id;

        this.typeOfTransport = typeOfTransport;
        this.operatedBy   = operatedBy;
        this.companyLogo  = companyLogo;

        this.isCheckinOpen   = isCheckinOpen;
        this.isChecked       = isChecked;
        this.flightNumber    = flightNumber;
        this.arrivalTime         = arrivalTime;
        this.arrivalAirportCity  = arrivalAirportCity;
        this.arrivalAirportCode  = arrivalAirportCode;
        this.departureTime       = departureTime;
        this.departureAirportCity = departureAirportCity;
        this.departureAirportCode = departureAirportCode;

        this.flightDate = flightDate;

        this.freeSeatsAssigned = freeSeatsAssigned;
        this.freeSeatsPending = freeSeatsPending;
    }

    public int getCompanyLogo() {
        return companyLogo;
    }

    public String getId() {
        return id;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureAirportCity() {
        return departureAirportCity;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalAirportCity() {
        return arrivalAirportCity;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * isCheckinOpen and isChecked are separate flags, and the class accepts any combination of the
     * two.
     */
    public boolean isCheckinOpen() {
        return isCheckinOpen;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public String getTypeOfTransport() {
        return typeOfTransport;
    }

    public boolean isFreeSeatsAssigned() {
        return freeSeatsAssigned;
    }

    public boolean isFreeSeatsPending() {
        return freeSeatsPending;
    }
}
