/*
 * Declares suspending storage operations for notification models: wiping the whole table,
 * inserting or updating one model, reading all of them and counting unread ones.
 */
package com.quanorex.android.domain.common.repository.notification

import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel

interface NotificationRepository {

    suspend fun deleteTable(): Result<Unit>

    suspend fun upsertNotification(model: IberiaNotificationModel): Result<Unit>

    suspend fun getNotifications(): Result<List<IberiaNotificationModel>>

    suspend fun countUnreadMessages(): Result<Int>
}
