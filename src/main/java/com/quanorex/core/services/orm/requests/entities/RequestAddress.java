/*
 * Immutable address for an order request that holds only a zip code, a state and a country, with
 * no street lines.
 */
package com.quanorex.core.services.orm.requests.entities;

public class RequestAddress {

    public final String zip;
    public final String state;
    public final String country;

    public RequestAddress(String zip, String state, String country) {
	this.zip = zip;
	this.state = state;
	this.country = country;
    }

}
