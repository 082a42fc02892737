/*
 * Shows a share sheet that previews a flight sticker over a chosen background, then shares that
 * preview as an image or hands off to other formats. ShareBottomSheet keeps the selected
 * background type as remembered state. It passes that state to InstagramHistoryBlock for the
 * backdrop and to a row of selectable circles that change it. On every draw, the FlightSticker's
 * drawing is recorded into a graphics layer. Tapping the Instagram option turns that layer into an
 * Android bitmap and reports it with the current style through onSelected, while the other option
 * reports null for both.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.share

import android.graphics.Bitmap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.SelectableCircle
import com.quanorex.android.common.core_ui.components.shapes.CircleBorderShape
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacing7XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityClear
import com.quanorex.android.common.core_ui.utils.accessibilityClick
import com.quanorex.android.common.core_ui.utils.accessibilityDescription
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Callers get onSelected with a non-null style and bitmap from the Instagram option, and with two
 * nulls from the more-formats option, so a null check tells them which sharing path to take.
 * onDismiss is called only from the close button.
 */
@Composable
fun ShareBottomSheet(
    modifier: Modifier = Modifier,
    uiModel: ShareUiModel,
    onDismiss: () -> Unit,
    onSelected: (style: ShareBottomSheetBackgroundType?, Bitmap?) -> Unit,
) {
    // Scope bound to this composition. GraphicsLayer.toImageBitmap is a suspend call, so the share
    // clicks launch it here instead of running it inside the click handler.
    val scope = rememberCoroutineScope()
    // Backdrop style picked by the user. It starts at PLAY and survives recomposition through
    // remember, but it is reset if the sheet leaves the composition.
    var selectedSharePlayerBackgroundStyle by remember {
        mutableStateOf(ShareBottomSheetBackgroundType.PLAY)
    }

    // Layer that receives the sticker's drawing each time it is drawn. The share action reads
    // whatever was last recorded here.
    val graphicsLayer = rememberGraphicsLayer()

    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = spacingRegular,
                    topEnd = spacingRegular,
                ),
            )
            .padding(horizontal = spacingLarge)
            .padding(top = dimenRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Close control pushed to the trailing edge by Arrangement.End.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Both onClick and the accessibilityClick action call onDismiss, so a touch and an
            // assistive action behave the same.
            IconButton(
                modifier = Modifier
                    .size(iconMinSize)
                    .accessibilityClick(
                        clickDescription = stringResource(id = R.string.button_close),
                        onDismiss,
                    ),
                onClick = onDismiss,
            ) {
                // contentDescription is null because the enclosing button's accessibilityClick
                // already supplies the spoken label.
                Icon(
                    modifier = Modifier.size(
                        width = iconMinSize,
                        height = iconMinSize,
                    ),
                    painter = painterResource(id = R.drawable.ic_close_action),
                    tint = ibColorPrimaryRed500,
                    contentDescription = null,
                )
            }
        }
        // Preview area that takes all height left over by the fixed rows above and below it
        // (weight 1f). Its block is marked hidden from accessibility, so the decorative backdrop
        // and sticker are not announced.
        Box(
            modifier = Modifier
                .accessibilityBlock {
                    hideFromAccessibility()
                }
                .accessibilityClear()
                .padding(horizontal = spacingLarge)
                .weight(weight = 1f),
            contentAlignment = Alignment.Center,
        ) {
            // Drawn first in the Box, so the sticker declared after it stacks on top.
            InstagramHistoryBlock(
                modifier = Modifier.fillMaxSize(),
                selectedType = selectedSharePlayerBackgroundStyle,
            )
            // Only this sticker's content is recorded, not the backdrop behind it, so the shared
            // bitmap holds the sticker without the selected background.
            FlightSticker(
                modifier = Modifier
                    .padding(horizontal = spacingLarge)
                    .drawWithCache {
                        onDrawWithContent {
                            // onDrawWithContent replaces normal content drawing. The content is
                            // recorded into the layer and that layer is then drawn, which captures
                            // the sticker and keeps it on screen. Without drawLayer, the sticker
                            // would be recorded but not shown.
                            graphicsLayer.record {
                                this@onDrawWithContent.drawContent()
                            }
                            drawLayer(graphicsLayer)
                        }
                    },
                uiModel = uiModel,
            )
        }
        // Background picker, with circles spaced by spacingRegular and centred as a group.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacingLarge,
                    vertical = spacingRegular,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = spacingRegular,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // One circle per enum entry, in declaration order. Selecting one updates the state,
            // which recomposes both this row's selection marks and the backdrop above. The when
            // below has a branch per entry, so a new entry needs its own branch.
            ShareBottomSheetBackgroundType.entries.forEach { type ->
                val isColorSelected = selectedSharePlayerBackgroundStyle == type
                val size = dimen2XLarge
                SelectableCircle(
                    modifier = Modifier,
                    isSelected = isColorSelected,
                    onSelected = {
                        selectedSharePlayerBackgroundStyle = type
                    },
                    content = {
                        when (type) {
                            // The PLAY swatch shows the animated flight on a transparent base
                            // inside a grey circle instead of a flat colour. The infinite
                            // transition declared inside counts linearly from 360 to 0 over 5000
                            // ms and restarts.
                            ShareBottomSheetBackgroundType.PLAY -> {
                                CircleBorderShape(
                                    modifier = Modifier,
                                    size = size,
                                    color = ibColorGrey300,
                                    content = {
                                        val infiniteTransition =
                                            rememberInfiniteTransition(label = "infinite_transition")

                                        val sweepAnimation by infiniteTransition.animateFloat(
                                            initialValue = 360f,
                                            targetValue = 0f,
                                            animationSpec = infiniteRepeatable(
                                                animation = tween(5000, easing = LinearEasing),
                                                repeatMode = RepeatMode.Restart,
                                            ),
                                            label = "sweep_angle",
                                        )
                                        AnimatedFlightToShare(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(spacingRegular))
                                                .fillMaxSize(),
                                            color = Color.Transparent,
                                        )
                                    },
                                )
                            }
                            // Static swatches have no visible text, so each carries its own spoken
                            // description.
                            ShareBottomSheetBackgroundType.STATIC_RED -> {
                                CircleBorderShape(
                                    modifier = Modifier
                                        .accessibilityDescription(
                                            stringResource(id = R.string.accessibility_share_list_red_element),
                                        ),
                                    size = size,
                                    color = ibColorPrimaryRed500,
                                )
                            }
                            // No color is passed here, so the circle takes CircleBorderShape's
                            // default colour.
                            ShareBottomSheetBackgroundType.STATIC_WHITE -> {
                                CircleBorderShape(
                                    modifier = Modifier
                                        .accessibilityDescription(
                                            stringResource(id = R.string.accessibility_share_list_white_element),
                                        ),
                                    size = size,
                                )
                            }
                            ShareBottomSheetBackgroundType.STATIC_BLACK -> {
                                CircleBorderShape(
                                    modifier = Modifier
                                        .accessibilityDescription(
                                            stringResource(id = R.string.accessibility_share_list_black_element),
                                        ),
                                    size = size,
                                    color = Color.Black,
                                )
                            }
                        }
                    },
                )
            }
        }
        // Divides the background picker from the share actions below.
        LineSeparator()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacingLarge,
                    vertical = spacingRegular,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = spacingRegular,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The Instagram option runs the same capture from both the accessibility click and a
            // plain tap, so assistive users share the same image.
            Column(
                modifier = Modifier
                    .accessibilityBlock()
                    .accessibilityClick(
                        clickDescription = stringResource(id = R.string.accessibility_share_instagram),
                        onClick = {
                            scope.launch {
                                // The style is read when the coroutine runs, right before the
                                // capture, so it matches the backdrop selection at that moment.
                                val callbackValue = selectedSharePlayerBackgroundStyle
                                // Suspends while the recorded layer is rendered to an ImageBitmap.
                                // asAndroidBitmap then exposes it as the android.graphics.Bitmap
                                // that onSelected expects.
                                val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                                onSelected(callbackValue, bitmap)
                            }
                        },
                    )
                    .noRippleClickable {
                        scope.launch {
                            val callbackValue = selectedSharePlayerBackgroundStyle
                            val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                            onSelected(callbackValue, bitmap)
                        }
                    },
                verticalArrangement = Arrangement.spacedBy(spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is hidden from accessibility because the enclosing Column already
                // describes and performs the action.
                CircleBorderShape(
                    modifier = Modifier
                        .accessibilityHide(),
                    size = iconMinSize,
                    color = ibColorGrey300,
                    content = {
                        Image(
                            modifier = Modifier.size(
                                width = spacingXLarge,
                                height = spacingXLarge,
                            ),
                            painter = painterResource(id = R.drawable.ic_instagram),
                            contentDescription = null,
                        )
                    },
                )
                // Visible label beneath the Instagram icon.
                Text(
                    text = stringResource(id = R.string.instagram_stories),
                    style = labelSmall,
                )
            }

            // This option skips the layer capture entirely and reports a null style and a null
            // bitmap, whatever background is selected.
            Column(
                modifier = Modifier
                    .accessibilityBlock()
                    .accessibilityClick(
                        clickDescription = stringResource(id = R.string.accessibility_share_text_format),
                        onClick = {
                            onSelected(null, null)
                        },
                    )
                    .noRippleClickable {
                        // Same callback as the accessibility action above, so touch and assistive
                        // users get identical results.
                        onSelected(null, null)
                    },
                verticalArrangement = Arrangement.spacedBy(spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decorative icon hidden from accessibility, like the Instagram one.
                CircleBorderShape(
                    modifier = Modifier
                        .accessibilityHide(),
                    size = iconMinSize,
                    color = ibColorGrey300,
                    content = {
                        Image(
                            modifier = Modifier.size(
                                width = spacingXLarge,
                                height = spacingXLarge,
                            ),
                            painter = painterResource(id = R.drawable.ic_share_more_options),
                            contentDescription = null,
                        )
                    },
                )
                Text(
                    text = stringResource(id = R.string.share_more_formats),
                    style = labelSmall,
                )
            }
        }
    }
}

