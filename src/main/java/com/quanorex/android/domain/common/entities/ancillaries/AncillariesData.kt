/*
 * Holds the ancillary state for three flows: check-in, manage booking and booking. The sealed base
 * stores the current summary and ancillaries model and answers status queries from that summary.
 * Each subclass overrides both mutable properties and derives flowId from its own source model.
 * Because the properties are overridden, update and updateAncillaries write to the data-class
 * fields, so later reads, copy and equals all see the replaced value.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary

/**
 * flowId and price come from each subclass's constructor call.
 */
sealed class AncillariesData(
    open var ancillariesSummaryModel: AncillariesSummaryModel,
    open var ancillariesModel: AncillariesModel,
    open val flowId: String,
    open val price: Price?
) {

    fun update(ancillariesSummaryModel: AncillariesSummaryModel) {
        this.ancillariesSummaryModel = ancillariesSummaryModel
    }

    fun updateAncillaries(ancillariesModel: AncillariesModel) {
        this.ancillariesModel = ancillariesModel
    }

    /**
     * True when an upgrade bid is either pending or already issued.
     */
    fun hasBidsInfo() =
        ancillariesSummaryModel.upgradingBidPendingItem != null || ancillariesSummaryModel.upgradingBidIssuedItem != null

    /**
     * Upgrading bids are ignored here. A pending list holding only UPGRADING_BID items gives
     * false, and one that also holds any other type gives true.
     */
    fun hasPendingPaymentItems() =
        ancillariesSummaryModel.pendingPaymentItems.let { items ->
            items.isNotEmpty() && items.any {
                it.type != AncillaryType.UPGRADING_BID
            }
        }

    private fun hasFreeItems() = ancillariesSummaryModel.freeItems.any()

    /**
     * True if either check holds, for example with no pending items but one free item.
     */
    fun hasPendingPaymentAndFreeItems() = hasPendingPaymentItems() || hasFreeItems()

    /**
     * flowId is the check-in id of checkInInfoModel.
     */
    data class FromCheckIn(
        override var ancillariesModel: AncillariesModel,
        override var ancillariesSummaryModel: AncillariesSummaryModel,
        val checkInInfoModel: CheckInInfoModel,
        val acceptedSegments: List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel>,
        val selectedPassenger: List<CheckInInfoModel.CheckInPassengerModel>,
        override val price: Price? = null
    ) : AncillariesData(
        ancillariesSummaryModel,
        ancillariesModel,
        checkInInfoModel.checkinId,
        price
    ) {

        // Returns true as soon as a passenger who must buy a seat on an accepted segment appears
        // in neither the seat pending item nor the seat free item for that segment. Segments are
        // matched by id, then passengers by id. With no accepted segments, or when every such
        // passenger is found, the result is false.
        fun isNeededSeatPurchase(): Boolean {
            acceptedSegments.forEach {
                it.requireSeatPurchasePassengers.forEach { passengerSeat ->
                    val passengerInPending = ancillariesSummaryModel.seatPendingItem?.segments
                        ?.find { segment -> segment.id == it.id }?.passengers
                        ?.find { passenger -> passenger.id == passengerSeat.id }

                    val passengerInDone = ancillariesSummaryModel.seatFreeItem?.segments
                        ?.find { segment -> segment.id == it.id }?.passengers
                        ?.find { passenger -> passenger.id == passengerSeat.id }

                    // A null seat item or an unmatched segment counts as not found. A passenger
                    // missing from both items therefore forces the early true.
                    if (passengerInPending == null && passengerInDone == null)
                        return true
                }
            }
            return false
        }
    }

    /**
     * flowId is taken from the imported order.
     */
    data class FromMMB(
        override var ancillariesModel: AncillariesModel,
        override var ancillariesSummaryModel: AncillariesSummaryModel,
        val importOrderModel: ImportOrderModel,
        override val price: Price? = null
    ) : AncillariesData(
        ancillariesSummaryModel,
        ancillariesModel,
        importOrderModel.flowId,
        price
    ) {

        /**
         * Looks up the fare family of the first segment's cabin in the slice with this id. Returns
         * the first condition whose commercialCode equals it, or null if none does. The slice
         * lookup runs again for each condition.
         */
        fun getFareFamilyCondition(sliceId: String): FareFamilyConditionModel? {
            for (fa in importOrderModel.fareFamilyConditions) {
                if (fa.commercialCode ==
                    importOrderModel.order.slices.firstOrNull { it.id == sliceId }?.segments?.firstOrNull()
                        ?.cabinModel?.fareFamily
                ) {
                    return fa
                }
            }
            return null
        }
    }

    /**
     * flowId is the order's id. Unlike the other flows, price is required here.
     */
    data class FromBooking(
        override var ancillariesModel: AncillariesModel,
        override var ancillariesSummaryModel: AncillariesSummaryModel,
        val fareModel: FareModel,
        override val price: Price,
        val orderModel: OrderModel,
        val marketCode: String? = null,
        val flightPointsSummary: FlightPointsSummary? = null,
        val redemptionOption: RedemptionFareResponseModel.RedemptionOptionModel? = null
    ) : AncillariesData(
        ancillariesSummaryModel,
        ancillariesModel,
        orderModel.order.id,
        price
    ) {

        /**
         * The when covers both fare variants. Each returns its first fare family condition, or
         * null if the list is empty.
         */
        fun getFareFamilyCondition(): FareFamilyConditionModel? {
            return when (fareModel) {
                is FareModel.Fare -> fareModel.fare.fareFamilyConditions.firstOrNull()
                is FareModel.RedemptionFare -> fareModel.redemptionFare.fareFamilyConditions.firstOrNull()
            }
        }
    }

}
