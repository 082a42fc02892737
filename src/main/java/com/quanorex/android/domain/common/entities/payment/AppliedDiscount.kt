package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

/**
 * partnerDiscountApplied checks only type; partnerId and voucherType are ignored.
 */
class AppliedDiscount(
    val id: String? = null,
    val discount: Double,
    val avios: Int? = null,
    val type: DiscountType,
    val description: String? = null,
    val voucherType: DiscountType? = null,
    val partnerId: String? = null
) : Serializable {

    /**
     * Checks if the applied discount comes from a partner discount.
     *
     * @return Boolean flag that summarizes whether or not the current discount was a partner discount.
     */
    fun partnerDiscountApplied(): Boolean = type == DiscountType.PARTNER

    enum class DiscountType {
        AVIOS,
        VOUCHER,
        PARTNER,
        OTHERS,
        NOT_RECOGNIZED,
        AVIOS_REDEMPTION;

        companion object {
            fun getType(type: String): DiscountType {
                // Case-insensitive match, so "avios" gives AVIOS; unknown strings return
                // NOT_RECOGNIZED instead of throwing like valueOf.
                return entries.firstOrNull { it.name.equals(type, true) } ?: NOT_RECOGNIZED
            }
        }
    }
}
