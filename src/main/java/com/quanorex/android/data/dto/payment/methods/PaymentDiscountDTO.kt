/*
 * Holds a discount amount, which defaults to zero, and an optional currency.
 */
package com.quanorex.android.data.dto.payment.methods

class PaymentDiscountDTO(
    val fare: Double = 0.0,
    val currency: String? = null
)
