/*
 * PayPal payment method whose type is always PAYPAL and which requires both a token and a payer
 * id.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId

data class PaypalPaymentMethod(
    val token: String,
    val payerId: String
) : BasePaymentMethod(PaymentMethodId.PAYPAL)
