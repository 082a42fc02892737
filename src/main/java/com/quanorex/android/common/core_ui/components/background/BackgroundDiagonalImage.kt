/*
 * Draws a full-screen backdrop: a colored root, an inner grey panel with an optional
 * gradient-shaded photo, and a diagonal band image pushed down by a fraction of the available
 * height, with the caller's content layered on top. BackgroundDiagonalIberia derives colors,
 * alignment, drawable and tint from the BackgroundType, and the preview functions render it for
 * several types in light and dark themes.
 */
package com.quanorex.android.common.core_ui.components.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.background.BackgroundType.AVIOS
import com.quanorex.android.common.core_ui.components.background.BackgroundType.DEFAULT
import com.quanorex.android.common.core_ui.components.background.BackgroundType.IB_PLUS
import com.quanorex.android.common.core_ui.components.background.BackgroundType.IMAGE_WITH_RED
import com.quanorex.android.common.core_ui.components.background.BackgroundType.IMAGE_WITH_WHITE
import com.quanorex.android.common.core_ui.components.background.BackgroundType.TOP_RED
import com.quanorex.android.common.core_ui.components.filter.ImageWithGradient
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

/**
 * @param customOffsetFraction Modifies the percentage of the height used by the red band
 * @param backgroundType [BackgroundType]
 * @param modifier [Modifier] for the root Box
 */
@Composable
fun BackgroundDiagonalIberia(
    modifier: Modifier = Modifier,
    backgroundType: BackgroundType = DEFAULT,
    backgroundImg: Painter? = null,
    customOffsetFraction: Float? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // BoxWithConstraints exposes maxHeight so the band offset scales with the space given; this
    // outer layer always fills that space, whatever modifier the caller passes.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // An explicit customOffsetFraction overrides the type's own fraction. Example: with
        // maxHeight 800.dp and a fraction of 0.70, the offset is 560.dp, so the Column below
        // starts 560.dp from the top.
        val offsetFraction = customOffsetFraction ?: backgroundType.offsetFraction
        val offset = maxHeight * offsetFraction
        val contentModifier = Modifier
            .padding(top = offset)
            .fillMaxWidth()
        // The root color shows wherever the inner panel does not cover. It is grey for the
        // white-tinted and top-red types and red for all others.
        val rootColor = when (backgroundType) {
            IMAGE_WITH_WHITE, TOP_RED -> ibColorGrey100
            else -> ibColorPrimaryRed500
        }
        // This when and the drawable choice below list the types with no else branch, so a new
        // BackgroundType constant will not compile until it is handled here. TOP_RED pins the
        // inner panel to the top and the others pin it to the bottom.
        val rootAlignment = when (backgroundType) {
            DEFAULT, AVIOS, IMAGE_WITH_RED, IMAGE_WITH_WHITE, IB_PLUS -> Alignment.BottomStart
            TOP_RED -> Alignment.TopStart
        }
        Box(
            modifier = Modifier
                .background(color = rootColor)
                .fillMaxSize(),
            contentAlignment = rootAlignment
        ) {
            // The caller's modifier sizes this inner panel rather than the outermost Box.
            Box(
                modifier = modifier.background(color = ibColorGrey100),
                contentAlignment = Alignment.TopStart
            ) {
                // The photo is clipped to the panel's bounds. A linearGradient given no offsets
                // runs from the top-left to the bottom-right corner, fading the dark overlay from
                // opaque through 0.69 alpha to fully clear.
                if (backgroundImg != null) {
                    ImageWithGradient(
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer {
                                clip = true
                            },
                        gradient = Brush.linearGradient(
                            listOf(
                                ibColorGrey800,
                                ibColorGrey800.copy(alpha = 0.69f),
                                ibColorGrey800.copy(alpha = 0.0f)
                            )
                        ),
                        painter = backgroundImg
                    )
                }
                // The top padding of offset, together with Arrangement.Bottom, keeps the band
                // images in the lower part of the panel.
                Column(
                    modifier = contentModifier,
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // IB_PLUS adds an extra layer shifted 50.dp down. It is placed before the
                    // diagonal image, so it sits above that image in the column.
                    if (backgroundType == IB_PLUS) {
                        Image(
                            painter = painterResource(id = R.drawable.background_home_ibplus),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(y = 50.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // TOP_RED uses its own diagonal drawable, and every other type shares the home
                    // drawable.
                    val backgroundRes = when (backgroundType) {
                        DEFAULT, AVIOS, IMAGE_WITH_RED, IMAGE_WITH_WHITE, IB_PLUS -> R.drawable.background_home
                        TOP_RED -> R.drawable.background_diagonal_top
                    }
                    // FillBounds stretches the drawable to the full width. For IMAGE_WITH_WHITE
                    // the drawable is tinted grey, so the diagonal matches a white fill instead of
                    // a red one.
                    Image(
                        painter = painterResource(id = backgroundRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.FillBounds,
                        colorFilter = if (backgroundType == IMAGE_WITH_WHITE) ColorFilter.tint(ibColorGrey100) else null
                    )
                    // The Spacer takes the same color as the band and sits below the diagonal. A
                    // weight with fill set to false gives it at most the Column's leftover height.
                    // TOP_RED gets no such Spacer.
                    if (backgroundType != TOP_RED) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    if (backgroundType == IMAGE_WITH_WHITE) ibColorGrey100 else ibColorPrimaryRed500
                                )
                                .weight(1f, false)
                        )
                    }
                }
            }
            // The content is placed in the outer Box after the panel, so it draws on top of every
            // layer and is aligned by rootAlignment.
            content()
        }
    }
}

/**
 * The default type is shown with empty content, and PreviewLightDark renders it once in the light
 * theme and once in the dark theme.
 */
@Composable
@PreviewLightDark
fun PreviewBackgroundDefault() {
    BackgroundDiagonalIberia {

    }
}

@Composable
@PreviewLightDark
fun PreviewBackgroundIberiaPlus() {
    BackgroundDiagonalIberia(backgroundType = IB_PLUS) {

    }
}

@Composable
@PreviewLightDark
fun PreviewBackgroundTopRed() {
    BackgroundDiagonalIberia(backgroundType = TOP_RED) {

    }
}

/**
 * The image previews pass a drawable photo so the gradient overlay can be seen with a red fill and
 * with a white fill.
 */
@Composable
@PreviewLightDark
fun PreviewBackgroundDefaultWithImageRed() {
    BackgroundDiagonalIberia(
        backgroundType = IMAGE_WITH_RED,
        backgroundImg = painterResource(id = R.drawable.img_xl_mad)
    ) {}
}

@Composable
@PreviewLightDark
fun PreviewBackgroundDefaultWithImageWhite() {
    BackgroundDiagonalIberia(
        backgroundType = IMAGE_WITH_WHITE,
        backgroundImg = painterResource(id = R.drawable.img_xl_mad)
    ) {

    }
}

@Composable
@PreviewLightDark
fun PreviewBackgroundDefaultWithImageRedExtended() {
    // A custom fraction of 0.70 starts the band 70% of the height down, overriding the type's own
    // fraction.
    BackgroundDiagonalIberia(
        backgroundType = IMAGE_WITH_RED,
        backgroundImg = painterResource(id = R.drawable.img_xl_mad),
        customOffsetFraction = 0.70f
    ) {

    }
}
