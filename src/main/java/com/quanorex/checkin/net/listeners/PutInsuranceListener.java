/*
 * Check-in listener that adds a no-argument success callback for the insurance update.
 */
package com.quanorex.checkin.net.listeners;

public interface PutInsuranceListener extends CheckinServiceListener {

	void onPutInsuranceSuccess();
}
