/*
 * Pairs a fare amount with its currency.
 */
package com.quanorex.android.payment_data.dto.creditcards

data class PaymentPriceDTO(
    val currency: String,
    val fare: Double,
)
