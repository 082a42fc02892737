/*
 * Holds ready-made composable lambdas that draw payment-method artwork and a stacked sample of the
 * price footer variants. Each value is created once, when its object is first accessed, and can be
 * passed to any `@Composable () -> Unit` slot, so the same lambda instance is reused across
 * recompositions. Drawables and strings are resolved only when a lambda runs inside composition,
 * because painterResource and stringResource need the composition's context.
 */
package com.quanorex.android.common.core_ui.components.footer.deprecated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

/**
 * Internal, so these lambdas are visible only within this module.
 */
internal object ComposableSingletons {

    /**
     * Groups the lambdas used with the price footer composables; none of them holds mutable state.
     */
    object PriceFooterKt {
        internal val paymentMarketImage: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_payment_market),
                contentDescription = stringResource(R.string.button_continue)
            )
        }

        internal val googlePayImage: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_google_pay_button),
                contentDescription = stringResource(R.string.button_continue)
            )
        }

        /**
         * Adds vertical spacingSemiRegular padding around the PayPal logo, which the market and
         * Google Pay images do not get.
         */
        internal val paypalImage: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_paypal),
                contentDescription = stringResource(R.string.button_continue),
                modifier = Modifier.padding(vertical = spacingSemiRegular)
            )
        }

        /**
         * Uses Icon rather than Image so the drawable is tinted solid white. fillMaxSize lets it
         * grow into whatever space the caller's slot leaves after the padding.
         */
        internal val bizumIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_bizum),
                contentDescription = stringResource(R.string.button_continue),
                modifier = Modifier.padding(vertical = spacingSemiRegular).fillMaxSize(),
                tint = Color.White,
            )
        }

        /**
         * Stacks the five footer variants top-down and start-aligned. Each gets the fixed price
         * "120€" and empty click handlers, so tapping the button or arrow does nothing.
         */
        internal val priceFooters: @Composable () -> Unit = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                PriceFooter(
                    modifier = Modifier,
                    price = "120€",
                    onButtonClick = {},
                    onArrowClick = {},
                )
                PaypalPriceFooter(
                    modifier = Modifier,
                    price = "120€",
                    onButtonClick = {},
                    onArrowClick = {},
                )
                BizumPriceFooter(
                    modifier = Modifier,
                    price = "120€",
                    onButtonClick = {},
                    onArrowClick = {},
                )
                GooglePriceFooter(
                    modifier = Modifier,
                    price = "120€",
                    onButtonClick = {},
                    onArrowClick = {},
                )
                MercadoPagoPriceFooter(
                    modifier = Modifier,
                    price = "120€",
                    onButtonClick = {},
                    onArrowClick = {}
                )
            }
        }
    }
}
