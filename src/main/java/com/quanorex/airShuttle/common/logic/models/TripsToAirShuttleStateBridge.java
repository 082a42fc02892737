/*
 * Keeps an order response together with a surname and locator in mutable fields, so code sharing
 * the same instance can set them and read them back later. clear resets all three to null.
 */
package com.quanorex.airShuttle.common.logic.models;

import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TripsToAirShuttleStateBridge {

    private RetrieveOrderResponse retrieveOrderResponse;
    private String surname;
    private String locator;

    @Inject
    public TripsToAirShuttleStateBridge() {
    }

    public RetrieveOrderResponse getRetrieveOrderResponse() {
        return retrieveOrderResponse;
    }

    public void setRetrieveOrderResponse(RetrieveOrderResponse retrieveOrderResponse) {
        this.retrieveOrderResponse = retrieveOrderResponse;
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

    /**
     * Nulls all three fields together, so afterwards each getter returns null until the matching
     * setter runs again.
     */
    public void clear() {
        surname = null;
        locator = null;
        retrieveOrderResponse = null;
    }
}
