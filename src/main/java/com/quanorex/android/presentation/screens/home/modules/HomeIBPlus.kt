/*
 * Draws the home-screen module that promotes signing up, in one of two layouts. HomeIBPlus picks
 * the layout, and both layouts get the same isIberiaZero flag and click callback. Each layout
 * shows an uppercased label, a title chosen by the flag, a body text, an arrow text button and a
 * plane image. The callback runs only when that button is tapped, and no state is held here, so a
 * change to either flag swaps the title or layout on the next recomposition.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge

/**
 * The modifier is passed unchanged to whichever layout is chosen, so sizing and placement from the
 * caller apply to that layout's outer element.
 */
@Composable
fun HomeIBPlus(
    modifier: Modifier = Modifier,
    isFirstModule: Boolean,
    isIberiaZero: Boolean,
    onIBPlusSignUpCTA: () -> Unit
) {
    // isFirstModule chooses between the fixed-height layout without a card and the elevated card layout.
    if (isFirstModule) {
        HomeIBPlusMain(
            isIberiaZero = isIberiaZero,
            onButtonClick = onIBPlusSignUpCTA,
            modifier = modifier
        )
    } else {
        HomeIBPlusVariant(
            isIberiaZero = isIberiaZero,
            onButtonClick = onIBPlusSignUpCTA,
            modifier = modifier
        )
    }
}

/**
 * The outer height is fixed at 230dp, so all content must fit inside it. Only start padding is set
 * here, so each text adds its own end padding while the image row runs to the right edge.
 */
@Composable
internal fun HomeIBPlusMain(
    modifier: Modifier = Modifier,
    isIberiaZero: Boolean,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .height(230.dp)
            .fillMaxWidth()
            .padding(start = spacingXLarge)
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the label's casing does not follow
        // the device language's casing rules.
        Text(
            text = stringResource(R.string.label_ib_plus).uppercase(),
            style = labelLarge.copy(color = ibColorGrey500),
            modifier = Modifier.padding(end = spacingXLarge)
        )
        // When isIberiaZero is true the upgrade title is shown, otherwise the register title; both
        // are bold and recoloured orange.
        Text(
            text = if (isIberiaZero)
                stringResource(R.string.title_home_module_Upg_IBClub)
            else
                stringResource(R.string.title_home_module_IberiaPlusRegister),
            style = headlineBigBold.copy(color = ibColorPrimaryOrange),
            modifier = Modifier.padding(end = spacingXLarge)
        )

        // Bottom alignment lines up the lower edge of the text column with the lower edge of the
        // plane image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Weighted children are measured after unweighted ones, so the image gets its own
            // width first. With fill = false, the column may use at most the width that is left
            // but is not stretched to it.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                Text(
                    text = stringResource(R.string.label_home_module_IberiaPlusRegister),
                    style = bodySmallSpaced
                )
                // This spacer takes the column's leftover height within the 230dp limit, which
                // pushes the button down toward the image's bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                // Empty content padding drops the button's default inset, so its label starts at
                // the same left edge as the body text above it.
                TextButton(
                    onClick = onButtonClick,
                    contentPadding = PaddingValues()
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.btn_home_module_IberiaPlusRegister),
                            style = labelLarge
                        )
                        Icon(
                            modifier = Modifier.padding(start = 4.dp),
                            painter = painterResource(id = R.drawable.ic_large_arrow),
                            contentDescription = stringResource(id = R.string.iberia_plus_logo)
                        )
                    }
                }
            }

            // The image has a null description, so accessibility services skip it as decoration.
            Image(
                painter = painterResource(id = R.drawable.ic_home_plane),
                contentDescription = null
            )
        }
    }
}

/**
 * The padding is applied to the card's own modifier, so it acts as a margin outside the card's 8dp
 * shadow and square corners.
 */
@Composable
internal fun HomeIBPlusVariant(
    modifier: Modifier = Modifier,
    isIberiaZero: Boolean,
    onButtonClick: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular, vertical = spacingMedium),
        shape = RectangleShape,
        elevation = 8.dp
    ) {
        // An IntrinsicSize.Min height sets the Box's height from its children's minimum intrinsic
        // heights before layout, which gives the stacked image and column a bounded shared height.
        Box(modifier = Modifier.height(IntrinsicSize.Min)) {
            // The image is declared first, so it is drawn behind the column. FillBounds scales it
            // unevenly to fill its bounds, which can stretch or squash it.
            Image(
                painter = painterResource(id = R.drawable.background_home_ibplus),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
            // Content is centred horizontally, but padding is only on the start and top, so the
            // centring is shifted slightly toward the end.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimenLarge, top = dimenLarge)
            ) {
                Text(
                    text = stringResource(R.string.label_ib_plus).uppercase(),
                    style = labelLarge.copy(color = ibColorGrey500),
                    modifier = Modifier.padding(end = spacingXLarge)
                )
                // Unlike the main layout, this title is centred and uses headlineBig without the
                // orange colour override.
                Text(
                    text = if (isIberiaZero)
                        stringResource(R.string.title_home_module_Upg_IBClub)
                    else
                        stringResource(R.string.title_home_module_IberiaPlusRegister),
                    style = headlineBig,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(end = spacingXLarge)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // There is no spacer in this column, so the button sits directly below the
                    // body text rather than being pushed to the bottom.
                    Column(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            text = stringResource(R.string.label_home_module_IberiaPlusRegister),
                            style = bodySmallSpaced
                        )
                        TextButton(
                            onClick = onButtonClick,
                            contentPadding = PaddingValues()
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = stringResource(R.string.btn_home_module_IberiaPlusRegister),
                                    style = labelLarge
                                )
                                Icon(
                                    modifier = Modifier.padding(start = 4.dp),
                                    painter = painterResource(id = R.drawable.ic_large_arrow),
                                    contentDescription = stringResource(R.string.iberia_plus_logo)
                                )
                            }
                        }
                    }

                    Image(
                        painter = painterResource(id = R.drawable.ic_home_plane),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * The preview passes isIberiaZero = false, so it shows the register title, and clicks do nothing.
 */
@Preview
@Composable
fun HomeIBPlusPreview() {
    IberiaTheme {
        HomeIBPlusMain(
            isIberiaZero = false,
            onButtonClick = {}
        )
    }
}

/**
 * The card layout is previewed in the same theme with the same false flag, so both previews show
 * the same title for comparison.
 */
@Preview
@Composable
fun HomeIBPlusVariantPreview() {
    IberiaTheme {
        HomeIBPlusVariant(
            isIberiaZero = false,
            onButtonClick = {}
        )
    }
}
