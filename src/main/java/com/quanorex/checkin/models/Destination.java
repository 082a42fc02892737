/*
 * Pairs an airport with a city. The code and description getters read only from the airport, so
 * they throw a NullPointerException when the airport is null.
 */
package com.quanorex.checkin.models;

public class Destination {
    private CheckinAirport airport;
    private CheckinCity city;

    public Destination(CheckinAirport airport, CheckinCity city) {
        this.airport = airport;
        this.city = city;
    }

    public CheckinAirport getAirport() {
        return airport;
    }

    public CheckinCity getCity() {
        return city;
    }

    public String getAirportCode() {
        return airport.getCode();
    }

    public String getDescription() {
        return airport.getDescription();
    }
}
