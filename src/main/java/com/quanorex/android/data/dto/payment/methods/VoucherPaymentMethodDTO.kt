/*
 * Voucher payment method with optional id and remaining amount and a required total; type and
 * description go to PaymentMethodDTO.
 */
package com.quanorex.android.data.dto.payment.methods

class VoucherPaymentMethodDTO(
    val id: String? = null,
    val remainingAmount: Double? = null,
    type: String,
    description: String?,
    val total: Double,
) : PaymentMethodDTO(type, description)
