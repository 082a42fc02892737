/*
 * Maps an applied discount into the domain AppliedDiscount, replacing a null id or description
 * with an empty string and turning both type strings into DiscountType values.
 */
package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount

class AppliedDiscountDTO(
        val id: String?,
        val discount: Double,
        val type: String,
        val voucherType: String?,
        val description: String?,
        val partnerId: String?
) : DomainMappeable<AppliedDiscount> {

    override fun toDomain(): AppliedDiscount {
        val id = this.id ?: ""
        // valueOf accepts only an exact constant name, so an unknown or differently cased type
        // becomes NOT_RECOGNIZED instead of throwing.
        val type = try {
            AppliedDiscount.DiscountType.valueOf(type)
        } catch (ignored: IllegalArgumentException) {
            AppliedDiscount.DiscountType.NOT_RECOGNIZED
        }
        val voucherType = try {
            // A null voucherType is passed as an empty string, which names no enum constant, so it
            // also ends as NOT_RECOGNIZED.
            AppliedDiscount.DiscountType.valueOf(voucherType ?: "")
        } catch (ignored: IllegalArgumentException) {
            AppliedDiscount.DiscountType.NOT_RECOGNIZED
        }
        val description = this.description ?: ""
        return AppliedDiscount(
                id = id,
                discount = discount,
                type = type,
                description = description,
                voucherType = voucherType,
                partnerId = partnerId
        )
    }
}
