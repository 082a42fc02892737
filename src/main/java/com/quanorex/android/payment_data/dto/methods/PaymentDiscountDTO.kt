/*
 * Holds a discount amount, which defaults to zero, and an optional currency.
 */
package com.quanorex.android.payment_data.dto.methods

class PaymentDiscountDTO(
    val fare: Double = 0.00,
    val currency: String? = null
)
