package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemPreorder
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemPreorder.AncillarySeatPassenger
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemPreorder.AncillarySeatSegment
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemPreorderDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val segments: List<AncillarySeatSegmentDTO>?
) : SummaryItemDTO, DomainMappeable<SummaryItemPreorder> {

    data class AncillarySeatSegmentDTO(
        val id: String?,
        val passengers: List<AncillarySeatPassengerDTO>?,
        val status: AncillariesDTO.AncillaryStatusDTO?
    ) : DomainMappeable<AncillarySeatSegment> {

        /**
         * A missing status becomes a status model built from two empty strings, so every domain
         * segment carries a non-null status.
         */
        override fun toDomain(): AncillarySeatSegment = AncillarySeatSegment(
            id = id ?: "",
            passengers = passengers?.toDomain() ?: emptyList(),
            status = status?.toDomain() ?: AncillariesModel.AncillaryStatusModel("", "")
        )
    }

    data class AncillarySeatPassengerDTO(
        val id: String?,
        val priceFrom: Double?
    ) : DomainMappeable<AncillarySeatPassenger> {
        /**
         * A missing id reads as empty, and a missing priceFrom reads as 0.0.
         */
        override fun toDomain(): AncillarySeatPassenger = AncillarySeatPassenger(
            id = id ?: "",
            priceFrom = priceFrom ?: 0.0
        )
    }

    /**
     * Type is fixed to PREORDER regardless of the incoming type string.
     */
    override fun toDomain(): SummaryItemPreorder = SummaryItemPreorder(
        type = AncillaryType.PREORDER,
        currency = currency,
        total = total,
        segments = segments?.toDomain() ?: emptyList()
    )
}
