package com.quanorex.core.services.ppm.responses

import com.quanorex.common.payment.common.net.entities.Discount

data class AppliedDiscount(
    val id: String?,
    val discount: Double,
    val type: String,
    val voucherType: String?,
    val avios: Int?
) {
    // Maps the raw type string to a DiscountType, falling back to UNKNOWN
    fun getType(): Discount.DiscountType =
        if (type != null) {
            // valueOf needs the exact, case-sensitive constant name, and any other string maps to
            // UNKNOWN.
            try {
                Discount.DiscountType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                Discount.DiscountType.UNKNOWN
            }
        } else {
            Discount.DiscountType.UNKNOWN
        }
}
