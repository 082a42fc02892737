/*
 * Holds one address entered in the APIS form. Street, city and zip code are free text, while state
 * and country are location-service entities. Each getter returns the value last set by the
 * constructor or by the matching setter, with no checks or conversion in between.
 */
package com.quanorex.checkin.apis.logic.models;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;

/**
 * An APIS address as edited in the form. Every field may be null and can be changed after
 * construction.
 */
public class ApiAddress {

    private String address;
    private String city;
    private State state;
    private String zipCode;
    private Country country;

    /**
     * Each argument is stored as passed, nulls included, and nothing is validated.
     */
    public ApiAddress(String address, String city, State state, String zipCode, Country country) {
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
