/*
 * Pairs a bin and market with a price; decimals default to two.
 */
package com.quanorex.android.domain.entities.payment

data class CardFee(
    val bin: String,
    val market: String,
    val paymentPrice: PaymentPrice,
    val numDecimals: Int = 2
)
