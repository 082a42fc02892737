package com.quanorex.android.presentation.screens.permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets this app post notifications, as the system settings say now.
 */
fun Context.checkEnableNotifications(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()
