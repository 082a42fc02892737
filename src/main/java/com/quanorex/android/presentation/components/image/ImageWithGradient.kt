/*
 * Draws an image stretched to fill its container and, if a brush is given, paints that brush over
 * the whole image as a gradient overlay. The container's size comes from the caller's modifier,
 * because both layers only match that size. A preview shows a grey fade over a drawable.
 */
package com.quanorex.android.presentation.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.ibColorGrey800

/**
 * The image and overlay use matchParentSize, which adds nothing to the Box's measured size, so
 * `modifier` must set a size or the result may be zero-sized.
 */
@Composable
fun ImageWithGradient(
    modifier: Modifier = Modifier,
    gradient: Brush? = null,
    imgModifier: Modifier = Modifier,
    painter: Painter
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // FillBounds stretches the painter to the exact bounds without keeping its aspect ratio.
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = imgModifier.matchParentSize()
        )

        // The overlay is declared after the image so it draws on top; with a null gradient only
        // the image appears.
        gradient?.let {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(it)
            )
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "IMAGE WITH GRADIENT"
)
@Composable
fun ImageWithGradientPreview() {
    // The gradient runs from opaque grey through 0.69 alpha to fully transparent.
    ImageWithGradient(
        gradient = Brush.linearGradient(
            listOf(
                ibColorGrey800,
                ibColorGrey800.copy(alpha = 69f / 100f),
                ibColorGrey800.copy(alpha = 0f)
            )
        ),
        painter = painterResource(R.drawable.img_xl_mad)
    )
}
