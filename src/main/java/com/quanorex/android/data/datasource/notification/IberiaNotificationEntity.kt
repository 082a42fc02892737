package com.quanorex.android.data.datasource.notification

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored form of a notification; date is kept as its ISO text, read back with LocalDateTime.parse.
 */
@Keep
@Entity(tableName = "notifications")
data class IberiaNotificationEntity(
    @PrimaryKey val id: String,
    val typeId: Int,
    val type: String,
    val title: String,
    val message: String,
    val date: String,
    val read: Boolean,
    val show: Boolean,
)
