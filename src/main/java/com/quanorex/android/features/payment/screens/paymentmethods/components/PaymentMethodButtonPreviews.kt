/*
 * Supplies fixed composable lambdas for rendering payment-method visuals outside a running screen.
 * Four brand icons are drawn directly from drawables. Five PaymentMethodButton lambdas each pass
 * one PaymentMethodType and an empty onClick. columnContent stacks those five buttons, each inside
 * its own PriceFooter row. Every callback is a no-op, so nothing here reacts to taps or holds
 * mutable state.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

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
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType

/**
 * Every member is a read-only lambda property, so callers pass the lambda itself wherever a
 * composable slot is expected rather than calling a function.
 */
internal object PaymentMethodButtonPreviews {
    /**
     * Every icon in this object reuses the button_continue string as its content description.
     * Vertical padding of spacingSemiRegular sits above and below the PayPal image.
     */
    internal val paypalIcon: (@Composable () -> Unit) = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_paypal),
            contentDescription = stringResource(R.string.button_continue),
            modifier = Modifier.padding(vertical = spacingSemiRegular)
        )
    }
    /**
     * With no modifier, the image is laid out at its painter's intrinsic size.
     */
    internal val mercadoPagoIcon: (@Composable () -> Unit) = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_payment_market),
            contentDescription = stringResource(R.string.button_continue),
        )
    }
    /**
     * Bizum uses Icon rather than Image, so the drawable is recolored with the tint, here white.
     * The padding is applied before fillMaxSize, so the icon fills what remains of the parent
     * after the vertical inset.
     */
    internal val bizumIcon: (@Composable () -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_bizum),
            contentDescription = stringResource(R.string.button_continue),
            modifier = Modifier
                .padding(vertical = spacingSemiRegular)
                .fillMaxSize(),
            tint = Color.White
        )
    }
    /**
     * Like the Mercado Pago icon, this image gets no padding or sizing modifier.
     */
    internal val googlePayIcon: (@Composable () -> Unit) = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_google_pay_button),
            contentDescription = stringResource(R.string.button_continue),
        )
    }
    /**
     * The button lambdas differ only in the PaymentMethodType they pass. Their empty onClick means
     * a tap in a preview has no effect.
     */
    internal val paypalButton: (@Composable () -> Unit) = @Composable {
        PaymentMethodButton(
            onClick = {},
            paymentMethodType = PaymentMethodType.PAYPAL
        )
    }
    internal val mercadoPagoButton: (@Composable () -> Unit) = @Composable {
        PaymentMethodButton(
            onClick = {},
            paymentMethodType = PaymentMethodType.MERCADO_PAGO
        )
    }
    internal val bizumButton: (@Composable () -> Unit) = @Composable {
        PaymentMethodButton(
            onClick = {},
            paymentMethodType = PaymentMethodType.BIZUM
        )
    }
    internal val googlePayButton: (@Composable () -> Unit) = @Composable {
        PaymentMethodButton(
            onClick = {},
            paymentMethodType = PaymentMethodType.GOOGLE_PAY
        )
    }
    internal val creditCardButton: (@Composable () -> Unit) = @Composable {
        PaymentMethodButton(
            onClick = {},
            paymentMethodType = PaymentMethodType.CREDIT_CARD
        )
    }

    /**
     * With Top arrangement and Start alignment, the footers stack from the top-left in declaration
     * order: PayPal, Mercado Pago, Bizum, Google Pay, then credit card.
     */
    internal val columnContent: (@Composable () -> Unit) = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All five footers get the same model: a fixed "130€" price wrapped through asUiText,
            // no text, and enabled set to true. Because only buttonContent changes, any visual
            // difference between rows comes from the embedded button. Both the arrow and button
            // handlers are empty.
            PriceFooter(
                model = PriceFooterModel(
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                ),
                onArrowClick = {},
                buttonContent = paypalButton,
                onButtonClick = {}
            )

            PriceFooter(
                model = PriceFooterModel(
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                ),
                onArrowClick = {},
                buttonContent = mercadoPagoButton,
                onButtonClick = {}
            )

            PriceFooter(
                model = PriceFooterModel(
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                ),
                onArrowClick = {},
                buttonContent = bizumButton,
                onButtonClick = {}
            )
            PriceFooter(
                model = PriceFooterModel(
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                ),
                onArrowClick = {},
                buttonContent = googlePayButton,
                onButtonClick = {}
            )
            // The credit-card row is last and has no trailing spacer after it.
            PriceFooter(
                model = PriceFooterModel(
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                ),
                onArrowClick = {},
                buttonContent = creditCardButton,
                onButtonClick = {}
            )

        }
    }
}
