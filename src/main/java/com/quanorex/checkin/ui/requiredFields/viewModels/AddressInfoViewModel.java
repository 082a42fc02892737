/*
 * Immutable value holder for one address on the required-fields form, marked @Deprecated. Every
 * field is final and set once by the constructor. All fields except inTransit may be null, and the
 * getters return them unchanged, with no checks.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels;

import androidx.annotation.Nullable;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;

/**
 * An address of the required-fields form. A destination address in transit carries only the flag.
 */
@Deprecated
public class AddressInfoViewModel {
	@Nullable
	private final String address;
	@Nullable
	private final String city;
	@Nullable
	private final State state;
	@Nullable
	private final String zipCode;
	@Nullable
	private final Country country;
	/**
	 * The only non-nullable field, so it can be read even when every address part is null.
	 */
	private final boolean inTransit;

	public AddressInfoViewModel(@Nullable String address, @Nullable String city, @Nullable State state,
								@Nullable String zipCode, @Nullable Country country, boolean inTransit) {
		this.address = address;
		this.city = city;
		this.state = state;
		this.zipCode = zipCode;
		this.country = country;
		this.inTransit = inTransit;
	}

	@Nullable
	public String getAddress() {
		return address;
	}

	@Nullable
	public String getCity() {
		return city;
	}

	@Nullable
	public State getState() {
		return state;
	}

	@Nullable
	public String getZipCode() {
		return zipCode;
	}

	@Nullable
	public Country getCountry() {
		return country;
	}

	public boolean isInTransit() {
		return inTransit;
	}
}
