/*
 * Pairs an amount with its currency code and a count of decimal digits, which defaults to two.
 */
package com.quanorex.android.domain.common.entities.payment

data class PaymentPrice(
    val value: Double,
    val currencyCode: String,
    val numDecimals: Int = 2
)
