/*
 * Holds a serializable summary of ancillary purchases: an action, a total amount and items that
 * are either upgrade bids or seat selections, both sharing SummaryItem. Bid items split into
 * segments and cabins, whose statuses decide whether a segment's bidding has finished. Seat items
 * split into segments and passengers, whose amounts add up per segment. The companion builds an
 * empty summary and checks a possibly null one for emptiness.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.BidStatus
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType
import com.quanorex.android.domain.common.entities.common.Seat
import java.io.Serializable

class AncillariesSummaryModel(
    val action: AncillaryActionTypeModel,
    val totalAmount: Double,
    val items: List<SummaryItem>
) : Serializable {

    interface SummaryItem {
        val type: AncillaryType
        /**
         * Nullable here, but the upgrade bid item narrows it to a non-null Double.
         */
        val total: Double?

        fun isSeatItem(): Boolean = type == AncillaryType.SEAT

        fun isMeal(): Boolean = type == AncillaryType.SPECIAL_MEALS
    }

    data class SummaryItemUpgradingBid(
        override val type: AncillaryType,
        override val total: Double,
        val currency: String,
        val passengerCount: Int,
        val segments: List<SummaryItemUpgradingBidSegment>
    ) : SummaryItem, Serializable {
        data class SummaryItemUpgradingBidSegment(
            val id: String,
            val cabins: List<SummaryItemUpgradingBidCabin>
        ) : Serializable {
            // Finished once some cabin is granted or rejected and no cabin still has a bid in progress
            val hasBidFinished: Boolean = cabins.any {
                it.status == BidStatus.GRANTED || it.status == BidStatus.REJECTED
            } && cabins.none {
                // A cabin that is OPEN with a zero amount does not count as in progress, so it
                // does not block finishing.
                it.bidInProgress()
            }
        }

        data class SummaryItemUpgradingBidCabin(
            val type: CabinType,
            val status: BidStatus,
            val amountPax: Double,
            val currency: String
        ) : Serializable {

            /**
             * Needs both an OPEN or BLOCKED status and a positive amount.
             */
            fun bidInProgress(): Boolean =
                (status == BidStatus.OPEN || status == BidStatus.BLOCKED) && amountPax > 0

            /**
             * A REJECTED cabin with amountPax 120.0 yields 0.0, while any other status returns the
             * amount unchanged.
             */
            fun amountPaxForStatus(): Double =
                if (status == BidStatus.REJECTED) 0.0 else amountPax
        }
    }

    data class SummarySeatItem(
        override val type: AncillaryType,
        override val total: Double?,
        val currency: String?,
        val segments: List<SummaryItemSeatSegment>
    ) : SummaryItem, Serializable {
        data class SummaryItemSeatSegment(
            val id: String,
            val passengers: List<SummaryItemSeatPassenger>
        ) : Serializable {
            /**
             * Recomputed on each access and adds every passenger, selected or not, so an empty
             * passenger list gives 0.0.
             */
            val segmentAmount: Double
                get() = passengers.sumOf { it.amount }
        }

        data class SummaryItemSeatPassenger(
            val id: String,
            val seat: Seat,
            val amount: Double,
            val originalAmount: Double,
            val currency: String,
            val selected: Boolean
        ) : Serializable
    }

    enum class PaymentStatus(val value: String) {
        SUCCEEDED("SUCCEEDED")
    }

    enum class ReservationState(val value: String) {
        PENDING("PENDING"), CONFIRMED("CONFIRMED")
    }

    companion object {
        /**
         * Builds a new instance on each call, with the CACHE action, zero total and no items.
         */
        fun emptyAncillariesSummaryModel(): AncillariesSummaryModel = AncillariesSummaryModel(
            action = AncillaryActionTypeModel.CACHE,
            totalAmount = 0.00,
            items = emptyList()
        )

        /**
         * A null receiver counts as empty, and a non-null one is empty only by its items, whatever
         * its totalAmount.
         */
        fun AncillariesSummaryModel?.isEmpty(): Boolean =
            this?.let {
                items.isEmpty()
            } ?: true
    }
}
