/*
 * Draws a tappable up-arrow control: a clickable square of pressSize filled with BgColor, holding
 * an arrow icon of size on its own rounded iconBgColor background and tinted iconColor. The
 * preview shows it with every default inside the app theme.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite

@Composable
fun UpButton(
    modifier: Modifier = Modifier,
    pressSize: Dp = dimenLarge,
    size: Dp = dimenRegular,
    BgColor: Color = ibColorWhite,
    iconBgColor: Color = ibColorPrimaryRed500,
    iconColor: Color = ibColorWhite,
    onClick: () -> Unit
) {
    // Clip comes before size and background, so both the fill and the press ripple stay inside the
    // rounded shape. A corner radius equal to the whole side is limited by Compose to half the
    // side, so the square draws round.
    IconButton(
        modifier = modifier
            .clip(RoundedCornerShape(pressSize))
            .size(pressSize)
            .background(BgColor),
        onClick = onClick
    ) {
        // With contentDescription null, accessibility services get no label for this icon.
        Icon(
            modifier = Modifier
                .size(size)
                .background(
                    shape = RoundedCornerShape(size),
                    color = iconBgColor
                ),
            painter = painterResource(id = R.drawable.up_arrow),
            contentDescription = null,
            tint = iconColor
        )
    }
}

@Preview
@Composable
fun PrevUpButton() {
    // Wrapping in IberiaTheme lets the preview render with the app theme applied.
    IberiaTheme {
        UpButton(
            onClick = {}
        )
    }
}
