/*
 * Draws a full-screen light grey backdrop, an optional photo under a dark-to-clear gradient, a
 * diagonal shape with a coloured fill below it, and then the caller's content on top.
 * BackgroundType drives almost every choice: the content alignment, the default top padding, which
 * diagonal drawable is used, whether it is tinted grey, whether an extra image is stacked above
 * it, and whether a fill follows it and in which colour. The Box draws its children in order, so
 * the photo sits lowest, the diagonal column covers it, and the content is drawn last. The preview
 * functions render one variant each.
 */
package com.quanorex.android.presentation.components.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.image.ImageWithGradient
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500

@Composable
fun BackgroundDiagonalIberia(
    backgroundType: BackgroundType = BackgroundType.DEFAULT,
    backgroundImg: Painter? = null,
    customOffsetTop: Dp? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val horizontalAlignment = Alignment.Start
    Box(
        modifier = Modifier
            .background(ibColorGrey100)
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = when (backgroundType) {
            // Only TOP_RED pins the content to the top; every other type, including DEFAULT,
            // anchors it at the bottom.
            BackgroundType.TOP_RED -> Alignment.TopStart
            else -> Alignment.BottomStart
        },
    ) {
        if (backgroundImg != null) {
            // An alpha just below 1 makes Compose render this node into its own offscreen layer
            // while it still looks opaque. The default linear gradient runs from the top-left
            // corner to the bottom-right, fading from solid grey to fully transparent.
            ImageWithGradient(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = 0.99f },
                painter = backgroundImg,
                gradient = Brush.linearGradient(
                    listOf(
                        Color(ibColorGrey800.value),
                        ibColorGrey800.copy(alpha = 0.69f),
                        ibColorGrey800.copy(alpha = 0f),
                    )
                ),
            )
        }
        // A non-null customOffsetTop replaces the type's own offsetTop, as in the 355.dp preview.
        // The column has no height modifier of its own; its weighted spacer claims whatever height
        // is left below the diagonal.
        Column(
            modifier = Modifier
                .padding(top = customOffsetTop ?: backgroundType.offsetTop)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = horizontalAlignment,
        ) {
            // The extra IB_PLUS image is shifted 50.dp down, so it overlaps the diagonal drawn
            // after it.
            if (backgroundType == BackgroundType.IB_PLUS) {
                Image(
                    painter = painterResource(id = R.drawable.background_home_ibplus),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = 50.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // FillBounds stretches the drawable to the full width and ignores its aspect ratio.
            Image(
                painter = painterResource(
                    id = when (backgroundType) {
                        BackgroundType.TOP_RED -> R.drawable.background_diagonal_top
                        else -> R.drawable.background_home
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.BottomCenter,
                colorFilter = if (backgroundType == BackgroundType.IMAGE_WITH_WHITE) {
                    // The tint matches the diagonal to the Box's own grey background, so the shape
                    // reads as a white cut over the photo.
                    ColorFilter.tint(ibColorGrey100)
                } else {
                    null
                }
            )
            // TOP_RED gets no fill below the diagonal. Its shape alone sits at the top.
            if (backgroundType != BackgroundType.TOP_RED) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (backgroundType == BackgroundType.IMAGE_WITH_WHITE) {
                                // This keeps the fill the same colour as the tinted diagonal above
                                // it.
                                ibColorGrey100
                            } else {
                                ibColorPrimaryRed500
                            }
                        )
                        .weight(1f)
                )
            }
        }
        // Content is drawn last so it lies over every layer, placed by the contentAlignment chosen
        // above.
        content()
    }
}

@Composable
@Preview
fun PreviewBackgroundDefault() {
    BackgroundDiagonalIberia(
        content = {}
    )
}

@Composable
@Preview
fun PreviewBackgroundIberiaPlus() {
    BackgroundDiagonalIberia(
        backgroundType = BackgroundType.IB_PLUS,
        content = {}
    )
}

@Composable
@Preview
fun PreviewBackgroundTopRed() {
    BackgroundDiagonalIberia(
        backgroundType = BackgroundType.TOP_RED,
        content = {}
    )
}

@Composable
@Preview
fun PreviewBackgroundDefaultWithImageRed() {
    BackgroundDiagonalIberia(
        backgroundType = BackgroundType.IMAGE_WITH_RED,
        backgroundImg = painterResource(id = R.drawable.img_xl_mad),
        content = {}
    )
}

@Composable
@Preview
fun PreviewBackgroundDefaultWithImageWhite() {
    BackgroundDiagonalIberia(
        backgroundType = BackgroundType.IMAGE_WITH_WHITE,
        backgroundImg = painterResource(id = R.drawable.img_xl_mad),
        content = {}
    )
}

@Composable
@Preview
fun PreviewBackgroundDefaultWithImageRedExtended() {
    // This shows the override of the IMAGE_WITH_RED default padding with a fixed top offset.
    BackgroundDiagonalIberia(
        backgroundType = BackgroundType.IMAGE_WITH_RED,
        backgroundImg = painterResource(id = R.drawable.img_xl_mad),
        customOffsetTop = 355.dp,
        content = {}
    )
}
