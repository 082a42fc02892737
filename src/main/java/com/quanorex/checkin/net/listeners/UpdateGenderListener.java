/*
 * Check-in listener that adds a no-argument callback for a successful gender update.
 */
package com.quanorex.checkin.net.listeners;

public interface UpdateGenderListener extends CheckinServiceListener {

	void onGenderUpdateSuccess();
}
