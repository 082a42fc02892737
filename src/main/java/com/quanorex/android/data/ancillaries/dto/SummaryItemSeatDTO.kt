package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemSeatDTO(
    override val type: String?,
    val total: Double?,
    val currency: String?,
    val segments: List<SummaryItemSeatSegmentDTO>?
) : SummaryItemDTO, DomainMappeable<AncillariesSummaryModel.SummaryItem> {

    /**
     * The incoming type string is never read, so the domain type is always SEAT. Total and
     * currency stay nullable, but a null segment list becomes an empty list rather than null.
     */
    override fun toDomain(): AncillariesSummaryModel.SummarySeatItem =
        AncillariesSummaryModel.SummarySeatItem(
            type = AncillaryType.SEAT,
            total = total,
            currency = currency,
            segments = segments?.toDomain() ?: listOf()
        )

    data class SummaryItemSeatSegmentDTO(
        val id: String?,
        val passengers: List<SummaryItemSeatPassengerDTO>?
    ) : DomainMappeable<AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment> {
        // A missing id becomes an empty string and a missing passenger list an empty list, so
        // neither field of the result is null.
        override fun toDomain(): AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment =
            AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment(
                id = id.orEmpty(),
                passengers = passengers?.toDomain() ?: listOf()
            )
    }

    data class SummaryItemSeatPassengerDTO(
        val id: String?,
        val seat: SeatDTO?,
        val amount: Double?,
        val originalAmount: Double?,
        val currency: String?,
        val selected: Boolean?
    ) : DomainMappeable<AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger> {
        /**
         * The arguments are positional, so their order must match the SummaryItemSeatPassenger
         * constructor. Each null gets a neutral value. With no seat, the result is a Seat with an
         * empty row and column and no features. A missing amount or originalAmount becomes 0.0,
         * and a missing selected flag means false.
         */
        override fun toDomain(): AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger =
            AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger(
                id.orEmpty(),
                seat?.toDomain() ?: Seat(
                    row = "",
                    column = "",
                    features = listOf()
                ),
                amount ?: 0.0,
                originalAmount ?: 0.0,
                currency.orEmpty(),
                selected ?: false
            )
    }
}
