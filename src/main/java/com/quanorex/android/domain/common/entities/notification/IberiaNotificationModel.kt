/*
 * An immutable notification record with a timestamp and read and show flags, Serializable so it
 * can travel in serialized form.
 */
package com.quanorex.android.domain.common.entities.notification

import java.io.Serializable
import java.time.LocalDateTime

data class IberiaNotificationModel(
    val id: String,
    val typeId: Int,
    val type: String,
    val title: String,
    val message: String,
    val date: LocalDateTime,
    val read: Boolean,
    val show: Boolean
) : Serializable
