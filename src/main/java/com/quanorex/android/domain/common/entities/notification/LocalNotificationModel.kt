/*
 * A Serializable local notification description, with a tag and a launch delay measured in
 * minutes.
 */
package com.quanorex.android.domain.common.entities.notification

import java.io.Serializable

data class LocalNotificationModel(
    val notificationToShow: Int,
    val title: String,
    val message: String,
    val tag: String,
    val minutesTillLaunch: Long
) : Serializable
