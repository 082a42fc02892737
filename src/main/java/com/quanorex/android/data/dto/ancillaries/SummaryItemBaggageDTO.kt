package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

/**
 * Ancillary Summary Item DTO - BAGGAGE
 */
data class SummaryItemBaggageDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val slices: List<SummaryItemBaggageSliceDTO>?
) : SummaryItemDTO,
    DomainMappeable<AncillariesSummaryModel.SummaryItemBaggage> {


    /**
     * A slice groups passengers under an id and a total; a missing passengers list maps to an
     * empty list, not null.
     */
    data class SummaryItemBaggageSliceDTO(
        val total: Double?,
        val id: String?,
        val passengers: List<SummaryItemBaggagePassengerDTO>?
    ) : DomainMappeable<AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice> {

        override fun toDomain() = AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice(
            total = this.total ?: 0.00,
            id = this.id.orEmpty(),
            passengers = passengers?.toDomain() ?: emptyList()
        )

    }

    data class SummaryItemBaggagePassengerDTO(
        val id: String?,
        val pieces: List<SummaryItemBaggagePieceDTO>?,
        val total: Double?
    ) : DomainMappeable<AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePassenger> {

        override fun toDomain() = AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePassenger(
            id = this.id.orEmpty(),
            pieces = pieces?.toDomain() ?: emptyList(),
            total = this.total ?: 0.00
        )

    }

    /**
     * A piece has two kinds of ranges: priceRanges, with from/to bounds and an amount, and
     * paidRanges, with units and an amount. Either list defaults to empty when absent.
     */
    data class SummaryItemBaggagePieceDTO(
        val subtype: String?,
        val quantity: Int?,
        val description: String?,
        val priceRanges: List<SummaryItemPriceRangeDTO>?,
        val paidRanges: List<SummaryItemPaidRangeDTO>?,
        val total: Double?
    ) : DomainMappeable<AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePiece> {

        override fun toDomain() = AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePiece(
            subtype = subtype.orEmpty(),
            quantity = quantity ?: 0,
            description = description.orEmpty(),
            priceRanges = priceRanges?.toDomain() ?: emptyList(),
            paidRanges = paidRanges?.toDomain() ?: emptyList(),
            total = total ?: 0.00
        )

    }

    data class SummaryItemPriceRangeDTO(
        val from: Int?,
        val to: Int?,
        val amount: Double?
    ) : DomainMappeable<AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPriceRange> {

        /**
         * Each missing bound maps to 0, so a range with no fields becomes from 0 to 0 with amount
         * 0.0, the same as an explicit zero range.
         */
        override fun toDomain() = AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPriceRange(
            from = this.from ?: 0,
            to = this.to ?: 0,
            amount = this.amount ?: 0.0
        )

    }

    data class SummaryItemPaidRangeDTO(
        val units: Int?,
        val amount: Double?
    ) : DomainMappeable<AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPaidRange> {

        override fun toDomain() = AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPaidRange(
            units = this.units ?: 0,
            amount = this.amount ?: 0.0
        )

    }

    /**
     * Unlike the nested levels, currency and total pass through as received, so a null from the
     * payload stays null; only slices gets an empty-list default.
     */
    override fun toDomain() = AncillariesSummaryModel.SummaryItemBaggage(
        type = type,
        currency = currency,
        total = this.total,
        slices = slices?.toDomain() ?: emptyList()
    )
}
