/*
 * PayPal payment method carrying token and payer id, with type always "PAYPAL".
 */
package com.quanorex.core.services.orm.requests.entities

public data class PaypalPaymentMethodRequest(
    public val token: String,
    public val payerId: String
) : PaymentMethodRequest("PAYPAL")
