/*
 * Renders a sample NotificationListItem inside a padded column that fills the available space,
 * centres its content horizontally and spreads it vertically with SpaceAround. The lambda is held
 * in an internal value, so other code in the module can invoke it as composable content. Each time
 * it runs it builds its data inline: one NotificationItem grouping two notifications under a
 * single date label.
 */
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
        // The two models differ only in id, title, message and read flag, so one unread and one
        // read entry appear side by side. Their dates come from LocalDateTime.now() on each run,
        // so they are not fixed values. The empty onClick means taps do nothing.
        NotificationListItem(
            modifier = Modifier,
            item = NotificationItem(
                date = "JUE 19 JUN".asUiText(),
                notifications = listOf(
                    IberiaNotificationModel(
                        id = "1",
                        typeId = 1,
                        type = "1",
                        title = "Notificacion",
                        message = "Descripcion",
                        date = LocalDateTime.now(),
                        read = false,
                        show = true
                    ),
                    IberiaNotificationModel(
                        id = "2",
                        typeId = 1,
                        type = "1",
                        title = "Notificacion 2",
                        message = "Descripcion 2",
                        date = LocalDateTime.now(),
                        read = true,
                        show = true
                    )
                )
            ),
            onClick = {}
        )
    }
}
