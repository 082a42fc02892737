/*
 * Holds one applied voucher discount; every field is nullable, and the amounts are kept as
 * strings.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class AppliedVoucherDiscountDTO(
    val id: String?,
    val discountValue: String?,
    val appliedDiscount: String?,
    val code: String?,
    val partner: PartnerDTO?
)
