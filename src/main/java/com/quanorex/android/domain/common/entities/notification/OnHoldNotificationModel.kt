/*
 * A Serializable on-hold notification payload, built by NotificationModelMapper, whose
 * remainingTime holds hours.
 */
package com.quanorex.android.domain.common.entities.notification

import java.io.Serializable

data class OnHoldNotificationModel(
    val locator: String,
    val surname: String,
    val destinationCity: String,
    val remainingTime: Int
) : Serializable
