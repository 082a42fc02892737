/*
 * Declares the one hook through which a NotificationsSettingsActivity receives its dependencies.
 */
package com.quanorex.common.notifications.ui;

public interface NotificationsSettingsActivity_GeneratedInjector {
  void injectNotificationsSettingsActivity(NotificationsSettingsActivity userNotificationsSettingsActivity);
}
