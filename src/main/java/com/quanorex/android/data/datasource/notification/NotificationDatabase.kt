/*
 * Room database holding only the notifications table, at schema version 1; Room generates the
 * dao().
 */
package com.quanorex.android.data.datasource.notification

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [IberiaNotificationEntity::class], version = 1, exportSchema = false)
abstract class NotificationDatabase : RoomDatabase() {

    abstract fun dao(): NotificationDao
}
