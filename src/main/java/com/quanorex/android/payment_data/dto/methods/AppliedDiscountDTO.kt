/*
 * Maps a discount applied to a payment into the domain AppliedDiscount, turning a null id or
 * description into an empty string and keeping partnerId nullable.
 */
package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.core.DomainMappeable

class AppliedDiscountDTO(
        val id: String?,
        val discount: Double,
        val type: String,
        val voucherType: String?,
        val description: String?,
        val partnerId: String?
): DomainMappeable<AppliedDiscount> {

    // Unknown type names fall back to NOT_RECOGNIZED
    override fun toDomain() = AppliedDiscount(
            id = id.orEmpty(),
            discount = discount,
            type = try {
                // valueOf needs the exact, case-sensitive constant name, so a differently cased
                // name also ends in the catch.
                AppliedDiscount.DiscountType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                AppliedDiscount.DiscountType.NOT_RECOGNIZED
            },
            voucherType = try {
                // voucherType is looked up in the same DiscountType enum as type; null goes
                // through orEmpty first, and any name without a matching constant yields
                // NOT_RECOGNIZED.
                AppliedDiscount.DiscountType.valueOf(voucherType.orEmpty())
            } catch (e: IllegalArgumentException) {
                AppliedDiscount.DiscountType.NOT_RECOGNIZED
            },
            description = description.orEmpty(),
            partnerId = partnerId
    )
}
