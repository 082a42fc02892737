package com.quanorex.core.services.trm.responses.entities;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;

/**
 * A passenger address as returned in the security information (home or destination address).
 * Every field may be missing from the response and then reads as null.
 */
public class Address {
	private String address;
	private String city;
	private State state;
	private String zipCode;
	private Country country;

	public String getAddress() {
		return this.address;
	}

	public String getCity() {
		return this.city;
	}

	public State getState() {
		return this.state;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public Country getCountry() {
		return this.country;
	}
}
