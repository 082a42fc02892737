/*
 * Holds a voucher discount applied to a booking total, and is Serializable so it can be written to
 * Java serialization streams.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class VoucherDiscount(
    val amount: Double,
    val currency: String,
    val voucherId: String?,
    val remainingAmount : Double?,
    val totalBookingAmountWithDiscountApplied: Double,
    val type: String,
    val description: String?,
    val partnerId: String?,
    val voucherFopType: String?
) : Serializable
