/*
 * Draws a top-bar icon button whose user icon switches between a logged-in and a logged-out
 * drawable based on isLogged, and passes taps to onIconPressed. The caller's modifier gets a
 * rounded clip and a fixed size, and the icon is tinted with color.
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
fun LoginButton(
    modifier: Modifier = Modifier,
    isLogged: Boolean = false,
    pressSize: Dp = iconMinSize,
    size: Dp = iconMinSize,
    color: Color = ibColorPrimaryRed500,
    onIconPressed: () -> Unit,
) {
    // The caller's modifiers run first, then the clip, then size. RoundedCornerShape caps its
    // radius at half the shorter side, so with the defaults (pressSize equal to size) the press
    // area is a full circle.
    IconButton(
        onClick = onIconPressed,
        modifier = modifier
            .clip(RoundedCornerShape(pressSize))
            .size(size),
    ) {
        Icon(
            painter =
                painterResource(
                    if (isLogged) {
                        R.drawable.ic_user_logged
                    } else {
                        R.drawable.ic_user_not_logged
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
        // Shows the logged-in variant inside the app theme, with a click that does nothing.
        LoginButton(isLogged = true) { }
    }
}
