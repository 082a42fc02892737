/*
 * Callback contract that receives a DefaultErrorResponse through its single apply method.
 */
package com.quanorex.checkin.net.callbacks;

import com.quanorex.core.net.models.DefaultErrorResponse;

public interface CheckinDefaultErrorCallback {
	
	void apply(DefaultErrorResponse errorResponse);
}
