/*
 * Describes one payment method by id, type, name and a nullable numeric total.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class PaymentMethodDTO(
    val id: String?,
    val type: String?,
    val name: String?,
    val total: Double?
)
