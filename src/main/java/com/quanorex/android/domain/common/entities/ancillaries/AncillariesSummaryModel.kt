/*
 * Models a summary of ancillary purchases as three lists of SummaryItem (free, pending payment and
 * issued), plus a context with the passengers, segments, issue currency and issue country. Each
 * typed getter takes the first item of one AncillaryType from one list and casts it to the
 * matching item class, so later items of the same type in that list are never seen through the
 * getters. The seat lookups combine issued, pending and free seat items in a fixed order of
 * precedence. The baggage items compute quantities and prices by summing over slices, then
 * passengers, then pieces. All other nested types only hold data.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.VoucherDiscount
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.BidStatus
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType
import com.quanorex.android.domain.common.entities.common.Seat

/**
 * Represents the ancillaries summary
 *
 * Serializable only works if every list element is too, including each SummaryItem implementation;
 * otherwise writing the model throws NotSerializableException.
 * Kotlin nested classes hold no outer reference, so each nested item declares Serializable itself.
 */
data class AncillariesSummaryModel(
		val context: AncillariesSummaryContext,
		val currencies: List<Currency>,
		val freeItems: List<SummaryItem>,
		val pendingPaymentItems: List<SummaryItem>,
		val issuedItems: List<SummaryItem>,
		val voucherDiscount: VoucherDiscount?
) : Serializable {

    /**
     * Every element of the three lists implements this. The getters match on type before they
     * cast, so an item whose class does not agree with its type is either skipped as null or makes
     * the cast throw.
     */
    interface SummaryItem {
        val type : AncillaryType
        val total : Double?
        fun isSeatItem() = type == AncillaryType.SEAT
        fun isMeal() = type == AncillaryType.SPECIAL_MEALS

    }

    /**
     * Reads straight through to the context, so its value never differs from context.issueCountry.
     * It is declared nullable even though the context field is not.
     */
    val issueCountry: String?
        get() = context.issueCountry

    /**
     * Uses a plain cast rather than as?. A SEAT item in pendingPaymentItems whose class is not
     * SummarySeatItem throws ClassCastException here. getPendingSeatFor and getModifiedSeatFor
     * both call this getter.
     */
    val seatPendingItem: SummarySeatItem?
       get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.SEAT } as SummarySeatItem?
        }

    /**
     * Like the seat getter, this and baggageIssuedItem use a plain cast. A BAGGAGE item of another
     * class throws instead of yielding null.
     */
    val baggagePendingItem: SummaryItemBaggage?
        get() {
            return pendingPaymentItems.firstOrNull { it.type == AncillaryType.BAGGAGE } as SummaryItemBaggage?
        }

    val baggageIssuedItem: SummaryItemBaggage?
        get() {
            return issuedItems.firstOrNull { it.type == AncillaryType.BAGGAGE } as SummaryItemBaggage?
        }

    /**
     * This getter and all later ones use as?. A matching type on a different class yields null
     * rather than an exception.
     */
    val specialBaggagePendingItem: SummaryItemSpecialBaggage?
        get() {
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
     * Reads the same list and type as specialMealsFreeItem, so both always return the same item.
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

    /**
     * Matches context.issueCurrency against each Currency.code. If nothing matches, or currencies
     * is empty, it returns a freshly built Currency() instead of null.
     */
    val currency: Currency
        get() {
            return currencies.firstOrNull { context.issueCurrency == it.code } ?: Currency()
        }

    /**
     * Retrieves the pending seat for a specific [paxId] and [segmentId]
     * Pending or already Issued seats are used to return the seat, otherwise the free seat is used;
     * returns an empty string if there is none.
     */
    fun getPendingSeatFor(paxId: String, segmentId: String): String {
        // Issued segments come before pending ones in this list, so for the same segment an issued
        // seat wins. For example, issued 12A and pending 14C on segment S1 give 12A.
        val issued = issuedAndPendingSeatSegmentsForPassenger(paxId)
                .firstOrNull { it.id == segmentId }
                ?.passengers
                ?.firstOrNull { it.id == paxId }
                ?.let { it.seat.row + it.seat.column }

        // Used only when neither issued nor pending seats have this passenger on this segment.
        val free = seatFreeItem?.segments
                ?.firstOrNull { it.id == segmentId }
                ?.passengers
                ?.firstOrNull { it.id == paxId }
                ?.seat?.let { it.row + it.column }
        return issued ?: free ?: ""
    }

    /**
     * Retrieves the new selected seat for a specific [paxId] and [segmentId]
     * Falls back to the free seat; returns null if there is none.
     */
    fun getModifiedSeatFor(paxId: String, segmentId: String): String? {
        // Issued seats are never consulted here; only the pending seat counts, with the free seat
        // as fallback. For example, issued 12A with no pending or free seat returns null, whereas
        // getPendingSeatFor would return 12A.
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
        // Returns null when no segment has this id, or when any link in operatingFlight, cabin,
        // cabinClass or type is null. marketingFlight is not read.
        return context.segments
                .firstOrNull { it.id == segmentId }
                ?.operatingFlight?.cabin?.cabinClass?.type
    }

    /**
     * Keeps only the segments that list this passenger. Without that filter, an issued segment S1
     * that lacks the passenger would be found first by getPendingSeatFor. Its passenger lookup
     * would then yield null, and a pending seat on S1 would be skipped.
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

        // listOfNotNull drops a missing issued or pending item, so either one may be absent. The
        // order issued then pending sets the precedence that getPendingSeatFor relies on.
        return listOfNotNull(issued, pending).flatten()
    }

    /**
     * issueCurrency is the key the currency getter matches on, and segments is what
     * getPendingCabinFor searches by id.
     */
    data class AncillariesSummaryContext(
        val issueCurrency: String,
        val passengers: List<AncillariesSummaryPassenger>,
        val slices: List<AncillariesModel.AncillarySliceModel>,
        val issueCountry: String,
        val segments: List<AncillariesSummarySegment>
    ) : Serializable

    /**
     * An infant nests as another passenger of the same type, and defaults to null when there is
     * none.
     */
    data class AncillariesSummaryPassenger(
        val id: String,
        val surname: String,
        val name: String,
        val birthDate: LocalDate?,
        val passengerType: String,
        val title: String?,
        val infant: AncillariesSummaryPassenger? = null
    ) : Serializable

    data class AncillariesSummaryFlight(
        val flightNumber: String?,
        val cabin: AncillariesSummaryCabin?
    ) : Serializable

    data class AncillariesSummaryCabin(
        val carrier: String?,
        val cabinClass: AncillariesSummaryCabinClass?
    ) : Serializable

    data class AncillariesSummaryCabinClass(
        val type: String?,
        val rbd: String?
    ) : Serializable

    data class FlightDetails(
        val passengersType: String,
        val totalNumberPassengers: Int,
        val isRoundTrip: Boolean
    ) : Serializable

    /**
     * Holds both local and UTC departure and arrival times. Only id and operatingFlight are read
     * by this model's methods.
     */
    data class AncillariesSummarySegment(
        val departureDate: LocalDateTime,
        val arrivalDate: LocalDateTime,
        val utcDepartureDate: LocalDateTime,
        val utcArrivalDate: LocalDateTime,
        val departureAirport: String,
        val arrivalAirport: String,
        val id: String,
        val operatingFlight: AncillariesSummaryFlight?,
        val marketingFlight: AncillariesSummaryFlight?,
    ): Serializable


    /**
     * Per-passenger amount keyed by passenger id. It is shared by the fusion, flexibility and
     * priority boarding items.
     */
    data class PassengerPrice(
        val amount: Double,
        val id: String
    ) : Serializable

    data class SummaryItemAllianzFusion(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val externalCode: String?,
        val productName: String?,
        val individualPrices: List<PassengerPrice>,
        val contractNumber: String?
    ) : SummaryItem, Serializable

    data class SummaryGenericItem(
        override val type: AncillaryType,
        override val total: Double?,
        val currency: String?,
    ) : SummaryItem, Serializable

    data class SummaryItemBaggage(
            override val type: AncillaryType,
            val currency: String?,
            override val total: Double?,
            val slices: List<SummaryItemBaggageSlice>
    ) : SummaryItem, Serializable {
        /**
         * Adds piece quantities across every slice and passenger, regardless of subtype. For
         * example, one slice with passengers holding quantities 1 and 2 gives 3. Empty slices give
         * 0.
         */
        fun getTotalQuantityItems() = slices.sumOf { it.passengers.sumOf { it.pieces.sumOf { it.quantity } } }

        /**
         * Sums slice totals rather than piece totals. The sum of getTotalPriceByType over all
         * subtypes therefore matches this only when each slice total equals its pieces' totals.
         */
        fun getTotalPrice() = slices.sumOf { it.total }

        /**
         * Same walk as getTotalQuantityItems, but it counts only pieces whose subtype equals
         * baggageType. For example, pieces CABIN x1 and HOLD x2 queried for HOLD give 2.
         */
        fun getTotalQuantityItemsByType(baggageType: BaggageType) = run {
            slices.sumOf { slice ->
                slice.passengers.sumOf { item ->
                    item.pieces.filter { piece -> piece.subtype == baggageType }.sumOf { piece -> piece.quantity }
                }
            }
        }

        /**
         * Adds the total of each matching piece. Neither slice nor passenger totals are used here.
         */
        fun getTotalPriceByType(baggageType: BaggageType) = run {
            slices.sumOf { slice ->
                slice.passengers.sumOf { it.pieces.filter { piece -> piece.subtype == baggageType }.sumOf { it.total } }
            }
        }

        /**
         * total is the only figure getTotalPrice reads. id and passengers drive the per-piece
         * sums.
         */
        data class SummaryItemBaggageSlice(
                val total: Double,
                val id: String,
                val passengers: List<SummaryItemBaggagePassenger>
        ) : Serializable

        /**
         * total defaults to 0.0. None of the summing methods in this file reads it.
         */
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

    /**
     * passengers is a MutableList, and the generated copy() is shallow. A copy therefore shares
     * the same list, so changes through one are visible through the other.
     */
    data class SummaryItemFlexibility (
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val subtype: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype,
        val description: String = "",
        val numPassangers: Int,
        val percentage : Int,
        val passengers: MutableList<PassengerPrice>
    ) : SummaryItem, Serializable

    /**
     * addOns is also a MutableList, so it is shared between an instance and its copy() in the same
     * way.
     */
    data class SummaryItemInsurance (
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val offer: String,
        val provider: String,
        val addOns: MutableList<AncillariesModel.AddOnModel>,
        val additionalInfo: List<AdditionalInfo>,
        val contractNumber: String,
        val productCode: String
    ) : SummaryItem, Serializable {

        data class AdditionalInfo(
            val passengerId: String,
            val policyHolder: Boolean,
            val values: List<Values>
        ) : Serializable {

            data class Values(
                val type: String,
                val idDoc: String,
                val birthDate: String,
                val name: String,
                val surname: String
            ) : Serializable
        }
    }

// Summary item types for preorders, priority boarding and special baggage, with their nested
// segment and passenger types, and the baggage totals computed from them.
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
         * A plain class rather than a data class, so it has no generated equals.
         * SummaryItemPriorityBoarding instances compare equal only when their segments list holds
         * the very same segment objects. Its total is a String, unlike the Double totals
         * elsewhere.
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
         * Recomputed on every access by walking all slices, passengers and pieces. It gives the
         * same count as getTotalQuantityItems on the baggage item.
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
         * Uses a fold per passenger over pieces of the requested subtype, then adds the result. A
         * subtype with no pieces contributes 0.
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
         * Like the baggage item, this sums slice totals and ignores piece and passenger totals.
         */
        val totalPrice: Double
            get() {
                var price = 0.0
                slices.forEach { price += it.total }
                return price
            }

        /**
         * Adds the totals of pieces whose subtype matches. For example, two HOLD pieces at 20.0
         * and 15.0 give 35.0 for HOLD.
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

    /**
     * Each SpecialMealInfo groups the per-passenger meal codes and status strings under one id.
     */
    data class SummaryItemSpecialMealsAncillary(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val specialMeals: List<SpecialMealInfo>,
    ) : Serializable, SummaryItem {

        data class SpecialMealInfo(
            val id: String,
            val passengers: List<SpecialMealPassenger>,
        ) : Serializable

        data class SpecialMealPassenger(
            val passengerId: String,
            val specialMealCode: String,
            val status: String,
        ) : Serializable
    }

    /**
     * upgrading may be null, so callers must handle an item that carries no offer.
     */
    data class SummaryItemUpgrading(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val upgrading: SummaryItemUpgrade?,

        ) : Serializable, SummaryItem {
        data class SummaryItemUpgrade(
            val id: String,
            val offerSegmentsClass: List<SummaryItemUpgradingSegment>,
            val amountPerPassenger: Double,
        ) : Serializable

        data class SummaryItemUpgradingSegment(
            val segmentId: String,
            val cabinClass: SummaryItemUpgradingCabin,
        ) : Serializable

        data class SummaryItemUpgradingCabin(
            val code: String,
            val type: String,
            val description: String,
        ) : Serializable

    }

    /**
     * Narrows total to a non-null Double and makes currency non-null, unlike the other items.
     */
    data class SummaryItemUpgradingBid(
        override val type: AncillaryType,
        override val total: Double,
        val currency: String,
        val passengerCount: Int,
        val segments: List<SummaryItemUpgradingBidSegment>
    ) : SummaryItem, Serializable {
        /**
         * hasBidFinished is declared in the body, so it is evaluated once at construction. It is
         * excluded from equals, hashCode and toString, and copy() recomputes it from the new
         * cabins. An empty cabins list makes it false.
         */
        data class SummaryItemUpgradingBidSegment(
            val id: String,
            val cabins: List<SummaryItemUpgradingBidCabin>
        ) : Serializable {
            // Finished once some cabin is granted or rejected and no cabin still has a bid in progress
            val hasBidFinished: Boolean = cabins.any {
                it.status == BidStatus.GRANTED || it.status == BidStatus.REJECTED
            } && cabins.none {
                // For example, cabins GRANTED and OPEN at 40.0 give false. GRANTED and OPEN at 0.0
                // give true, because a zero-amount open cabin is not in progress.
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
             * Both conditions are required: an OPEN or BLOCKED cabin with amountPax of 0.0 or less
             * counts as not in progress.
             */
            fun bidInProgress(): Boolean =
                (status == BidStatus.OPEN || status == BidStatus.BLOCKED) && amountPax > 0

            /**
             * A rejected cabin contributes 0.0. Every other status keeps amountPax, so a REJECTED
             * cabin at 80.0 yields 0.0 and a GRANTED one yields 80.0.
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
             * Sums amount, not originalAmount. For example, passengers at 10.0 and 15.5 give 25.5,
             * and an empty passenger list gives 0.0.
             */
            val segmentAmount: Double
                get() = passengers.sumOf { it.amount }
        }

        /**
         * seat supplies the row and column that the seat lookups above join into one string, such
         * as 12 and A giving 12A.
         */
        data class SummaryItemSeatPassenger(
            val id: String,
            val seat: Seat,
            val amount: Double,
            val originalAmount: Double,
            val currency: String,
            val selected: Boolean
        ) : Serializable
    }

    /**
     * value repeats the constant's name, so SUCCEEDED.value is "SUCCEEDED".
     */
    enum class PaymentStatus(val value: String) {
        SUCCEEDED("SUCCEEDED")
    }

    /**
     * Each value string equals its constant's name, as in PENDING and CONFIRMED.
     */
    enum class ReservationState(val value: String) {
        PENDING("PENDING"), CONFIRMED("CONFIRMED")
    }
}
