/*
 * A payment method that adds an optional id, an optional remaining amount and a required total.
 */
package com.quanorex.android.payment_data.dto.methods

class VoucherPaymentMethodDTO (
    val id: String? = null,
    val remainingAmount: Double? = null,
    type: String,
    description: String?,
    val total: Double
) : PaymentMethodDTO(type, description)
