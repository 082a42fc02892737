/*
 * Turns one PaymentMethodType into the selectable card for that method. It passes the selection
 * flag down and reports the card's own type back through onSelected when the card is tapped.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

import androidx.compose.runtime.Composable

import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType

@Composable
fun PaymentMethodCard(
    paymentMethod: PaymentMethodType,
    isSelected: Boolean,
    onSelected: (PaymentMethodType) -> Unit
) {
    // UNRECOGNIZED and FREE emit nothing, so no card appears for them.
    when (paymentMethod) {
        // Each lambda captures paymentMethod, so the child card only signals a tap and the type
        // sent up is always the one this card was built for.
        PaymentMethodType.PAYPAL -> PaypalPaymentMethod(isSelected) { onSelected(paymentMethod) }
        PaymentMethodType.MERCADO_PAGO -> MercadoPagoMethod(isSelected) { onSelected(paymentMethod) }
        PaymentMethodType.BIZUM -> BizumPaymentMethod(isSelected) { onSelected(paymentMethod) }
        PaymentMethodType.GOOGLE_PAY -> GooglePayPaymentMethod(isSelected) { onSelected(paymentMethod) }
        PaymentMethodType.CREDIT_CARD -> CardPaymentMethod(isSelected) { onSelected(paymentMethod) }
        PaymentMethodType.NEMURU -> NemuruMethod(isSelected) { onSelected(paymentMethod) }
        PaymentMethodType.UNRECOGNIZED,
        PaymentMethodType.FREE -> {
            //NA
        }
    }
}
