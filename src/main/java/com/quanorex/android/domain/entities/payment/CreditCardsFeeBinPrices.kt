/*
 * Holds a list of fee prices, each pairing a bin with a price.
 */
package com.quanorex.android.domain.entities.payment

data class CreditCardsFeeBinPrices(
    val feeBinPrices: List<FeeBinPrice>
)
