/*
 * Discount fare and currency, defaulting to zero fare and null currency.
 */
package com.quanorex.android.domain.common.entities.payment

class PaymentDiscount(
    val fare: Double = 0.0,
    val currency: String? = null
)
