/*
 * Renders the notifications screen body from a ViewModel state: a full-size empty-state
 * illustration when the state holds no notifications, or otherwise a scrolling list of grouped
 * notifications. The composable holds no state of its own; each tap is passed upward through
 * onAction, and any change to what is shown must arrive as a new uiState. Two previews render it
 * with one grouped notification and with a default State, across font scales.
 */
package com.quanorex.android.presentation.screens.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.imgMaxSize
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel
import com.quanorex.android.presentation.screens.notification.components.NotificationItem
import com.quanorex.android.presentation.screens.notification.components.NotificationListItem
import java.time.LocalDateTime

/**
 * Stateless entry point: callers own uiState and handle every IberiaNotificationAction, so this
 * function only maps state to UI.
 */
@Composable
fun IberiaNotificationContent(
    modifier: Modifier = Modifier,
    uiState: IberiaNotificationViewModel.State,
    onAction: (IberiaNotificationAction) -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacingRegular, vertical = spacingMedium)
    ) {

        // The choice between empty state and list checks the flat notifications list, while the
        // list below iterates groupedNotifications, so both fields must be filled together for the
        // list to show entries.
        if (uiState.notifications.isEmpty()) {
            EmptyStateContent(
                modifier = Modifier.fillMaxSize(),
                model = EmptyStateModel(
                    img = R.drawable.img_notification_empty_state,
                    imgSize = imgMaxSize,
                    title = UiText.StringResource(R.string.title_notifications_empty_page),
                    description = UiText.StringResource(R.string.label_notifications_empty_page)
                )
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Each group becomes one NotificationListItem, and the value its click reports is
                // wrapped in a one-element list so a single tap marks just that entry as read.
                itemsIndexed(uiState.groupedNotifications) { index, groupedNotification ->

                    NotificationListItem(
                        modifier = Modifier
                            .padding(bottom = spacingMedium),
                        item = groupedNotification,
                        onClick = {
                            onAction(
                                IberiaNotificationAction.ReadSelectedNotifications(
                                    listOf(it)
                                )
                            )
                        }
                    )

                    // Separators sit between groups only: with three groups (lastIndex 2), one
                    // follows index 0 and one follows index 1, and none follows the last.
                    if (index != uiState.groupedNotifications.lastIndex) {
                        LineSeparator(
                            modifier = Modifier
                                .padding(bottom = spacingMedium),
                        )
                    }
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun PreviewIberiaNotificationContent() {
    // The notification is unread and shown, so the preview shows an unread entry dated at preview
    // time.
    val previewNotification = IberiaNotificationModel(
        id = "1",
        typeId = 0,
        type = "PUSH",
        title = "title",
        message = "description",
        date = LocalDateTime.now(),
        read = false,
        show = true
    )
    IberiaTheme {
        // notifications and groupedNotifications carry the same entry so the emptiness check and
        // the rendered group agree.
        IberiaNotificationContent(
            modifier = Modifier,
            uiState = IberiaNotificationViewModel.State(
                loading = false,
                notifications = listOf(previewNotification),
                groupedNotifications = listOf(
                    NotificationItem(date = UiText.DynamicString("JUE 19 JUN"), notifications = listOf(previewNotification))
                )
            ),
            onAction = {}
        )
    }
}

@FontScalePreviews
@Composable
private fun PreviewIberiaNotificationContent2() {
    // Previews the screen with State's default values.
    IberiaTheme {
        IberiaNotificationContent(
            modifier = Modifier,
            uiState = IberiaNotificationViewModel.State(),
            onAction = {}
        )
    }
}
