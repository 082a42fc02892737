/*
 * Binds the generic check-in listener to the emergency-contact response type and adds no callbacks
 * of its own.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse;

public interface GetEmergencyContactListener extends GenericCheckinServiceListener<GetEmergencyContactInformationResponse> {

}
