/*
 * Seat map listener: success passes the request tag before the response, and failure passes an
 * ErrorResponse, not a DefaultErrorResponse.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.core.net.models.ErrorResponse;
import com.quanorex.core.services.cism.responses.GetSeatMapResponse;

public interface GetSeatMapListener extends CheckinServiceListener {

	void onGetSeatMapSuccess(String requestTag, GetSeatMapResponse seatMapResponse);

	void onFailureGettingSeatMap(ErrorResponse errorResponse);
}
