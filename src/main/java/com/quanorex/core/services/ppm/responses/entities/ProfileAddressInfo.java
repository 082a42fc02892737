/*
 * Address kept on a profile, with free-text street, number, block, postal code, city and region, a
 * structured State, and two forms of country.
 */
package com.quanorex.core.services.ppm.responses.entities;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;

public class ProfileAddressInfo {
    private String street;
    private String streetNumber;
    private String block;
    private String zipCode;
    private String city;
    private String region;
    /**
     * Unlike the other parts, the state is a location entity rather than text.
     */
    private State state;
    private String issuerCountry;
    private Country country;
    private String additionalInfo;

    /**
     * The String country argument goes into issuerCountry, which no getter exposes; the Country
     * field and additionalInfo are not set here, so getCountry() and getAdditionalInfo() return
     * null for an object built this way.
     */
    public ProfileAddressInfo(String street, String streetNumber, String block, String zipCode, String city,
                              String region, State state, String country) {
        this.street = street;
        this.streetNumber = streetNumber;
        this.block = block;
        this.zipCode = zipCode;
        this.city = city;
        this.region = region;
        this.state = state;
        this.issuerCountry = country;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getBlock() {
        return block;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public State getState() {
        return state;
    }

    public Country getCountry() {
        return country;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }
}
