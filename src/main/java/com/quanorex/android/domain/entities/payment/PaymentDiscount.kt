/*
 * Holds a discount fare, default zero, with an optional currency.
 */
package com.quanorex.android.domain.entities.payment

class PaymentDiscount(
    val fare: Double = 0.toDouble(),
    val currency: String? = null
)
