/*
 * Price that pairs a currency string with an amount; either value may be null.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

data class PriceDTO(
    val currency:String?,
    val amount:Double?
)
