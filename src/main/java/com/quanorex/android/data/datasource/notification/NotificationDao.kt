/*
 * Room queries over the notifications table: list all rows, save one, clear the table and count
 * unread rows for the badge.
 */
package com.quanorex.android.data.datasource.notification

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications")
    suspend fun getAllNotifications(): List<IberiaNotificationEntity>

    /**
     * Inserts, or replaces the row with the same id.
     */
    @Upsert
    suspend fun upsertNotification(notification: IberiaNotificationEntity)

    @Query("DELETE FROM notifications")
    suspend fun deleteTable()

    /**
     * Room stores Boolean as INTEGER, so read = 0 matches unread rows; an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE read = 0")
    suspend fun countUnreadMessages(): Int
}
