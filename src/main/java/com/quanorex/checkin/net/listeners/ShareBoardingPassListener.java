/*
 * Has the same shape as the download listener, but for sharing: full success or partial failure,
 * both carrying PostBoardingPassResponse.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.PostBoardingPassResponse;

public interface ShareBoardingPassListener extends CheckinServiceListener {
	
	void onShareBoardingPassesSuccess(PostBoardingPassResponse boardingPassResponse);

    void onSomeBoardingPassesFailedToShare(PostBoardingPassResponse boardingPassResponse);
}
