/*
 * Holds each passenger's security information plus the option lists for required fields, and looks
 * passengers up by id. getRequiredFieldsForPassenger goes through
 * getSecurityInformationForPassenger, which searches the passenger list with Lists.find. When that
 * search yields null, it returns a new empty RequiredFields, so callers always get a list to
 * query.
 */
package com.quanorex.core.services.trm.responses;

import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.RequiredFieldOptions;
import com.quanorex.core.services.trm.responses.entities.RequiredFields;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class GetSecurityInformationResponse {
	private List<AdultSecurityInformation> passengersSecurityInformation;
	private List<RequiredFieldOptions> requiredFieldsOptions;

	/**
	 * Both lists start empty, so lookups on a newly built response search nothing rather than
	 * hitting a null list.
	 */
	public GetSecurityInformationResponse() {
		passengersSecurityInformation = new ArrayList<>();
		requiredFieldsOptions = new ArrayList<>();
	}

	public void setPassengersSecurityInformation(List<AdultSecurityInformation> passengersSecurityInformation) {
		this.passengersSecurityInformation = passengersSecurityInformation;
	}

	public void setRequiredFieldsOptions(List<RequiredFieldOptions> requiredFieldsOptions) {
		this.requiredFieldsOptions = requiredFieldsOptions;
	}

	public List<AdultSecurityInformation> getPassengersSecurityInformation() {
		return passengersSecurityInformation;
	}

	public List<RequiredFieldOptions> getRequiredFieldsOptions() {
		return requiredFieldsOptions;
	}

	public RequiredFields getRequiredFieldsForPassenger(String passengerId) {
		BasicSecurityInformation passenger = getSecurityInformationForPassenger(passengerId);
		if (passenger == null) {
			return new RequiredFields();
		}
		return passenger.getRequiredFields();
	}

	public AdultSecurityInformation getSecurityInformationForPassenger(String passengerId) {
		// The stored id is compared with String.equals, so a null passengerId matches no
		// passenger.
		return Lists.find(this.passengersSecurityInformation, passenger -> passenger.getId().equals(passengerId));
	}
}
