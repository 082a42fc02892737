package com.quanorex.android.presentation.screens.notification.model

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * A timed local notification as the view models build it, with texts not yet resolved. The
 * event handlers turn it into a LocalNotificationModel through NotificationMapper.
 */
data class LocalUiNotificationModel(
    val pushType: Int,
    val title: UiText,
    val details: UiText,
    val data: UiText,
    val triggerTime: Long
)
