/*
 * Notification actions: SelectItem carries one item id, while the read and delete actions each
 * carry a list of ids.
 */
package com.quanorex.android.presentation.screens.notification

sealed interface IberiaNotificationAction {
    data class SelectItem(val itemSelectedId: String) : IberiaNotificationAction
    data class ReadSelectedNotifications(val notificationsRead: List<String>) : IberiaNotificationAction
    data class DeleteSelectedNotifications(val notificationsToDelete: List<String>) : IberiaNotificationAction
}
