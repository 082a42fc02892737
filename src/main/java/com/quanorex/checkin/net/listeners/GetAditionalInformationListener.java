/*
 * Declares the same success callback and parameters as GetAdditionalInformationListener, yet as a
 * separate type, so neither can stand in for the other.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse;

public interface GetAditionalInformationListener extends CheckinServiceListener {

    void onGetAdditionalInformationSuccess(GetAdditionalInformationResponse response, String requestTag);

}
