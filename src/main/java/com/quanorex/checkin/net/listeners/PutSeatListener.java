/*
 * Seat update listener: full success returns only the request tag, while partial failure returns a
 * PassengersMessagesResponse.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.PassengersMessagesResponse;

public interface PutSeatListener extends CheckinServiceListener {
	void onSomePassengerFailedUpdate(PassengersMessagesResponse passengersMessages);

	void onPutSeatSuccess(String requestTag);
}
