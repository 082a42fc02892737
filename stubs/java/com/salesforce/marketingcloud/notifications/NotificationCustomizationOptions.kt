// Stand-in for the Salesforce Marketing Cloud SDK notification options (not served by the
// registry): only the members this app calls. Stores what it is given.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context

class NotificationCustomizationOptions private constructor(
    val smallIconResId: Int,
    val launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    val channelIdProvider: NotificationManager.NotificationChannelIdProvider?
) {
    companion object {
        @JvmStatic
        fun create(
            smallIconResId: Int,
            launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationManager.NotificationChannelIdProvider?
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}

class NotificationManager private constructor() {
    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String
    }
}

class NotificationMessage(private val url: String?, private val customKeys: Map<String, String>) {
    fun url(): String? = url
    fun customKeys(): Map<String, String> = customKeys
}
