/*
 * Bundles the payment data and method type strings with a token that may be null.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class AdyenInfo(
    val paymentData: String,
    val paymentMethodType: String,
    val token: String?
)
