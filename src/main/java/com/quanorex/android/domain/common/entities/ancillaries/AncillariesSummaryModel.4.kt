/*
 * Holds a summary of purchased ancillaries, with baggage modelled as a tree in which an item holds
 * slices, slices hold passengers and passengers hold pieces. The SummaryItem interface exposes the
 * kind through type, so callers can test it without knowing the concrete class. Counts and prices
 * are never stored on the item but are summed on each call by walking that tree.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import java.io.Serializable

class AncillariesSummaryModel : Serializable {

    interface SummaryItem {
        val type: AncillaryType
        val total: Double?
        fun isSeatItem() = type == AncillaryType.SEAT
        fun isMeal() = type == AncillaryType.SPECIAL_MEALS
    }

    data class SummaryItemBaggage(
            override val type: AncillaryType,
            val currency: String?,
            override val total: Double?,
            val slices: List<SummaryItemBaggageSlice>
    ) : SummaryItem, Serializable {
        /**
         * Adds the quantity of every piece in the tree, so one slice with pieces of quantity 1 and
         * 2 gives 3, and empty lists give 0.
         */
        fun getTotalQuantityItems() = slices.sumOf { it.passengers.sumOf { it.pieces.sumOf { it.quantity } } }

        /**
         * Reads only slice totals, so neither the item's own total nor the piece totals affect
         * this result.
         */
        fun getTotalPrice() = slices.sumOf { it.total }

        fun getTotalQuantityItemsByType(baggageType: BaggageType) = run {
            slices.sumOf { slice ->
                slice.passengers.sumOf { item ->
                    item.pieces.filter { piece -> piece.subtype == baggageType }.sumOf { piece -> piece.quantity }
                }
            }
        }

        /**
         * Unlike getTotalPrice, this adds the totals of matching pieces rather than slice totals,
         * and gives 0.0 when nothing matches.
         */
        fun getTotalPriceByType(baggageType: BaggageType) = run {
            slices.sumOf { slice ->
                slice.passengers.sumOf { it.pieces.filter { piece -> piece.subtype == baggageType }.sumOf { it.total } }
            }
        }

        data class SummaryItemBaggageSlice(
                val total: Double,
                val id: String,
                val passengers: List<SummaryItemBaggagePassenger>
        ) : Serializable

        data class SummaryItemBaggagePassenger(
                val id: String,
                val pieces: List<SummaryItemBaggagePiece>,
                val total: Double = 0.0
        ) : Serializable

        data class SummaryItemBaggagePiece(
                val subtype: BaggageType,
                val quantity: Int,
                val description: String,
                val priceRanges: List<SummaryItemPriceRange>,
                val paidRanges: List<SummaryItemPaidRange>,
                val total: Double
        ) : Serializable

        /**
         * No method here reads price or paid ranges, so they are carried only as data.
         */
        data class SummaryItemPaidRange(
                val units: Int,
                val amount: Double
        ) : Serializable

        data class SummaryItemPriceRange(
                val from: Int,
                val to: Int,
                val amount: Double
        ) : Serializable
    }
}
