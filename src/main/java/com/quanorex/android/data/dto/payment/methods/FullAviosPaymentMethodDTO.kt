/*
 * Payment method with a required total; aviosRequired and remainingAmount default to null.
 */
package com.quanorex.android.data.dto.payment.methods

class FullAviosPaymentMethodDTO(
    val aviosRequired: Int? = null,
    val remainingAmount: Double? = null,
    type: String,
    description: String?,
    val total: Double
) : PaymentMethodDTO(type, description)
