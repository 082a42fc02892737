/*
 * Draws a circular icon button: an outer circle of pressSize filled with BgColor, holding a
 * smaller circle of size filled with iconBgColor, with the up-arrow icon tinted iconColor. Taps go
 * straight to onClick through IconButton. The defaults come from the theme's dimensions and
 * colours, so callers usually pass only onClick, as PrevUpButton does.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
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
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun UpButton(
    modifier: Modifier = Modifier,
    pressSize: Dp = dimenLarge,
    size: Dp = dimenRegular,
    BgColor: Color = ibColorWhite,
    iconBgColor: Color = ibColorPrimaryRed500,
    iconColor: Color = ibColorWhite,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(shape = RoundedCornerShape(pressSize))
            .size(pressSize)
            .background(color = BgColor),
        content = {
            val iconModifier = Modifier
                .size(size)
                .background(
                    iconBgColor,
                    shape = RoundedCornerShape(size)
                )
            Icon(
                modifier = iconModifier,
                tint = iconColor,
                painter = painterResource(id = R.drawable.up_arrow),
                contentDescription = null
            )
        }
    )

}


/**
 * Renders the button with all default sizes and colours and a no-op click inside IberiaTheme.
 */
@Composable
fun PrevUpButton() {
    IberiaTheme {
        UpButton(onClick = {})
    }
}
