/*
 * A fee amount as a Double with its currency code, both nullable.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

data class FeeDTO(
    val currencyCode: String?,
    val valuePrice: Double?
)
