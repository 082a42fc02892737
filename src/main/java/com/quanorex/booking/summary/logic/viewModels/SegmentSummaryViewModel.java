/*
 * Immutable set of display values for one flight segment in the booking summary. It holds the
 * departure and arrival airport code, description, city, time label, terminal and overnight label,
 * plus the operator label, flight number, aircraft name, duration, warnings and an int logo. Every
 * value is supplied by the constructor and exposed through a getter with no formatting or checks,
 * so any null or empty label reaches the view unchanged.
 */
package com.quanorex.booking.summary.logic.viewModels;

public class SegmentSummaryViewModel {

    private final String departureAirportCode;
    private final String departureAirportDescription;
    private final String departureTimeLabel;
    private final String departureAirportCity;
    private final String arrivalAirportCity;
    private final String arrivalAirportCode;
    private final String arrivalAirportDescription;
    private final String arrivalTimeLabel;
    /**
     * Operator, flight number, aircraft and duration are per-segment details that sit between the
     * two airport groups in the constructor.
     */
    private final String operatedByLabel;
    private final String flightNumber;
    private final String aircraftName;
    private final String durationLabel;
    /**
     * The only non-String value; as an int it cannot be null, and zero passes through like any
     * other value.
     */
    private final int companyLogo;
    /**
     * Warnings arrive as a single label string, not a list, as the fourteenth constructor
     * argument.
     */
    private final String warningsLabel;
    /**
     * Overnight labels and terminals are declared in this order, the reverse of their constructor
     * order.
     */
    private final String departureOvernightLabel;
    private final String arrivalOvernightLabel;
    private final String departureAirportTerminal;
    private final String arrivalAirportTerminal;

    /**
     * Parameter order differs from field order: for each end the city comes before the time label,
     * and the two terminals come before the two overnight labels, so callers must follow this
     * signature rather than the field list. For example, the fifteenth and sixteenth arguments are
     * the departure and arrival terminals, and the last two are the departure and arrival
     * overnight labels.
     */
    public SegmentSummaryViewModel(String departureAirportCode,
                                   String departureAirportDescription,
                                   String departureAirportCity,
                                   String departureTimeLabel,
                                   String arrivalAirportCode,
                                   String arrivalAirportDescription,
                                   String arrivalAirportCity,
                                   String arrivalTimeLabel,
                                   String operatedByLabel,
                                   String flightNumber,
                                   String aircraftName,
                                   String durationLabel,
                                   int companyLogo,
                                   String warningsLabel,
                                   String departureAirportTerminal,
                                   String arrivalAirportTerminal,
                                   String departureOvernightLabel,
                                   String arrivalOvernightLabel) {
        // Each assignment maps by name, not by position, so the reordering in the signature does
        // not mix up fields here.
        this.departureAirportCode = departureAirportCode;
        this.departureAirportDescription = departureAirportDescription;
        this.departureTimeLabel = departureTimeLabel;
        this.departureAirportCity = departureAirportCity;
        this.arrivalAirportCity = arrivalAirportCity;
        this.arrivalAirportCode = arrivalAirportCode;
        this.arrivalAirportDescription = arrivalAirportDescription;
        this.arrivalTimeLabel = arrivalTimeLabel;
        this.operatedByLabel = operatedByLabel;
        this.flightNumber = flightNumber;
        this.aircraftName = aircraftName;
        this.durationLabel = durationLabel;
        this.companyLogo = companyLogo;
        this.warningsLabel = warningsLabel;
        this.departureOvernightLabel = departureOvernightLabel;
        this.arrivalOvernightLabel = arrivalOvernightLabel;
        this.departureAirportTerminal = departureAirportTerminal;
        this.arrivalAirportTerminal = arrivalAirportTerminal;
    }

    public String getWarningsLabel() {
        return warningsLabel;
    }

    public String getArrivalOvernightLabel() {
        return arrivalOvernightLabel;
    }

    public String getDepartureOvernightLabel() {
        return departureOvernightLabel;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureAirportDescription() {
        return departureAirportDescription;
    }

    public String getDepartureTimeLabel() {
        return departureTimeLabel;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalAirportDescription() {
        return arrivalAirportDescription;
    }

    public String getArrivalTimeLabel() {
        return arrivalTimeLabel;
    }

    public String getOperatedByLabel() {
        return operatedByLabel;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getDurationLabel() {
        return durationLabel;
    }

    public int getCompanyLogo() {
        return companyLogo;
    }

    public String getAircraftName() {
        return aircraftName;
    }

    public String getDepartureAirportCity() {
        return departureAirportCity;
    }

    public String getArrivalAirportCity() {
        return arrivalAirportCity;
    }

    public String getDepartureAirportTerminal() {
        return departureAirportTerminal;
    }

    public String getArrivalAirportTerminal() {
        return arrivalAirportTerminal;
    }
}
