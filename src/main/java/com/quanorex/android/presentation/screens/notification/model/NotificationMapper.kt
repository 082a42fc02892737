/*
 * Turns a LocalUiNotificationModel into a LocalNotificationModel by resolving its UiText fields
 * with a Context.
 */
package com.quanorex.android.presentation.screens.notification.model

import android.content.Context
import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel

/**
 * Stateless; triggerTime passes through unchanged as minutesTillLaunch, and pushType as
 * notificationToShow.
 */
object NotificationMapper {

    /**
     * Resolves the texts with the given context; data becomes the notification tag.
     */
    fun toModel(model: LocalUiNotificationModel, context: Context): LocalNotificationModel =
        LocalNotificationModel(
            notificationToShow = model.pushType,
            title = model.title.asString(context),
            message = model.details.asString(context),
            tag = model.data.asString(context),
            minutesTillLaunch = model.triggerTime
        )
}
