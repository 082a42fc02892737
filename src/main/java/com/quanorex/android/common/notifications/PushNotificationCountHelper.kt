package com.quanorex.android.common.notifications

import com.quanorex.android.common.common.notification.IberiaNotificationManager
import javax.inject.Inject

/**
 * Tells whether the user has unread notifications, for the badge on the notifications icon.
 */
class PushNotificationCountHelper @Inject constructor(
    private val iberiaNotificationManager: IberiaNotificationManager
) {
    suspend fun areTherePendingNotifications(): Boolean =
        iberiaNotificationManager.areTherePendingNotifications()
}
