/*
 * Draws a circle of a given colour framed by a thin ring, with optional content stacked on top.
 * The ring is grey when showBorder is true; otherwise it takes the fill colour and blends into the
 * fill. The preview shows both variants side by side.
 */
package com.quanorex.android.common.core_ui.components.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun CircleBorderShape(
    modifier: Modifier = Modifier,
    size: Dp = 36.dp,
    color: Color = ibColorWhite,
    showBorder: Boolean = true,
    content: @Composable (() -> Unit)? = null
) {
    // The outer Box fixes the size and draws the ring. The ring's width is spacingMinimum, which
    // matches the inner padding below.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(
                width = spacingMinimum,
                color = if (showBorder) ibColorGrey200 else color,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Padding by spacingMinimum keeps the fill inside the ring. At the default 36.dp, the
        // filled disc is 36.dp minus twice spacingMinimum across.
        Box(
            modifier = Modifier
                .padding(spacingMinimum)
                .fillMaxSize()
                .clip(CircleShape)
                .background(color)
        )
        // Content is drawn after the fill, so it stacks above it and is centred by
        // contentAlignment. With null content, only the ring and the fill appear.
        content?.invoke()
    }
}

@FontScalePreviews
@Composable
private fun CircleBorderShapePrev() = IberiaTheme {
    Row(
        modifier = Modifier.padding(spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(spacingSmall)
    ) {
        CircleBorderShape()
        CircleBorderShape(showBorder = false) {
            BasicText(
                text = "+34",
            )
        }
    }
}
