/*
 * Chooses the confirm-payment button from a payment method type, sized to fill whatever space the
 * caller gives it, and adds a theme preview. The composable is a single when over the type. The
 * four branded branches build the same IconButton and differ only in background colour and
 * drawable. The fallback reuses the shared ColoredButton with a localised label. Nothing is kept
 * between recompositions, so the button is chosen again from the type argument each time.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.Bizum
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.MercadoPago
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType

/**
 * Draws the pay button for the chosen method. PayPal, Mercado Pago, Bizum and Google Pay each get
 * a logo on their own background colour. Every other type falls to the generic continue button.
 * Every variant calls onClick when tapped.
 */
@Composable
fun PaymentMethodButton(
    onClick: () -> Unit,
    paymentMethodType: PaymentMethodType
) {
    // Any type without its own branch, such as CREDIT_CARD, NEMURU, FREE or UNRECOGNIZED, goes to
    // else and shows the continue button instead of a logo.
    when (paymentMethodType) {

        PaymentMethodType.PAYPAL -> {
            // fillMaxWidth followed by fillMaxHeight makes the button take the parent's full
            // bounds, and background comes after them in the chain, so the colour covers that
            // whole area behind the centred logo.
            IconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(ibColorPrimaryOrange),
                onClick = onClick,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_paypal),
                        contentDescription = null
                    )
                }
            )
        }
        // Same layout as the PayPal branch; only the MercadoPago colour and the Mercado Pago
        // drawable change.
        PaymentMethodType.MERCADO_PAGO -> {
            IconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MercadoPago),
                onClick = onClick,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_mercado_pago),
                        contentDescription = null
                    )
                }
            )
        }
        // Same layout again, with the Bizum colour and drawable.
        PaymentMethodType.BIZUM -> {
            IconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Bizum),
                onClick = onClick,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bizum),
                        contentDescription = null
                    )
                }
            )
        }
        // Uses ibColorGrey800 from the theme palette, not a colour named after the method.
        PaymentMethodType.GOOGLE_PAY -> {
            IconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(ibColorGrey800),
                onClick = onClick,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_google_pay),
                        contentDescription = null
                    )
                }
            )
        }
        else -> {
            // onClick is wrapped in a new lambda rather than passed directly, but a tap has the
            // same effect. The label comes from R.string.button_continue, so it follows the device
            // locale.
            ColoredButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                text = stringResource(id = R.string.button_continue),
                onClick = { onClick() }
            )
        }
    }
}

/**
 * The Column inside the theme has no children, so this preview draws no PaymentMethodButton.
 */
@FontScalePreviews
@Composable
fun PriceFooterPreview() {
    IberiaTheme {
        Column(modifier = Modifier.fillMaxSize()) {

        }
    }
}
