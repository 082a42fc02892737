/*
 * Draws a top-bar button with a single fixed settings icon and calls onBackPressed when it is
 * tapped. It does not switch between drawables. Its defaults differ from the other top-bar
 * buttons: the clip radius is 50.dp and the size is dimen3XLarge.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

@Composable
fun SettingsButton(
    modifier: Modifier = Modifier,
    pressSize: Dp = 50.dp,
    size: Dp = dimen3XLarge,
    color: Color = ibColorPrimaryRed500,
    onBackPressed: () -> Unit,
) {
    // The click handler is the onBackPressed lambda exactly as given. Any pressSize of at least
    // half the button size produces a circular clip.
    IconButton(
        onClick = onBackPressed,
        modifier =
            modifier
                .clip(RoundedCornerShape(pressSize))
                .size(size),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier.width(size),
            tint = color,
        )
    }
}

/**
 * A plain preview with a background. Unlike the other top-bar buttons, it does not use the
 * font-scale preview set.
 */
@Preview(
    showBackground = true,
)
@Composable
private fun BackButtonPRev() {
    IberiaTheme {
        SettingsButton() { }
    }
}
