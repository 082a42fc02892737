/*
 * Draws a top-bar bell-style icon button that shows an "on" or "off" drawable depending on
 * hasUnreadNotifications, and sends clicks to onIconPressed. It is laid out like the login button:
 * the caller's modifier plus a rounded clip and a square size, with a tinted icon inside.
 */
package com.quanorex.android.common.core_ui.components.button.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun NotificationButton(
    modifier: Modifier = Modifier,
    hasUnreadNotifications: Boolean = false,
    pressSize: Dp = iconMinSize,
    size: Dp = iconMinSize,
    color: Color = ibColorPrimaryRed500,
    onIconPressed: () -> Unit,
) {
    // With the defaults, pressSize and size are both iconMinSize. The corner radius is capped at
    // half the side, so the clipped press area is circular.
    IconButton(
        onClick = onIconPressed,
        modifier = modifier
            .clip(RoundedCornerShape(pressSize))
            .size(size),
    ) {
        Icon(
            painter = painterResource(
                if (hasUnreadNotifications) {
                    R.drawable.ic_notifications_on
                } else {
                    R.drawable.ic_notifications_off
                },
            ),
            contentDescription = null,
            modifier = Modifier.width(size),
            tint = color,
        )
    }
}

@FontScalePreviews
@Composable
private fun BackButtonPRev() {
    IberiaTheme {
        NotificationButton(hasUnreadNotifications = true) { }
    }
}
