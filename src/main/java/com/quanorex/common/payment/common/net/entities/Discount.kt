/*
 * Models one discount applied to a payment, tagged by type. The boolean shortcuts compare the
 * stored type, so UNKNOWN makes all three of them false.
 */
package com.quanorex.common.payment.common.net.entities

class Discount(val discountType: DiscountType, val aviosAmount: Int? = null, val discountId: String? = null, val remaining: Double? = null, val description: String = "") {

    enum class DiscountType {
        VOUCHER,
        AVIOS,
        PARTNER,
        UNKNOWN
    }

    val isVoucher: Boolean
        get() = discountType == DiscountType.VOUCHER

    val isAvios: Boolean
        get() = discountType == DiscountType.AVIOS

    val isPartner: Boolean
        get() = discountType == DiscountType.PARTNER

}
