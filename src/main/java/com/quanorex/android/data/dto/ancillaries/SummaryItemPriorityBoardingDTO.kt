// Old-tree (data.dto.ancillaries) form of data.ancillaries.dto.SummaryItemPriorityBoardingDTO, mapping to domain.entities.ancillaries; the type string is passed on as the old model takes it.
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel.SummaryItemPriorityBoarding
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel.SummaryItemPriorityBoarding.AncillaryPrioritySegment
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemPriorityBoardingDTO(
    override val type: String,
    val total: Double?,
    val currency: String?,
    val segments: List<AncillaryPrioritySegmentDTO>?
) : SummaryItemDTO, DomainMappeable<SummaryItemPriorityBoarding> {

    /**
     * Unlike the item's Double total, the segment total is a String and becomes "" when missing.
     */
    class AncillaryPrioritySegmentDTO(
        val id: String?,
        val passengers: List<PassengerPriceDTO>?,
        val total: String?
    ) : DomainMappeable<AncillaryPrioritySegment> {

        override fun toDomain(): AncillaryPrioritySegment = AncillaryPrioritySegment(
            id = id ?: "",
            passengers = passengers?.toDomain() ?: emptyList(),
            total = total ?: ""
        )
    }

    /**
     * The type string passes through. Total and currency pass
     * through nullable, and a missing segment list becomes empty.
     */
    override fun toDomain(): SummaryItemPriorityBoarding = SummaryItemPriorityBoarding(
        type = type,
        total = total,
        currency = currency,
        segments = segments?.toDomain() ?: emptyList()
    )
}
