/*
 * Converts a flexibility summary item from the data layer into the domain SummaryItemFlexibility.
 * Absent optional values are replaced with defaults, while currency and total stay nullable.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemFlexibility
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemFlexibilityDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val subtype: String?,
    val description: String?,
    val numPassangers: Int?,
    val percentage: Int?,
    val passengers: List<PassengerPriceDTO>?
) : SummaryItemDTO, DomainMappeable<SummaryItemFlexibility> {

    /**
     * Type is always FLEXIBILITY_ON_DEMAND, whatever the incoming type string holds. A missing
     * description becomes empty, and missing counts become zero.
     */
    override fun toDomain(): SummaryItemFlexibility {
        // toMutableList gives the domain model a new mutable passenger list, and an empty one when
        // passengers was null.
        return SummaryItemFlexibility(
            type = AncillaryType.FLEXIBILITY_ON_DEMAND,
            currency = currency,
            total = total,
            // Unrecognised subtype names fall back to UNKNOWN
            subtype = try {
                // valueOf matches only the exact, case-sensitive constant name, so a differently
                // cased subtype also ends in the catch.
                AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.valueOf(subtype ?: "")
            } catch (e: IllegalArgumentException) {
                AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.UNKNOWN
            },
            description = description ?: "",
            numPassangers = numPassangers ?: 0,
            percentage = percentage ?: 0,
            passengers = (passengers?.toDomain() ?: emptyList()).toMutableList()
        )
    }
}
