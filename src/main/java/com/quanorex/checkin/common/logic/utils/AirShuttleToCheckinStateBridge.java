/*
 * Shared holder for a booking response, a surname and a locator, written through the setters by
 * one caller and read back through the getters by another. @Singleton makes it one instance per
 * Dagger component that scopes it. Any field reads null until it is set or after clear().
 */
package com.quanorex.checkin.common.logic.utils;

import com.quanorex.checkin.responses.GetBookingResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton bridge used to store data from the airshuttle app to the checkin library.
 */
@Singleton
public class AirShuttleToCheckinStateBridge {
    private GetBookingResponse getBookingResponse;
    private String surname;
    private String locator;

    @Inject public AirShuttleToCheckinStateBridge() {}

    public GetBookingResponse getGetBookingResponse() {
        return getBookingResponse;
    }

    public void setGetBookingResponse(final GetBookingResponse getBookingResponse) {
        this.getBookingResponse = getBookingResponse;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(final String surname) {
        this.surname = surname;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(final String locator) {
        this.locator = locator;
    }

    /**
     * Resets all three fields to null, the same state as a fresh instance, so later readers see no
     * previous booking.
     */
    public void clear() {
        surname         = null;
        locator         = null;
        getBookingResponse = null;
    }
}
