package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.common.Seat

data class SummaryItemSeatDTO(

    override val type: String,

    val total: Double?,

    val currency: String?,

    val segments: List<SummaryItemSeatSegmentDTO>?

) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItem> {
    /**
     * Total and currency pass through unchanged and may stay null; only the segment list gets a
     * default.
     */
    override fun toDomain(): AncillariesSummaryModel.SummarySeatItem = AncillariesSummaryModel.SummarySeatItem(
        type,
        total,
        currency,
        segments?.toDomain() ?: emptyList()
    )

    data class SummaryItemSeatSegmentDTO(
        val id: String?,

        val passengers: List<SummaryItemSeatPassengerDTO>?

    ) : DomainMappeable<AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment> {
        // A missing segment id becomes an empty string, and a null passenger list becomes empty.
        override fun toDomain(): AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment =
            AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment(
                id = id.orEmpty(),
                passengers = passengers?.toDomain() ?: emptyList()
            )

    }

    data class SummaryItemSeatPassengerDTO(
        val id: String?,
        val seat: SeatDTO?,
        val amount: Double?,
        val originalAmount: Double?,
        val currency: String?
    ) : DomainMappeable<AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger> {
        /**
         * Null passenger fields get defaults: an empty id and currency, and 0.0 amounts.
         */
        override fun toDomain(): AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger =
            AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger(
                id = id.orEmpty(),
                seat = seat?.toDomain()?.let { Seat(it.row, it.column, it.features) } ?: Seat("", "", emptyList()),
                amount = amount ?: 0.0,
                originalAmount = originalAmount ?: 0.0,
                currency = currency.orEmpty()
            )
    }

}
