package com.quanorex.core.services.avm.responses.entities.availability;

/**
 * Origin and destination strings for one direction of the ribbon response.
 */
public class Destination {
    /**
     * String that defines the destination
     */
    private String destination;

    /**
     * String that defines the origin
     */
    private String origin;

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }
}
