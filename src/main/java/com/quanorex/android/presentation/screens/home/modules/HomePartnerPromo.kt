/*
 * Draws a stateless promotional block for the home screen in one of two layouts, chosen by a
 * boolean flag. The public entry point forwards its modifier and click callback to one of the two
 * internal layouts. Each layout shows the same content: an uppercase caption, a title, two bullet
 * lines, an underlined text button that fires the callback, and a drawable. The flat column layout
 * centres the image against the text. The elevated card layout stretches a background drawable
 * behind the text and bottom-aligns the image. Two previews render the layouts: one with the flag
 * true and one with it false.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.yellow
import com.quanorex.android.presentation.components.text.TextListItem

/**
 * @param modifier view modifier
 */
@Composable
fun HomePartnerPromo(
        modifier: Modifier = Modifier,
        isFirstModule: Boolean,
        onPartnerPromoCTA: () -> Unit,
) {

        // isFirstModule chooses the layout: true gives the flat column, false gives the elevated card
        // with a stretched background image. Both share the same strings and the same click
        // callback.
        if (isFirstModule) HomePartnerPromoMain(modifier = modifier, onButtonClick = onPartnerPromoCTA)
        else HomePartnerPromoVariant(modifier = modifier, onButtonClick = onPartnerPromoCTA)

}

/**
 * Flat layout with no card or background. The caller's modifier comes first in the chain, so
 * anything the caller adds runs before the height, width and padding set here.
 */
