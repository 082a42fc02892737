/*
 * Declares the entry point that injects a BoardingPassSharingActivity's dependencies.
 */
package com.quanorex.checkin.bpShare.ui;

public interface BoardingPassSharingActivity_GeneratedInjector {
  void injectBoardingPassSharingActivity(BoardingPassSharingActivity boardingPassSharingActivity);
}
