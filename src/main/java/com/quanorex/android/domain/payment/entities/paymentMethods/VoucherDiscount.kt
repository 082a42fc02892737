/*
 * A voucher discount, known only by its id.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

data class VoucherDiscount(
    val id: String,
)
