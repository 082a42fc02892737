/*
 * A fare amount, held as a Double, paired with its currency string.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class RefundPriceDTO(
    val fare: Double,
    val currency: String
)
