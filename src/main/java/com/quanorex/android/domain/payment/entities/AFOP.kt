/*
 * Holds a payment URL, optional tokens, order id and payment choice.
 */
package com.quanorex.android.domain.payment.entities

data class AFOP(
    val url: String,
    val token: String?,
    val orderId: String?,
    val accessToken: String?,
    val paymentChoice: PaymentChoice
)
