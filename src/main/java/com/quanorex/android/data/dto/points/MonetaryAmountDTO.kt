/*
 * Pairs a nullable Double amount with a nullable currency wrapper, so either may be missing.
 */
package com.quanorex.android.data.dto.points

data class MonetaryAmountDTO(
    val amount: Double?,
    val currency: TotalMonetaryAmountCurrencyDTO?
)
