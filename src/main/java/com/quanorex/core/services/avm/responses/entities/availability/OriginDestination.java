/*
 * One origin-destination of an availability result: its id, origin and destination codes, the
 * candidate slices and city details. Offer uses originDestinationId to find its pricing for this
 * route.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

import java.util.ArrayList;

/**
 * Class OriginDestination.
 *
 */
public class OriginDestination {

    private String originDestinationId;
    private String origin;
    private String destination;
    private ArrayList<Slice> slices;
    private OriginDestinationCity originCity;
    private OriginDestinationCity destinationCity;

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginDestinationId() {
        return originDestinationId;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public ArrayList<Slice> getSlices() {
        return slices;
    }

    public OriginDestinationCity getOriginCity() {
        return originCity;
    }

    public OriginDestinationCity getDestinationCity() {
        return destinationCity;
    }
}
