package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemPriorityBoarding
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemPriorityBoarding.AncillaryPrioritySegment
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemPriorityBoardingDTO(
    override val type: String,
    val total: Double?,
    val currency: String?,
    val segments: List<AncillaryPrioritySegmentDTO>?
) : SummaryItemDTO, DomainMappeable<SummaryItemPriorityBoarding> {

    /**
     * Unlike the item-level total, which is a Double, the segment total is a String. It is passed
     * on as text and defaults to empty.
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
     * Type is fixed to PRIORITY_BOARDING regardless of the incoming type string.
     */
    override fun toDomain(): SummaryItemPriorityBoarding = SummaryItemPriorityBoarding(
        type = AncillaryType.PRIORITY_BOARDING,
        total = total,
        currency = currency,
        segments = segments?.toDomain() ?: emptyList()
    )
}
