/*
 * Renders a bottom bar made of a separator line above a grey row. The row's left 60% holds an
 * optional up-arrow and the price text, and an action button fills the rest. The public overload
 * unpacks a PriceFooterModel and builds a default primary button, then delegates layout to the
 * private overload. Whether the arrow is drawn, the left padding and the text padding all depend
 * on the same test: onArrowClick is non-null and hideArrow is false. Three previews annotated with
 * FontScalePreviews render sample prices.
 */
package com.quanorex.android.common.core_ui.components.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.footerPrice
import com.quanorex.android.common.core_ui.theme.highlightPrice
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.regularText
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asUiText

/** Footer showing a price and an action button; falls back to a "continue" button when no content is given. */
@Composable
fun PriceFooter(
    modifier: Modifier = Modifier,
    model: PriceFooterModel,
    onArrowClick: (() -> Unit)? = null,
    onButtonClick: () -> Unit,
    buttonContent: (@Composable () -> Unit)? = null
) {
    // Passing buttonContent replaces the default button entirely, so model.text, model.enabled and
    // onButtonClick are then never used by this footer.
    PriceFooter(
        modifier = modifier,
        onArrowClick = onArrowClick,
        price = model.price,
        arrowColor = model.arrowColor,
        buttonContent = buttonContent ?: {
            // The default button fills whatever width and height the row leaves it. Its label
            // falls back to the button_continue string when model.text is null. The click lambda
            // is remembered with model and onButtonClick as keys, so it is rebuilt only when one
            // of them changes. It checks model.enabled again before calling onButtonClick.
            CustomPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                model = PrimaryButtonUiModel(
                    label = model.text ?: stringResource(R.string.button_continue).asUiText(),
                    enabled = model.enabled
                ),
                onClick = remember(model, onButtonClick) {
                    { if (model.enabled) onButtonClick() }
                }
            )
        },
        hideArrow = model.hideArrow
    )
}

/**
 * Lays out the footer from plain values. This keeps the layout independent of PriceFooterModel and
 * of the default button.
 */
@Composable
private fun PriceFooter(
    modifier: Modifier = Modifier,
    onArrowClick: (() -> Unit)? = null,
    price: UiText,
    arrowColor: Color,
    buttonContent: @Composable () -> Unit,
    hideArrow: Boolean = false
) {
    // The column stacks the separator directly above a row of fixed height dimen3XLarge.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LineSeparator()
        // Children are placed left to right. The price area claims 60% of the width and
        // buttonContent, placed after it, gets the remaining space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen3XLarge)
                .background(ibColorGrey100),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The whole price area is clickable without a ripple, not just the arrow. Its lambda
            // does nothing when hideArrow is true or onArrowClick is null. The start padding is
            // spacingRegular when the arrow shows and spacingMedium otherwise.
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.6f)
                    .padding(
                        start = if (onArrowClick != null && !hideArrow) spacingRegular
                        else spacingMedium
                    )
                    .fillMaxHeight()
                    .noRippleClickable(
                        remember(hideArrow, onArrowClick) {
                            { if (!hideArrow) onArrowClick?.invoke() }
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This condition is repeated in the padding above and in the Text modifier below.
                // Change all three together, or the spacing will not match whether the arrow is
                // present.
                if (onArrowClick != null && !hideArrow) {
                    // The icon color is chosen to contrast with arrowColor. For example,
                    // arrowColor = ibColorWhite gives a primary red icon on white, and any other
                    // color gives a white icon.
                    UpButton(
                        BgColor = ibColorGrey100,
                        iconColor = if (arrowColor == ibColorWhite) ibColorPrimaryRed500 else ibColorWhite,
                        iconBgColor = arrowColor,
                        onClick = remember(onArrowClick) { { onArrowClick() } }
                    )
                }
                // The text takes 90% of the width left in the price area. It gets extra start
                // padding only when the arrow is shown. It is tagged with the FooterPrice id, and
                // the footerPrice style is copied with its color set to grey 800.
                Text(
                    modifier = (
                        if (onArrowClick != null && !hideArrow) Modifier
                            .fillMaxWidth(fraction = 0.9f)
                            .padding(start = spacingMedium)
                        else Modifier
                            .fillMaxWidth(fraction = 0.9f)
                    )
                        .setId(UiTag.FixedUiTag(EnumTag.FooterPrice)),
                    text = price.asAnnotatedString(),
                    style = footerPrice.copy(color = ibColorGrey800)
                )
            }
            // The button is composed inside the grey row, so it shares the row's fixed height.
            buttonContent()
        }
    }
}

/**
 * Shows an annotated price with a highlighted amount and a regular suffix. It keeps the model's
 * default arrowColor.
 */
@FontScalePreviews
@Composable
private fun PriceFooterPrev() {
    IberiaTheme {
        PriceFooter(
            model = PriceFooterModel(
                price = buildAnnotatedString {
                    withStyle(highlightPrice.toSpanStyle()) {
                        append("€2,000.60")
                    }
                    withStyle(regularText.toSpanStyle()) {
                        append(" / passenger")
                    }
                }.asUiText(),
                enabled = true
            ),
            onArrowClick = {},
            onButtonClick = {}
        )
    }
}

/**
 * Shows a plain string price with a white arrow color, which yields a red icon.
 */
@FontScalePreviews
@Composable
private fun PriceFooterPrev2() {
    IberiaTheme {
        PriceFooter(
            model = PriceFooterModel(
                price = "€2,000.00".asUiText(),
                enabled = true,
                arrowColor = ibColorWhite
            ),
            onArrowClick = {},
            onButtonClick = {}
        )
    }
}

/**
 * Shows a longer, mixed-amount price. Check it under large font scales, where the text has only
 * 90% of the 60% area to fit into.
 */
@FontScalePreviews
@Composable
private fun PriceFooterPrevWithAvios() {
    IberiaTheme {
        PriceFooter(
            model = PriceFooterModel(
                price = buildAnnotatedString {
                    withStyle(highlightPrice.toSpanStyle()) {
                        append("111 000€ + 22,09€")
                    }
                    withStyle(regularText.toSpanStyle()) {
                        append(" / passenger")
                    }
                }.asUiText(),
                enabled = true,
                arrowColor = ibColorWhite
            ),
            onArrowClick = {},
            onButtonClick = {}
        )
    }
}
