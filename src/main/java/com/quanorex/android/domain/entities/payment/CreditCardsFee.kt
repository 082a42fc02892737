/*
 * Groups several card bins with one payment price and a market string.
 */
package com.quanorex.android.domain.entities.payment

data class CreditCardsFee(
    val bins: List<CreditCardNumber>,
    val paymentPrice: PaymentPrice,
    val market: String
)
