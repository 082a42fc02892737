/*
 * Declares the one hook through which a NotificationsActivity receives its dependencies.
 */
package com.quanorex.common.notifications.ui;

public interface NotificationsActivity_GeneratedInjector {
  void injectNotificationsActivity(NotificationsActivity userNotificationsActivity);
}
