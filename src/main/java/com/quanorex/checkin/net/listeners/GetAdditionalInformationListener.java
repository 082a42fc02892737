/*
 * Check-in listener whose success callback receives the additional-information response together
 * with the tag of the request.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse;

public interface GetAdditionalInformationListener extends CheckinServiceListener {

    void onGetAdditionalInformationSuccess(GetAdditionalInformationResponse response, String requestTag);

}
