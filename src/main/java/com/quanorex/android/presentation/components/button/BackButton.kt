/*
 * Shows a round-cornered icon button with a back icon, tinted with the primary red by default,
 * that calls the given callback when pressed. pressSize sets only the corner radius of the clipped
 * touch area, and size sets both the button's size and the icon's width.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.dimen3XLarge
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    pressSize: Dp = 50.dp,
    size: Dp = dimen3XLarge,
    color: Color = ibColorPrimaryRed500,
    onBackPressed: () -> Unit
) {
    // Clipping before size limits the press ripple to the rounded shape.
    IconButton(onClick = onBackPressed,
        modifier = modifier
            .clip(RoundedCornerShape(pressSize))
            .size(size)
    ) {
        // With contentDescription null, accessibility services announce no label for the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_menu_back),
            contentDescription = null,
            modifier = Modifier.width(size),
            tint = color
        )
    }
}
