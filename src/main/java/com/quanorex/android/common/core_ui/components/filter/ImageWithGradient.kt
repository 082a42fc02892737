/*
 * Draws a painter stretched to fill a box and, when a brush is given, lays a same-sized gradient
 * layer over it so the image appears tinted or faded.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey800

/**
 * The box takes its size from modifier alone, because both children use matchParentSize and add no
 * size of their own; imgModifier applies only to the image layer.
 */
@Composable
fun ImageWithGradient(
    modifier: Modifier = Modifier,
    gradient: Brush? = null,
    imgModifier: Modifier = Modifier,
    painter: Painter
) {
    Box(modifier = modifier) {
        // FillBounds stretches the painter to the exact box size without keeping its aspect ratio.
        Image(
            painter = painter, contentDescription = null,
            modifier = imgModifier
                .matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // gradient
        if (gradient != null) {
            // Drawn after the image, so the gradient sits on top of it; with a null gradient only
            // the image is shown.
            Box(modifier = Modifier
                .matchParentSize()
                .background(gradient))
        }
    }
}


@Preview
@Composable
fun ImageWithGradientPreview() {
    // The preview fades grey from opaque through 0.69 alpha to fully transparent along the default
    // diagonal of linearGradient.
    ImageWithGradient(
        painter = painterResource(id = R.drawable.ic_360),
        gradient = Brush.linearGradient(
            colors = listOf(
                ibColorGrey800,
                ibColorGrey800.copy(alpha = 0.69f),
                ibColorGrey800.copy(alpha = 0.0f)
            )
        )
    )
}
