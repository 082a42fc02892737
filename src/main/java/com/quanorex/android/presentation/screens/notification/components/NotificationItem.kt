/*
 * Pairs one displayable date label with the list of notification models grouped under it.
 */
package com.quanorex.android.presentation.screens.notification.components

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel

data class NotificationItem(
    val date: UiText,
    val notifications: List<IberiaNotificationModel>
)
