/*
 * Holds ancillary purchase summaries as serializable data nested in an empty Serializable
 * container. Each item implements SummaryItem, which gives a type and a nullable total. Only the
 * special baggage item derives values: it walks slices, then passengers, then pieces, and sums
 * quantities or prices, optionally filtered by subtype. Nothing is cached, so every read
 * recomputes from the current lists.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import java.io.Serializable

// Summary item types for preorders, priority boarding and special baggage, with their nested
// segment and passenger types, and the baggage totals computed from them.
class AncillariesSummaryModel : Serializable {

    /**
     * The seat and meal checks compare the item's type only, and no item here overrides them.
     */
    interface SummaryItem {
        val type: AncillaryType
        val total: Double?
        fun isSeatItem(): Boolean = type == AncillaryType.SEAT
        fun isMeal(): Boolean = type == AncillaryType.SPECIAL_MEALS
    }

    data class SummaryItemPreorder(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val segments: List<AncillarySeatSegment>
    ) : SummaryItem, Serializable {
        data class AncillarySeatSegment(
            val id: String,
            val passengers: List<AncillarySeatPassenger>,
            val status: AncillariesModel.AncillaryStatusModel
        ) : Serializable

        data class AncillarySeatPassenger(
            val id: String,
            val priceFrom: Double
        ) : Serializable
    }

    data class SummaryItemPriorityBoarding(
        override val type: AncillaryType,
        override val total: Double?,
        val currency: String?,
        val segments: List<AncillaryPrioritySegment>
    ) : SummaryItem, Serializable {

        /**
         * This is a plain class, not a data class, so equality is by reference, and its total is a
         * String.
         */
        class AncillaryPrioritySegment(
            val id: String,
            val passengers: List<PassengerPrice>,
            val total: String
        ) : Serializable
    }

    data class SummaryItemSpecialBaggage(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val slices: List<SummaryItemBaggage.SummaryItemBaggageSlice>
    ) : SummaryItem, Serializable {
        /**
         * Counts every piece regardless of subtype, so quantities 1 and 2 on two passengers give
         * 3, and empty slices give 0.
         */
        val totalQuantityItems: Int
            get() {
                var items = 0
                slices.forEach {
                    it.passengers.forEach { passenger ->
                        passenger.pieces.forEach { piece -> items += piece.quantity }
                    }
                }
                return items
            }

        /**
         * Uses the same walk as totalQuantityItems but counts only pieces whose subtype equals the
         * argument; if none match, the result is 0.
         */
        fun getTotalQuantityItemsByType(baggageType: BaggageType): Int {
            var items = 0
            slices.forEach {
                it.passengers.forEach { passenger ->
                    items += passenger.pieces.filter { piece -> piece.subtype == baggageType }.fold(0) { acc, baggage ->
                        acc + baggage.quantity
                    }
                }
            }
            return items
        }

        /**
         * Sums slice-level totals, not piece totals, and ignores the item's own nullable total.
         */
        val totalPrice: Double
            get() {
                var price = 0.0
                slices.forEach { price += it.total }
                return price
            }

        /**
         * Two matching pieces priced 20.0 and 35.0 give 55.0; pieces of other subtypes add
         * nothing.
         */
        fun getTotalPriceByType(baggageType: BaggageType): Double {
            var totalPrice = 0.0
            slices.forEach {
                it.passengers.forEach { passenger ->
                    totalPrice += passenger.pieces.filter { baggage -> baggage.subtype == baggageType }
                        .fold(0.0) { acc, piece ->
                            acc + piece.total
                        }
                }
            }
            return totalPrice
        }
    }

}
