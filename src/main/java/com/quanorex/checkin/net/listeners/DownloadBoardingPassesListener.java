/*
 * Listener with two outcomes for downloading boarding passes: full success, or only some failing.
 * Both outcomes carry the PostBoardingPassResponse.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.checkin.responses.PostBoardingPassResponse;

public interface DownloadBoardingPassesListener extends CheckinServiceListener {
	
	void onDownloadBoardingPassesSuccess(PostBoardingPassResponse boardingPassResponse);

    void onSomeBoardingPassesFailedToDownload(PostBoardingPassResponse boardingPassResponse);
}
