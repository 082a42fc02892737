// Old-tree (data.dto.ancillaries) form of data.ancillaries.dto.SummaryItemPreorderDTO, mapping to domain.entities.ancillaries; the type string is passed on as the old model takes it.
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel.SummaryItemPreorder
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel.SummaryItemPreorder.AncillarySeatPassenger
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel.SummaryItemPreorder.AncillarySeatSegment
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Preorder summary item. Each nested mapper turns nulls into empty values, so domain segments and
 * passengers never hold null.
 */
data class SummaryItemPreorderDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val segments: List<AncillarySeatSegmentDTO>?
) : SummaryItemDTO, DomainMappeable<SummaryItemPreorder> {

    /**
     * One segment of the preorder, with its passengers and seat ancillary status.
     */
    data class AncillarySeatSegmentDTO(
        val id: String?,
        val passengers: List<AncillarySeatPassengerDTO>?,
        val status: AncillariesDTO.AncillaryStatusDTO?
    ) : DomainMappeable<AncillarySeatSegment> {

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
         * A missing priceFrom becomes 0.0, so a zero price looks the same as an absent one; a
         * missing id becomes "".
         */
        override fun toDomain(): AncillarySeatPassenger = AncillarySeatPassenger(
            id = id ?: "",
            priceFrom = priceFrom ?: 0.0
        )
    }

    /**
     * The type string passes through. Currency and total stay nullable,
     * while a missing segment list becomes empty.
     */
    override fun toDomain(): SummaryItemPreorder = SummaryItemPreorder(
        type = type,
        currency = currency,
        total = total,
        segments = segments?.toDomain() ?: emptyList()
    )
}
