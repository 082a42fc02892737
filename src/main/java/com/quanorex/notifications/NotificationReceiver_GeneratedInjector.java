/*
 * Declares the one method a component uses to inject a NotificationReceiver's fields.
 */
package com.quanorex.notifications;

public interface NotificationReceiver_GeneratedInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
