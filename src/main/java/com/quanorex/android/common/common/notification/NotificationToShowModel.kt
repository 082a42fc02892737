/*
 * Holds everything needed to build one shown notification. Only type must be given, and each
 * instance gets a fresh random UUID as id unless one is passed.
 */
package com.quanorex.android.common.common.notification

import androidx.core.app.NotificationCompat
import com.quanorex.android.common.common.R
import java.util.UUID

data class NotificationToShowModel(
    val id: String = UUID.randomUUID().toString(),
    val type: IberiaNotificationType,
    val channel: String = "",
    val largeIcon: Int? = null,
    val smallIcon: Int = R.drawable.ic_logo_iberia,
    val title: String = "",
    val msg: String = "",
    val autoCancel: Boolean = true,
    val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    val progress: Int? = null
)
