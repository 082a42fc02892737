/*
 * Contract for scheduling timed local notifications and on-hold order notifications, and for
 * asking whether any notifications are still pending.
 */
package com.quanorex.android.common.common.notification

import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel

interface IberiaNotificationManager {
    fun setLocalTimedNotification(model: LocalNotificationModel)
    fun setNotificationForOnHoldOrder(onHoldNotificationModel: OnHoldNotificationModel)
    suspend fun areTherePendingNotifications(): Boolean
    /**
     * Callback form of the suspend check above: the Boolean goes to the lambda instead of being
     * returned.
     */
    fun areTherePendingNotificationsForJava(callback: (Boolean) -> Unit)
}
