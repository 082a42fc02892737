/*
 * Declares the one method through which a component injects a BoardingPassDownloadActivity.
 */
package com.quanorex.checkin.boardingPassDownload.ui;

public interface BoardingPassDownloadActivity_GeneratedInjector {
  void injectBoardingPassDownloadActivity(BoardingPassDownloadActivity boardingPassDownloadActivity);
}
