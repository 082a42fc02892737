/*
 * Groups card BINs with a payment price and market; client and channel default to fixed values.
 */
package com.quanorex.android.payment_data.dto.creditcards

data class CreditCardsFeeDTO(
    val bins: List<String>,
    val client: String = "IB",
    val paymentPrice: PaymentPriceDTO,
    val channel: String = "ANDROID",
    val market: String,
)
