package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.VoucherDiscount
import java.io.Serializable

/**
 * Represents the ancillaries summary
 */
data class AncillariesSummaryModel(
		val context: AncillariesSummaryContext,
		val currencies: List<Currency>,
		val freeItems: List<SummaryItem>,
		val pendingPaymentItems: List<SummaryItem>,
		val issuedItems: List<SummaryItem>,
		val voucherDiscount: VoucherDiscount?
) : Serializable {

    interface SummaryItem {
        val type : AncillaryType
        val total : Double?
        fun isSeatItem() = type == AncillaryType.SEAT
        fun isMeal() = type == AncillaryType.SPECIAL_MEALS

    }

    val issueCountry: String?
        get() = context.issueCountry

    val seatPendingItem: SummarySeatItem?
       get() {
            // Only the first SEAT item counts. The cast is unchecked, so a SEAT item of another
            // class throws ClassCastException instead of giving null.
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.SEAT } as SummarySeatItem?
        }

    val baggagePendingItem: SummaryItemBaggage?
        get() {
            // Unchecked cast as well: a BAGGAGE item that is not SummaryItemBaggage throws instead
            // of giving null.
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.BAGGAGE } as SummaryItemBaggage?
        }

    val baggageIssuedItem: SummaryItemBaggage?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.BAGGAGE } as SummaryItemBaggage?
        }

    val specialBaggagePendingItem: SummaryItemSpecialBaggage?
        get() {
            // From here on the casts are safe: an item of the wrong class gives null, the same as
            // no item.
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.SPECIAL_EQUIPMENT } as? SummaryItemSpecialBaggage
        }

    val specialMealsPendingItem: SummaryItemSpecialMealsAncillary?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.SPECIAL_MEALS } as? SummaryItemSpecialMealsAncillary
        }

    val specialMealsFreeItem: SummaryItemSpecialMealsAncillary?
        get() {
            return freeItems.firstOrNull { it.type == AncillaryType.SPECIAL_MEALS } as? SummaryItemSpecialMealsAncillary
        }

    val specialBaggageIssuedItem: SummaryItemSpecialBaggage?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.SPECIAL_EQUIPMENT } as? SummaryItemSpecialBaggage
        }
    val priorityBoardingPendingItem: SummaryItemPriorityBoarding?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.PRIORITY_BOARDING } as? SummaryItemPriorityBoarding
        }

    val priorityBoardingIssuedItem: SummaryItemPriorityBoarding?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.PRIORITY_BOARDING } as? SummaryItemPriorityBoarding
        }

    val flexibilityPendingItem: SummaryItemFlexibility?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.FLEXIBILITY_ON_DEMAND } as? SummaryItemFlexibility
        }

    val flexibilityIssuedItem: SummaryItemFlexibility?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.FLEXIBILITY_ON_DEMAND } as? SummaryItemFlexibility
        }

    val upgradingBidPendingItem: SummaryItemUpgradingBid?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.UPGRADING_BID } as? SummaryItemUpgradingBid
        }

    val upgradingBidIssuedItem: SummaryItemUpgradingBid?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.UPGRADING_BID } as? SummaryItemUpgradingBid
        }
    val upgradingPendingItem: SummaryItemUpgrading?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.UPGRADING } as? SummaryItemUpgrading
        }

    val seatFreeItem: SummarySeatItem?
        get() {
            return freeItems.firstOrNull { it.type == AncillaryType.SEAT } as? SummarySeatItem
        }

    val seatIssuedItem: SummarySeatItem?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.SEAT } as? SummarySeatItem
        }

    /**
     * This does the same lookup as specialMealsFreeItem: the first free SPECIAL_MEALS item.
     */
    val menuOnBoardItem: SummaryItemSpecialMealsAncillary?
        get() {
            return freeItems.firstOrNull { it.type == AncillaryType.SPECIAL_MEALS } as? SummaryItemSpecialMealsAncillary
        }

    val allianzFusionPendingItem: SummaryItemAllianzFusion?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.ALLIANZ_FUSION } as? SummaryItemAllianzFusion
        }

    val allianzFusionIssuedItem: SummaryItemAllianzFusion?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.ALLIANZ_FUSION } as? SummaryItemAllianzFusion
        }

    val currency: Currency
        get() {
            // This is never null. If no currency code matches issueCurrency, a default Currency()
            // is returned.
            return currencies.firstOrNull { context.issueCurrency == it.code } ?: Currency()
        }

    /**
     * Retrieves the pending seat for a specific [paxId] and [segmentId]
     * Pending or already Issued seats are used to return the seat, otherwise the free seat is used;
     * returns an empty string if there is none.
     */
    fun getPendingSeatFor(paxId: String, segmentId: String): String {
        // Issued segments come before pending ones, so for the same segment an issued seat wins
        // over a pending one.
        val issued = issuedAndPendingSeatSegmentsForPassenger(paxId)
                .firstOrNull { it.id == segmentId }
                ?.passengers
                ?.firstOrNull { it.id == paxId }
                ?.let { it.seat.row + it.seat.column }

        val free = seatFreeItem?.segments
                ?.firstOrNull { it.id == segmentId }
                ?.passengers
                ?.firstOrNull { it.id == paxId }
                ?.seat?.let { it.row + it.column }
        // The order is issued or pending first, then the free seat, then "" when the passenger has
        // no seat on that segment.
        return issued ?: free ?: ""
    }

    /**
     * Retrieves the new selected seat for a specific [paxId] and [segmentId]
     * Falls back to the free seat; returns null if there is none.
     */
    fun getModifiedSeatFor(paxId: String, segmentId: String): String? {
        // Only the pending seat is checked, then the free seat. Issued seats are skipped here,
        // unlike getPendingSeatFor.
        return seatPendingItem?.segments
                ?.firstOrNull { it.id == segmentId }
                ?.passengers
                ?.firstOrNull { it.id == paxId }
                ?.let { it.seat.row + it.seat.column } ?: seatFreeItem?.segments
                ?.firstOrNull { it.id == segmentId }
                ?.passengers
                ?.firstOrNull { it.id == paxId }
                ?.let { it.seat.row + it.seat.column }
    }

    /**
     * Retrieves the cabin class type of the operating flight for a specific [segmentId]
     */
    fun getPendingCabinFor(segmentId: String): String? {
        // This is null when the segment id is unknown or any link down to the cabin type is
        // missing.
        return context.segments
                .firstOrNull { it.id == segmentId }
                ?.operatingFlight?.cabin?.cabinClass?.type
    }

    /**
     * This keeps only segments that list the passenger. A missing seat item adds nothing, so the
     * result may be empty but never null.
     */
    private fun issuedAndPendingSeatSegmentsForPassenger(passengerId: String) : List<SummarySeatItem.SummaryItemSeatSegment> {
        val issued = seatIssuedItem?.segments
                ?.filter { segment ->
                    segment.passengers
                            .any { it.id == passengerId }
                }

        val pending = seatPendingItem?.segments
                ?.filter { segment ->
                    segment.passengers
                            .any { it.id == passengerId }
                }

        // The order matters: issued segments stay ahead of pending ones for the firstOrNull lookup
        // in getPendingSeatFor.
        return listOfNotNull(issued, pending).flatten()
    }

}
