/*
 * Turns a price discount into the domain's TotalPriceDiscountData, replacing each missing figure
 * with 0.0. So a response with only totalDiscount = 15.0 maps to 15.0, 0.0, 0.0, and an absent
 * value cannot be told apart from a real zero.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.core.DomainMappeable

data class PriceDiscountDTO(
    val totalDiscount: Double?,
    val percentDiscount: Double?,
    val totalOriginal: Double?
): DomainMappeable<AvailabilityResult.TotalPriceDiscountData> {

    override fun toDomain(): AvailabilityResult.TotalPriceDiscountData {
        return AvailabilityResult.TotalPriceDiscountData(
            totalDiscount = totalDiscount ?: 0.0,
            percentDiscount = percentDiscount ?: 0.0,
            totalOriginal = totalOriginal ?: 0.0,
        )
    }
}
