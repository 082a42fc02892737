/*
 * Records a discount chosen by the user, keeping both a discount type enum and a raw type string.
 * Partner discounts can be stored as vouchers this way while staying recognisable by their type
 * name.
 */
package com.quanorex.core.services.ppm.responses.entities

import com.quanorex.common.payment.common.net.entities.Discount

class SelectedDiscount(
    val discountType: Discount.DiscountType,
    val type: String,
    val aviosAmount: Int? = null,
    val discountId: String? = null,
    val remaining: Double? = null,
    val description: String = ""
) {
    /**
     * PARTNER is stored as VOUCHER in discountType, but its name "PARTNER" is kept in type.
     * isPartner checks that name and isVoucher excludes it.
     */
    constructor(
        discountType: Discount.DiscountType,
        discountId: String?,
        remaining: Double?,
        description: String = ""
    ) : this(
        discountType = if (discountType == Discount.DiscountType.PARTNER) Discount.DiscountType.VOUCHER else discountType,
        type = discountType.name,
        aviosAmount = null,
        discountId = discountId,
        remaining = remaining,
        description= description
    )

    /**
     * Avios discounts carry only a points amount, with no id or remaining value.
     */
    constructor(discountType: Discount.DiscountType, aviosAmount: Int?) : this(
        discountType = discountType,
        aviosAmount = aviosAmount,
        type = discountType.name
    )

    fun isVoucher(): Boolean = discountType == Discount.DiscountType.VOUCHER && type != "PARTNER"
    fun isAvios(): Boolean = discountType == Discount.DiscountType.AVIOS
    fun isPartner(): Boolean = discountType == Discount.DiscountType.PARTNER || type == "PARTNER"
}
