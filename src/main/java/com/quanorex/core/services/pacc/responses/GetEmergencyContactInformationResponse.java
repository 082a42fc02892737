/*
 * The response body is a plain list of passenger emergency contacts, with every ArrayList
 * operation available.
 */
package com.quanorex.core.services.pacc.responses;

import com.quanorex.checkin.common.logic.models.PassengerEmergencyContact;

import java.util.ArrayList;

public class GetEmergencyContactInformationResponse extends ArrayList<PassengerEmergencyContact> {
}
