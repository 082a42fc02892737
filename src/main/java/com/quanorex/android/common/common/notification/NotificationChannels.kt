package com.quanorex.android.common.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.quanorex.android.common.common.Constants.IberiaNotification.NOTIFICATION_CHANNEL_IBERIA_NAME
import com.quanorex.android.common.common.Constants.IberiaNotification.NOTIFICATION_CHANNEL_IBERIA_SOUND
import com.quanorex.android.common.common.Constants.IberiaNotification.NOTIFICATION_CHANNEL_SALESFORCE_SOUND

/**
 * Creates the app's notification channels (Iberia and Salesforce). Channels exist only from API 26;
 * creating an existing channel again leaves it unchanged.
 */
fun createNotificationChannels(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(
        NotificationChannel(
            NOTIFICATION_CHANNEL_IBERIA_SOUND,
            NOTIFICATION_CHANNEL_IBERIA_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
    )
    notificationManager.createNotificationChannel(
        NotificationChannel(
            NOTIFICATION_CHANNEL_SALESFORCE_SOUND,
            NOTIFICATION_CHANNEL_SALESFORCE_SOUND,
            NotificationManager.IMPORTANCE_DEFAULT
        )
    )
}
