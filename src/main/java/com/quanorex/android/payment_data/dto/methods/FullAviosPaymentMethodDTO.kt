/*
 * Payment method holding a total, with aviosRequired and remainingAmount left null unless given.
 */
package com.quanorex.android.payment_data.dto.methods

class FullAviosPaymentMethodDTO(
    val aviosRequired: Int? = null,
    val remainingAmount: Double? = null,
    type: String,
    description: String?,
    val total: Double
) : PaymentMethodDTO(type, description)
