/*
 * Pairs one BIN with a fee amount and its currency.
 */
package com.quanorex.android.payment_data.dto.creditcards

data class FeeBinPriceDTO(
    val bin: String,
    val value: Double,
    val currency: String,
)
