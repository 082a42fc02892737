/*
 * Wraps the currency code used inside a payment context order.
 */
package com.quanorex.android.data.payment.dto.paymentcontext

data class CurrencyCodeDTO(
    val code: String?,
)
