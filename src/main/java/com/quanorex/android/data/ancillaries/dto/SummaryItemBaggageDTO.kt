package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePassenger
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePiece
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPaidRange
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPriceRange
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Top-level baggage entry. Its type satisfies SummaryItemDTO, so the dispatcher in
 * SummaryItemDTOKt picks this class when the string is BAGGAGE.
 */
data class SummaryItemBaggageDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val slices: List<SummaryItemBaggageSliceDTO>?
) : SummaryItemDTO, DomainMappeable<SummaryItemBaggage> {

    data class SummaryItemBaggageSliceDTO(
        val total: Double?,
        val id: String?,
        val passengers: List<SummaryItemBaggagePassengerDTO>?
    ) : DomainMappeable<SummaryItemBaggageSlice> {
        override fun toDomain() = SummaryItemBaggageSlice(
            total = total ?: 0.0,
            id = id ?: "",
            passengers = passengers?.toDomain() ?: emptyList()
        )
    }

    data class SummaryItemBaggagePassengerDTO(
        val id: String?,
        val pieces: List<SummaryItemBaggagePieceDTO>?,
        val total: Double?
    ) : DomainMappeable<SummaryItemBaggagePassenger> {
        override fun toDomain() = SummaryItemBaggagePassenger(
            id = id ?: "",
            pieces = pieces?.toDomain() ?: emptyList(),
            total = total ?: 0.0
        )
    }

    data class SummaryItemBaggagePieceDTO(
        val subtype: String?,
        val quantity: Int?,
        val description: String?,
        val priceRanges: List<SummaryItemPriceRangeDTO>?,
        val paidRanges: List<SummaryItemPaidRangeDTO>?,
        val total: Double?
    ) : DomainMappeable<SummaryItemBaggagePiece> {
        override fun toDomain() = SummaryItemBaggagePiece(
            // Unknown or missing subtypes fall back to UNKNOWN
            subtype = subtype?.let {
                // valueOf needs the exact constant name, so a value that differs only in case
                // reaches UNKNOWN through the catch, as does any name not in BaggageType.
                try {
                    BaggageType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    BaggageType.UNKNOWN
                }
            } ?: BaggageType.UNKNOWN,
            quantity = quantity ?: 0,
            description = description ?: "",
            priceRanges = priceRanges?.toDomain() ?: emptyList(),
            paidRanges = paidRanges?.toDomain() ?: emptyList(),
            total = total ?: 0.0
        )
    }

    data class SummaryItemPriceRangeDTO(
        val from: Int?,
        val to: Int?,
        val amount: Double?
    ) : DomainMappeable<SummaryItemPriceRange> {
        /**
         * Missing bounds become 0, so a range with both ends absent reads as from 0 to 0, with its
         * amount or 0.0.
         */
        override fun toDomain() = SummaryItemPriceRange(
            from = from ?: 0,
            to = to ?: 0,
            amount = amount ?: 0.0
        )
    }

    data class SummaryItemPaidRangeDTO(
        val  units: Int?,
        val amount: Double?
    ) : DomainMappeable<SummaryItemPaidRange> {
        override fun toDomain() = SummaryItemPaidRange(
            units = units ?: 0,
            amount = amount ?: 0.0
        )
    }

    /**
     * Type is always AncillaryType.BAGGAGE, whatever the type string held. Currency and total pass
     * through unchanged and may stay null, unlike the zero defaults used at the nested levels.
     */
    override fun toDomain() = SummaryItemBaggage(
        type = AncillaryType.BAGGAGE,
        currency = currency,
        total = total,
        slices = slices?.toDomain() ?: emptyList()
    )
}
