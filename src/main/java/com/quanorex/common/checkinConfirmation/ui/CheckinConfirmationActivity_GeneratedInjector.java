/*
 * Declares the single method that injects a CheckinConfirmationActivity's dependencies.
 */
package com.quanorex.common.checkinConfirmation.ui;

public interface CheckinConfirmationActivity_GeneratedInjector {
  void injectCheckinConfirmationActivity(CheckinConfirmationActivity activity);
}
