/*
 * Models the body returned by the voucher condition lookup: balances, usage limit, booking history
 * and travel constraints, plus optional expiry, status and hashed email.
 */
package com.quanorex.flightStatus.common.net.service

import com.quanorex.common.net.entities.Currency

open class GetVoucherInfoResponse(
    val amount: Double,
    val bookingReferences: List<VoucherBookingReference>,
    val type: String,
    val code: String,
    val commercialCode: String,
    val currency: Currency,
    val expiryDate: DateRange?,
    val id: String,
    val maxUsages: Int,
    val remaining: Double,
    val journey: Journey,
    val status: VoucherStatus?,
    val hashedEmail: String?
) {
    /**
     * True only when type exactly matches GIFT_CARD; the comparison is case-sensitive.
     */
    val isGiftCard : Boolean
        get() { return type== "GIFT_CARD"
    }

    enum class VoucherStatus {
        CREATED,
        FRAUD,
        REFUND,
        CHANGE,
        DUPLICATE,
        MERGE,
        EMD,
        REVENUE_ACCOUNTING,
        VOUCHER_DUPLICATED
    }
}
