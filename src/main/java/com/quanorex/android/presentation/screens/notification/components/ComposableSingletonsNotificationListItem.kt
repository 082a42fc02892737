package com.quanorex.android.presentation.screens.notification.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel

import java.time.LocalDateTime

// Sample content showing a NotificationListItem with two notifications
internal val notificationListItemLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One unread and one read notification, so both states render side by side. Both share
        // userId and bookingId. Their dateTime comes from LocalDateTime.now(), so the shown times
        // change on every run. The "JUE 19 JUN" label is fixed text and is not computed from those
        // times. onClick does nothing here.
        NotificationListItem(
            modifier = Modifier,
            item = NotificationItem(
                date = "JUE 19 JUN".asUiText(),
                notifications = listOf(
                    IberiaNotificationModel(
                        id = "1",
                        userId = 1,
                        bookingId = "1",
                        title = "Notificacion",
                        body = "Descripcion",
                        dateTime = LocalDateTime.now(),
                        read = false,
                        push = true
                    ),
                    IberiaNotificationModel(
                        id = "2",
                        userId = 1,
                        bookingId = "1",
                        title = "Notificacion 2",
                        body = "Descripcion 2",
                        dateTime = LocalDateTime.now(),
                        read = true,
                        push = true
                    )
                )
            ),
            onClick = {}
        )
    }
}
