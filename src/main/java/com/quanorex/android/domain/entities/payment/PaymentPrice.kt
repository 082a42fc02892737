/*
 * Pairs an amount with a currency given as a plain code string.
 */
package com.quanorex.android.domain.entities.payment

data class PaymentPrice(val value: Double, val currencyCode: String)
