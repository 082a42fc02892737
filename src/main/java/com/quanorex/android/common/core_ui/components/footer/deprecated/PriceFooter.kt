/*
 * Builds a fixed-height price footer: a separator line above a grey row holding an optional
 * up-arrow button, a one-line price text and a trailing action slot. A private layout composable
 * takes that slot as a composable lambda. The public wrappers fill it either with a text button
 * that continues the flow or with a content-less IconButton on a solid background color for each
 * payment option. Every wrapper passes modifier, arrow callback, price and arrow color straight
 * through to the layout.
 */
package com.quanorex.android.common.core_ui.components.footer.deprecated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.text.ResponsiveText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.Bizum
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.footerPrice
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.MercadoPago
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.yellow
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/*
Payment buttons use IconButton
 */
@Deprecated("Use PriceFooter from footer package")
@Composable
private fun PriceFooter(
    modifier: Modifier = Modifier,
    onArrowClick: (() -> Unit)? = null,
    price: String,
    arrowColor: Color,
    buttonContent: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LineSeparator()
        // The row height is fixed to dimen3XLarge, and the children use fillMaxHeight, so the
        // clickable price area and the action slot both span exactly that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen3XLarge)
                .background(color = ibColorGrey100),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The arrow and price share one clickable area without ripple; when onArrowClick is
            // null the safe call makes a tap invoke nothing.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .noRippleClickable { onArrowClick?.invoke() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow appears only when a callback is given; every wrapper below except
                // PriceFooter takes a non-null callback, so those always show it.
                if (onArrowClick != null) {
                    // Keeps the icon visible against its own background: with the default
                    // arrowColor ibColorWhite the icon is ibColorPrimaryRed500, and for any other
                    // arrowColor it is ibColorWhite.
                    val arrowIconColor =
                        if (arrowColor == ibColorWhite) ibColorPrimaryRed500 else ibColorWhite
                    UpButton(
                        modifier = Modifier.padding(start = spacingRegular),
                        BgColor = ibColorGrey100,
                        iconColor = arrowIconColor,
                        iconBgColor = arrowColor,
                        onClick = onArrowClick
                    )
                }
                // Takes 60% of the width offered to it, on a single line, so the action slot still
                // gets the rest of the row.
                ResponsiveText(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .padding(start = spacingMedium)
                        .setId(UiTag.FixedUiTag(EnumTag.FooterPrice)),
                    text = price,
                    style = footerPrice,
                    color = ibColorGrey800,
                    maxLines = 1
                )
            }
            // Measured after the left area, so a slot filling max width gets only the width that
            // remains.
            buttonContent()
        }
    }
}

@Deprecated("Moved to core_ui")
@Composable
fun PriceFooter(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onArrowClick: (() -> Unit)? = null,
    price: String,
    text: String? = null,
    enabled: Boolean = true,
    arrowColor: Color = ibColorWhite
) {
    // The trailing lambda becomes the buttonContent slot.
    PriceFooter(
        modifier = modifier,
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor
    ) {
        // A null text falls back to the continue string resource.
        val continueText = text ?: stringResource(id = R.string.button_continue)
        ColoredButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            text = continueText
        ) {
            // enabled is checked here at click time and not passed to ColoredButton, so it only
            // decides whether onButtonClick runs.
            if (enabled) onButtonClick()
        }
    }
}

/**
 * Same layout, with the slot filled by an IconButton that has no content on a yellow background;
 * the whole slot is the tap target for onButtonClick.
 */
@Composable
fun PaypalPriceFooter(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite
) {
    PriceFooter(
        modifier = modifier,
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor
    ) {
        IconButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = yellow),
            onClick = onButtonClick
        ) {}
    }
}

/**
 * Same as PaypalPriceFooter, with the slot background set to MercadoPago.
 */
@Composable
fun MercadoPagoPriceFooter(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite
) {
    PriceFooter(
        modifier = modifier,
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor
    ) {
        IconButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = MercadoPago),
            onClick = onButtonClick
        ) {}
    }
}

/**
 * Same as PaypalPriceFooter, with the slot background set to Bizum.
 */
@Composable
fun BizumPriceFooter(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite
) {
    PriceFooter(
        modifier = modifier,
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor
    ) {
        IconButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = Bizum),
            onClick = onButtonClick
        ) {}
    }
}

/**
 * Same as PaypalPriceFooter, with the slot background set to ibColorGrey800.
 */
@Composable
fun GooglePriceFooter(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite
) {
    PriceFooter(
        modifier = modifier,
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor
    ) {
        IconButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = ibColorGrey800),
            onClick = onButtonClick
        ) {}
    }
}

@Composable
@FontScalePreviews
fun PriceFooterPreview() {
    // The preview applies the theme with an empty body, so no footer is drawn.
    IberiaTheme {
    }
}
