/*
 * Identifies an available voucher discount by a nullable id alone.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class VoucherDiscountDTO(
    val id: String?
)
