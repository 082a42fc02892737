/*
 * Security data for one adult passenger, keyed by a string id, extending BasicSecurityInformation
 * with addresses, an emergency contact, an infant's data and a transit flag. Each of the two
 * constructors fills a single superclass slot, either the gender or the required fields, and
 * passes null for the other eight. The emergency contact and the infant data have setters, while
 * the addresses and the transit flag can only be read.
 */
package com.quanorex.core.services.trm.responses.entities;

import com.quanorex.checkin.common.logic.models.EmergencyContact;
import com.quanorex.checkin.models.Gender;

public class AdultSecurityInformation extends BasicSecurityInformation {
	private String id;

	/**
	 * No method in this class assigns either address, so within this class they stay null.
	 */
	@SuppressWarnings("UnusedDeclaration")
	private Address destinationAddress;
	@SuppressWarnings("UnusedDeclaration")
	private Address homeAddress;

	@SuppressWarnings("UnusedDeclaration")
	private EmergencyContact emergencyContact;
	@SuppressWarnings("UnusedDeclaration")
	private InfantSecurityInformation infantPassengerSecurityInformation;
	/**
	 * inTransit has no setter here and keeps its default of false unless set elsewhere.
	 */
	@SuppressWarnings("UnusedDeclaration")
	private boolean inTransit;

	public AdultSecurityInformation(String id, Gender gender) {
		// Only the fourth superclass argument, the gender, is set; the remaining eight are null.
		super(null, null, null, gender, null, null, null, null, null);
		this.id = id;
	}

	public AdultSecurityInformation(String id, RequiredFields requiredFields) {
		// Only the eighth superclass argument, the required fields, is set; the remaining eight
		// are null.
		super(null, null, null, null, null, null, null, requiredFields, null);
		this.id = id;
	}


	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Address getDestinationAddress() {
		return this.destinationAddress;
	}

	public Address getHomeAddress() {
		return this.homeAddress;
	}

	public EmergencyContact getEmergencyContact() {
		return emergencyContact;
	}

	public void setEmergencyContact(EmergencyContact emergencyContact) {
		this.emergencyContact = emergencyContact;
	}

	public InfantSecurityInformation getInfantPassengerSecurityInformation() {
		return infantPassengerSecurityInformation;
	}

	public void setInfantPassengerSecurityInformation(InfantSecurityInformation infantPassengerSecurityInformation) {
		this.infantPassengerSecurityInformation = infantPassengerSecurityInformation;
	}

	public boolean isInTransit() {
		return inTransit;
	}
}
