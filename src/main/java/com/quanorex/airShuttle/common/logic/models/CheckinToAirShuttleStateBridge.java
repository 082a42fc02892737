/*
 * Keeps a booking response together with a surname and locator in mutable fields, so code holding
 * the same instance can set them and read them back later. clear resets all three.
 */
package com.quanorex.airShuttle.common.logic.models;

import com.quanorex.checkin.responses.GetBookingResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckinToAirShuttleStateBridge {

    /**
     * Each field is null until its setter runs and again after clear. Getters return exactly what
     * was last set, with no checks.
     */
    private GetBookingResponse getBookingResponse;
    private String surname;
    private String locator;

    @Inject
    public CheckinToAirShuttleStateBridge() {
    }

    public GetBookingResponse getGetBookingResponse() {
        return getBookingResponse;
    }

    public void setGetBookingResponse(GetBookingResponse getBookingResponse) {
        this.getBookingResponse = getBookingResponse;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public void clear() {
        surname = null;
        locator = null;
        getBookingResponse = null;
    }
}
