/*
 * Wraps the per-BIN fee price entries in one list.
 */
package com.quanorex.android.payment_data.dto.creditcards

data class CreditCardsFeeBinPricesDTO(
    val ccFeeBinPrices: List<FeeBinPriceDTO>,
)
