/*
 * Maps a voucher discount record to the domain VoucherDiscount, filling in defaults for some
 * missing values and passing the others through.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.VoucherDiscount
import com.quanorex.android.domain.core.DomainMappeable

data class VoucherDiscountDTO(
    val amount: Double?,
    val currency: String?,
    val voucherId: String?,
    val remainingAmount: Double?,
    val totalBookingAmountWithDiscountApplied: Double?,
    val type: String,
    val description: String?,
    val partnerId: String?,
    val voucherFopType: String?
): DomainMappeable<VoucherDiscount> {

    /**
     * A null amount or totalBookingAmountWithDiscountApplied becomes 0.0, and a null currency
     * becomes an empty string. voucherId, remainingAmount, description, partnerId and
     * voucherFopType stay nullable. For example, a null amount with a total of 80.0 yields a
     * discount of 0.0 against 80.0.
     */
    override fun toDomain(): VoucherDiscount =
        VoucherDiscount(
            amount = amount ?: 0.0,
            currency = currency ?: "",
            voucherId = voucherId,
            remainingAmount = remainingAmount,
            totalBookingAmountWithDiscountApplied = totalBookingAmountWithDiscountApplied ?: 0.0,
            type = type,
            description = description,
            partnerId = partnerId,
            voucherFopType = voucherFopType
        )

}
