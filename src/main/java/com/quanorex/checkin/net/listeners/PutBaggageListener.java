/*
 * Check-in listener that adds a no-argument success callback for the baggage update.
 */
package com.quanorex.checkin.net.listeners;

public interface PutBaggageListener extends CheckinServiceListener {

	void onPutBaggageSuccess();
}
