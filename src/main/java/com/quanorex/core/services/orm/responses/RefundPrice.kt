/*
 * Refund price breakdown where refundPercent is nullable and every other amount is required.
 */
package com.quanorex.core.services.orm.responses

data class RefundPrice(
        val currency: String,
        val extraVoucherAmount: Double,
        val extraVoucherPercent: Double,
        val fare: Double,
        val totalRefund: Double,
        val refundPercent: Int?
)
