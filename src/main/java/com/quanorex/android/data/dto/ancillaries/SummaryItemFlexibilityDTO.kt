/*
 * Maps a flexibility summary item with nullable fields into the domain SummaryItemFlexibility,
 * turning missing text into empty strings, missing counts into 0 and a missing passenger list into
 * an empty list.
 */
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

data class SummaryItemFlexibilityDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val subtype: String?,
    val description: String?,
    val numPassangers: Int?,
    val percentage: Int?,
    val passengers: List<PassengerPriceDTO>?
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItemFlexibility> {
    /**
     * currency and total stay nullable, so a null total reaches the domain unchanged rather than
     * becoming 0.
     */
    override fun toDomain() = AncillariesSummaryModel.SummaryItemFlexibility(
        type = type,
        currency = currency,
        total = total,
        subtype = subtype.orEmpty(),
        description = description.orEmpty(),
        numPassangers = numPassangers ?: 0,
        percentage = percentage ?: 0,
        passengers = passengers?.toDomain().orEmpty(),
    )
}
