/*
 * Renders one dated group of notifications from a NotificationItem: a grey date label, then a
 * clickable row per notification with title, message, time and, when unread, a red dot. The only
 * output is onClick with a notification id.
 */
package com.quanorex.android.presentation.screens.notification.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.asComposableString
import java.time.format.DateTimeFormatter

/**
 * One day of notifications: the date label, then one row per notification in list order. Tapping
 * a row reports that notification's id; unread rows carry a red dot.
 */
@Composable
fun NotificationListItem(
    modifier: Modifier = Modifier,
    item: NotificationItem,
    onClick: (String) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = item.date.asComposableString(),
            modifier = Modifier.padding(bottom = spacingSmall),
            style = labelSmall.copy(color = ibColorGrey700)
        )
        // No keys and no lazy list: every notification in the group is composed at once, in list
        // order, and an empty list leaves only the date label; clickable comes before padding, so
        // the touch area includes the vertical padding.
        item.notifications.forEach { notification ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(notification.id) }
                    .padding(vertical = spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives title and message the width left after the time and dot,
                // keeping those at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = notification.title, style = bodySmallMedium.copy(color = ibColorGrey800))
                    Text(text = notification.message, style = bodySmall.copy(color = ibColorGrey700))
                }
                // HH:mm is 24-hour, so 2:05 pm shows as 14:05.
                Text(
                    text = notification.date.format(DateTimeFormatter.ofPattern("HH:mm")),
                    style = bodySmall.copy(color = ibColorGrey700)
                )
                if (!notification.read) {
                    // Centered vertically on its own while the rest of the row aligns to the top;
                    // its size is twice dimenSmall.
                    CircleShape(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        size = dimenSmall * 2,
                        color = ibColorPrimaryRed500
                    )
                }
            }
        }
    }
}