@Composable
internal fun HomePartnerPromoMain(
        modifier: Modifier = Modifier,
        onButtonClick: () -> Unit,
) {
        // IntrinsicSize.Min makes the column only as tall as the minimum intrinsic height of its
        // children. The start padding is spacingXLarge and the end padding is dimenSemiLarge, so
        // the two sides can differ.
        Column(
                modifier = modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(1f)
                        .padding(start = spacingXLarge, end = dimenSemiLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {

                // Kotlin's uppercase() ignores the locale, so the caption converts the same way on
                // every device. The extra end padding stacks on the column's end padding and keeps
                // the caption further from the right edge than the bullets.
                Text(
                        text = stringResource(R.string.label_desc_bono_dumbo).uppercase(),
                        style = labelLarge.copy(
                                color = ibColorGrey500
                        ),
                        modifier = Modifier.padding(end = spacingXLarge)
                )

                // Bold headline tinted yellow. The card layout uses the plain headlineBig style,
                // centred and with no colour override.
                Text(
                        text = stringResource(R.string.title_home_PlanSantander),
                        style = headlineBigBold.copy(
                                color = yellow
                        ),
                        modifier = Modifier.padding(end = spacingXLarge)
                )

                // The text column is weighted and the image is not. The image is therefore
                // measured first at its own size, and the text column takes whatever width
                // remains.
                Row(
                        modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(top = spacingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                        Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                        ) {
                                // Each resource id emits one bullet item, in list order. The list
                                // returned by map is not used. The card layout repeats the same
                                // two ids, so a bullet added or removed here must be changed there
                                // too.
                                listOf(
                                        R.string.label_home_PlanSantander2,
                                        R.string.label_home_PlanSantander3,
                                ).map {
                                        TextListItem(verticalAlignment = Alignment.Top) {
                                                Text(
                                                        text = stringResource(it),
                                                        style = bodySmallSpaced
                                                )
                                        }
                                }

                                // Only this layout puts spacers above and below the button. The
                                // card layout places the button directly after the bullets.
                                Spacer(modifier = Modifier.height(spacingRegular))

                                // Each tap calls the caller's callback directly. This code adds no
                                // debouncing or state.
                                TextButton(
                                        onClick = onButtonClick,
                                ) {
                                        Text(
                                                text = stringResource(id = R.string.label_home_PlanSantander4),
                                                style = labelLarge.copy(
                                                        color = ibColorGrey500
                                                ),
                                                textDecoration = TextDecoration.Underline
                                        )
                                }

                                // Bottom spacer, which pairs with the one above the button.
                                Spacer(modifier = Modifier.height(spacingRegular))
                        }

                        // A null contentDescription marks the image as decorative, so
                        // accessibility services skip it.
                        Image(
                                painter = painterResource(id = R.drawable.ic_home_dumbo),
                                contentDescription = null,
                        )
                }

        }
}

/**
 * Card layout: square corners (RectangleShape) with 8dp elevation, and a stretched background
 * image under the content.
 */
@Composable
internal fun HomePartnerPromoVariant(
        modifier: Modifier = Modifier,
        onButtonClick: () -> Unit,
) {
        // The padding is in the modifier passed to the Card, so the card's surface is inset by
        // these amounts from the full width.
        Card(
                modifier = modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = spacingRegular, vertical = spacingMedium),
                shape = RectangleShape,
                elevation = 8.dp
        ) {
                // A Box stacks its children in declaration order, so the background image is drawn
                // first and the text column is drawn on top of it.
                Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                ) {

                        // ContentScale.FillBounds scales width and height independently to fill
                        // the box, so the drawable is distorted whenever the box's aspect ratio
                        // differs from its own.
                        Image(
                                painter = painterResource(id = R.drawable.background_home_dumbo),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                        )

                        // CenterHorizontally centres the caption and title. The bullets stay
                        // start-aligned because their inner column sets Alignment.Start.
                        Column(
                                modifier = Modifier.padding(dimenLarge),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                                // Same caption as the flat layout, uppercased the same way. There
                                // is no extra end padding here.
                                Text(
                                        text = stringResource(R.string.label_desc_bono_dumbo).uppercase(),
                                        style = labelLarge.copy(
                                                color = ibColorGrey500
                                        ),
                                )

                                // TextAlign.Center centres each line within the text's bounds,
                                // which matters when the title wraps onto several lines.
                                Text(
                                        text = stringResource(R.string.title_home_PlanSantander),
                                        style = headlineBig,
                                        textAlign = TextAlign.Center
                                )

                                // Bottom alignment lines the image up with the bottom of the text
                                // column, where the flat layout centres it vertically. The 8.dp
                                // top gap is a fixed value, not one of the spacing tokens.
                                Row(
                                        modifier = Modifier.padding(top = 8.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Bottom
                                ) {
                                        // The end padding inside the weighted column leaves a
                                        // spacingMedium gap between the bullets or button and the
                                        // image.
                                        Column(
                                                modifier = Modifier
                                                        .weight(1f)
                                                        .padding(end = spacingMedium),
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.Start
                                        ) {
                                                // Same two ids as the flat layout, emitted one
                                                // bullet per id in order.
                                                listOf(
                                                        R.string.label_home_PlanSantander2,
                                                        R.string.label_home_PlanSantander3,
                                                ).map {
                                                        TextListItem(verticalAlignment = Alignment.Top) {
                                                                Text(
                                                                        text = stringResource(it),
                                                                        style = bodySmallSpaced
                                                                )
                                                        }
                                                }

                                                // Same underlined label and the same callback as the
                                                // flat layout, with no spacers around it.
                                                TextButton(
                                                        onClick = onButtonClick,
                                                ) {
                                                        Text(
                                                                text = stringResource(id = R.string.label_home_PlanSantander4),
                                                                style = labelLarge.copy(
                                                                        color = ibColorGrey500
                                                                ),
                                                                textDecoration = TextDecoration.Underline
                                                        )
                                                }

                                        }

                                        // Same decorative icon as the flat layout. It is drawn
                                        // over the stretched background and is not announced by
                                        // accessibility services.
                                        Image(
                                                painter = painterResource(id = R.drawable.ic_home_dumbo),
                                                contentDescription = null,
                                        )

                                }

                        }
                }
        }
}

/**
 * Preview on an opaque white background, given in ARGB form as 0xFFFFFFFF.
 */
@Preview(
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
)
@Composable
fun HomePartnerPromoPreview() {
        // Wraps the preview in the theme composable so theme-dependent defaults apply while it
        // renders.
        IberiaTheme {
                // The flag true selects the flat column layout. The callback does nothing, so
                // tapping the button in the preview has no effect.
                HomePartnerPromo(onPartnerPromoCTA = {}, isFirstModule = true)
        }
}

@Preview(
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
)
@Composable
fun HomePartnerPromoVariantPreview() {
        // Same theme wrapper as the first preview.
        IberiaTheme {
                // The flag false selects the elevated card layout with the stretched background.
                HomePartnerPromo(onPartnerPromoCTA = {}, isFirstModule = false)
        }
}
