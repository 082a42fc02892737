/*
 * Declares one method that injects dependencies into a CheckinContactDataActivity.
 */
package com.quanorex.checkin.contactData.ui;

public interface CheckinContactDataActivity_GeneratedInjector {
  void injectCheckinContactDataActivity(
      CheckinContactDataActivity checkinContactDataActivity);
}
