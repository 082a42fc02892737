/*
 * Standalone listener that does not extend CheckinServiceListener, so it declares its own expiry
 * callback. It adds success, failure, maintenance-mode and locked-user outcomes for getting
 * boarding passes.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse;
import com.quanorex.core.net.models.DefaultErrorResponse;

public interface GetBoardingPassesListener {
	
	void onGetBoardingPassesSuccess(GetBoardingPassesMethodsResponse boardingPassesResponse);
	
	void onGetBoardingPassesFailure(DefaultErrorResponse errorResponse);
	
	void onCheckinExpired();

    void onServicesInMaintenanceMode();

    void onLockedUserException();
}
