/*
 * Extends the base service listener with one extra callback for an expired check-in.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.common.net.listeners.BaseServiceListener;

public interface CheckinServiceListener extends BaseServiceListener {
	
	void onCheckinExpired();
}
