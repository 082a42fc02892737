/*
 * Draws a back-arrow icon button, tinted primary red by default, that passes each tap straight to
 * onClick. The IconButton applies the caller's modifier, then a fixed UiTag through setId, a
 * rounded clip and the size. The Icon inside is sized to match.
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
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    pressSize: Dp = iconMinSize,
    size: Dp = iconMinSize,
    color: Color = ibColorPrimaryRed500,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so anything it sets wraps the tag, clip and size.
    // pressSize is the corner radius: with both defaults at iconMinSize it is more than half the
    // side, so the clip is clamped to a circle.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .setId(UiTag.FixedUiTag(EnumTag.BackButton))
            .clip(RoundedCornerShape(pressSize))
            .size(size)
    ) {
        // No content description is set, and the width follows size so the arrow fills the
        // button's box.
        Icon(
            modifier = Modifier.width(size),
            painter = painterResource(id = R.drawable.ic_menu_back),
            contentDescription = null,
            tint = color
        )
    }
}

@FontScalePreviews
@Composable
private fun BackButtonPRev() {
    IberiaTheme() {
        BackButton {}
    }
}
