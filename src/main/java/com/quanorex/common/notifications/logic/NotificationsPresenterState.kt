/*
 * Holds the settings switch state and returns it by view Id; the when has no else branch, so each
 * new Id needs its own branch.
 */
package com.quanorex.common.notifications.logic

import com.quanorex.common.notifications.ui.NotificationsSettingsViewController

data class NotificationsPresenterState(
    var notificationSwitch: Boolean
) {
    operator fun get(id: NotificationsSettingsViewController.Id): Boolean {
        return when (id) {
            NotificationsSettingsViewController.Id.NOTIFICATION_SWITCH -> notificationSwitch
        }
    }
}
