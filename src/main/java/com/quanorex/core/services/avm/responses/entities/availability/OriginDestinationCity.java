/*
 * City code and city name for one end of an origin-destination.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

/**
 * Class OriginDestinationCity.
 */
public class OriginDestinationCity {

    /** City code */
    private String code;

    /** City name */
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