/**
 * Paints selectedType.colors as a top-to-bottom gradient clipped to rounded corners.
 * Brush.verticalGradient without stops needs at least two colours, so each entry's colors list
 * must hold two or more. Only PLAY adds the animated flight; for the static types the gradient
 * alone is the backdrop.
 */
@Composable
fun InstagramHistoryBlock(
    modifier: Modifier = Modifier,
    selectedType: ShareBottomSheetBackgroundType,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(spacingRegular))
            .background(Brush.verticalGradient(colors = selectedType.colors))
            .padding(horizontal = spacingLarge),
        contentAlignment = Alignment.Center,
    ) {
        // Vertical padding of spacing7XLarge keeps the animation inset from the block's top and
        // bottom edges.
        if (selectedType == ShareBottomSheetBackgroundType.PLAY) {
            AnimatedFlightToShare(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = spacing7XLarge),
            )
        }
    }
}

/**
 * Renders the whole sheet inside the app theme with sample model data and callbacks that do
 * nothing.
 */
@Composable
@FontScalePreviews
private fun ShareBottomSheetPrev() {
    IberiaTheme {
        ShareBottomSheet(
            modifier = Modifier.fillMaxSize(),
            uiModel = ShareUiModel.previewSample(),
            onDismiss = { },
            onSelected = { _, _ ->
            },
        )
    }
}
