/*
 * Builds the checkout footer bar: a separator line above a grey row that holds an optional up
 * arrow, the price and a payment button. Each public composable delegates to the private
 * PriceFooter, which supplies the shared layout and takes the right-hand button as a slot. The
 * standard variant fills the slot with a text button. The PayPal, Bizum and Google Pay variants
 * fill it with a logo button on a brand background, and because their arrow callback is required,
 * those variants always show the arrow.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.button.UpButton
import com.quanorex.android.presentation.components.text.ResponsiveText
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bizum
import com.quanorex.android.presentation.theme.dimen3XLarge
import com.quanorex.android.presentation.theme.footerPrice
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.yellow
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * Shared layout. The up arrow appears only when onArrowClick is non-null, and buttonContent fills
 * whatever width the price area leaves free in the row.
 */
@Composable
private fun PriceFooter(
    onArrowClick: (() -> Unit)? = null,
    price: String,
    arrowColor: Color,
    buttonContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        LineSeparator()

        // The height is fixed at dimen3XLarge, so the button slot's fillMaxHeight resolves to that
        // height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = dimen3XLarge)
                .background(color = ibColorGrey100),
        ) {
            // Keyed on onArrowClick, so the row's click lambda is rebuilt only when the callback
            // changes. With a null callback, tapping the row does nothing.
            val onClickRow: () -> Unit = remember(onArrowClick) {
                { onArrowClick?.invoke() }
            }
            // The whole price area, not only the arrow, triggers onArrowClick, without a ripple.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .noRippleClickable(onClick = onClickRow),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (onArrowClick != null) {
                    // Arrow tint contrasts with the border color
                    val upArrowTint = if (arrowColor == ibColorWhite)
                        // For example, the default white arrowColor gives a red arrow on a white
                        // circle, and any other color gives a white arrow.
                        ibColorPrimaryRed500
                    else
                        ibColorWhite

                    // Inside this branch onArrowClick is smart-cast to non-null, so it can be
                    // invoked directly.
                    val onClick = remember(onArrowClick) {
                        { onArrowClick() }
                    }

                    UpButton(
                        modifier = Modifier
                            .padding(start = spacingRegular),
                        onClick = onClick,
                        BgColor = ibColorGrey100,
                        iconColor = upArrowTint,
                        iconBgColor = arrowColor
                    )
                }

                // The text takes 60% of the width it is offered and is limited to one line, so
                // long prices are handled by ResponsiveText rather than wrapping.
                ResponsiveText(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .padding(start = spacingMedium),
                    text = price,
                    style = footerPrice,
                    color = ibColorGrey800,
                    maxLines = 1,
                )
            }

            buttonContent()
        }
    }
}

/**
 * Standard footer with a text button. This call resolves to the private overload because only that
 * overload takes a composable trailing lambda.
 */
@Composable
fun PriceFooter(
    onButtonClick: () -> Unit,
    onArrowClick: (() -> Unit)? = null,
    price: String,
    text: String? = null,
    enabled: Boolean = true,
    arrowColor: Color = ibColorWhite,
) {
    PriceFooter(
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor,
    ) {
        // A null text falls back to the continue-button string resource.
        val buttonText = text ?: stringResource(id = R.string.button_continue)

        // Taps are dropped while enabled is false. The remember key includes enabled, so toggling
        // it rebuilds the lambda.
        val onClick = remember(enabled, onButtonClick) {
            {
                if (enabled) {
                    onButtonClick()
                }
            }
        }

        ColoredButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            text = buttonText,
            onClick = onClick,
        )
    }
}

/**
 * PayPal variant: the button is a PayPal logo on a yellow background and calls onButtonClick
 * directly, with no enabled check.
 */
@Composable
fun PaypalPriceFooter(
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite,
) {
    PriceFooter(
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor,
    ) {
        IconButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = yellow),
        ) {
            // A null contentDescription leaves the logo without an accessibility label.
            Icon(
                painter = painterResource(id = R.drawable.ic_paypal),
                contentDescription = null,
            )
        }
    }
}

/**
 * Bizum variant: same structure as the PayPal one, with the Bizum logo on the bizum background
 * color.
 */
@Composable
fun BizumPriceFooter(
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite,
) {
    PriceFooter(
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor,
    ) {
        IconButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = bizum),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bizum_logo),
                contentDescription = null,
            )
        }
    }
}


/**
 * Google Pay variant: same structure, with the Google Pay logo on a dark grey background.
 */
@Composable
fun GooglePriceFooter(
    onButtonClick: () -> Unit,
    onArrowClick: () -> Unit,
    price: String,
    arrowColor: Color = ibColorWhite,
) {
    PriceFooter(
        onArrowClick = onArrowClick,
        price = price,
        arrowColor = arrowColor,
    ) {
        IconButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = ibColorGrey800),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_brand_google_pay),
                contentDescription = null,
            )
        }
    }
}

/**
 * Uses the public overload's defaults, so the preview shows no arrow and the default button text.
 */
@Preview(showBackground = true)
@Composable
fun PriceFooterPreview() {
    IberiaTheme {
        PriceFooter(
            onButtonClick = {}, price = "2576.95 €"
        )
    }
}
