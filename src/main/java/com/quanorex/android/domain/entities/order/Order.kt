package com.quanorex.android.domain.entities.order

import com.quanorex.android.domain.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.entities.home.OrderStatusDomainModel
import com.quanorex.android.domain.entities.location.Airport
import java.io.Serializable
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Equality and copy cover only the constructor properties, so isAllFlown is left out of equals and
 * hashCode.
 */
data class Order(
    val id: String,
    val status: Status,
    val slices: List<Slice>,
    val bookingReferences: List<BookingReference>,
    val orderItems: List<Item>,
    val price: Price,
    val onHoldInformation: OnHoldInformation? = null,
    val primaryContactInfo: PrimaryContactInfo? = null,
    val voucherDiscount: VoucherDiscount? = null,
    val discountsApplied: DiscountsApplied? = null
) : Serializable {
    /**
     * Evaluated once, when the Order is built, so it keeps the time-based result from that moment.
     * It is never rechecked later. An order with no slices counts as all flown.
     */
    val isAllFlown = slices.all { it.isFlown }

    /**
     * Both statuses end in _MIXED. The other statuses ending in _MIXED, such as
     * DISRUPTION_CHANGES_MIXED, return false.
     */
    fun hasMixedChanges() =
        status == Status.ACCEPT_CHANGES_PENDING_MIXED || status == Status.UNCONFIRMED_CHANGES_MIXED


    /**
     * Matches by substring, so ACCEPT_CHANGES_PENDING and ACCEPT_CHANGES_PENDING_TK give true.
     * ACCEPT_CHANGES_PENDING_MIXED also contains the text but is excluded through hasMixedChanges,
     * so it gives false.
     */
    fun hasPendingAcceptance() =
        status.name.contains("ACCEPT_CHANGES_PENDING") && !hasMixedChanges()

    /**
     * Compares the exact enum name with the listed strings. Among the Status constants it is true
     * for ACCEPT_CHANGES_PENDING, ACCEPT_CHANGES_PENDING_TK and ACCEPT_CHANGES_PENDING_MIXED.
     * Unlike hasPendingAcceptance, this check includes the mixed case.
     */
    fun hasUnconditionalChanges() = listOf(
        "ACCEPT_CHANGES_PENDING",
        "ACCEPT_CHANGES_PENDING_DISRUPTION",
        "ACCEPT_CHANGES_PENDING_TK",
        "ACCEPT_CHANGES_PENDING_MIXED"
    ).contains(status.name)

    data class StatusSpecialNeeds(
        val code: String?,
        val description: String?
    ) : Serializable

    data class PrimaryContactInfo(
        val phone: String,
        val email: String,
        val phoneType: String,
        val hashEID: String,
        val confirmationMailOption: String
    ) : Serializable

    data class BookingReference(val provider: String, val reference: String) : Serializable

    /**
     * originalPrice is kept next to the applied discounts, so the price before discounting stays
     * available.
     */
    class DiscountsApplied(val originalPrice: Price, val discounts: List<SpecialDiscount>) :
        Serializable

    class SpecialDiscount(
        val discountType: String = "",
        val percentDiscount: Double,
        val totalDiscount: Double,
        val type: String,
        val voucherId: String?,
        val partner: Partner?,
        val description: String = ""
    ) : Serializable

    class Partner(val partnerId: String, val productId: String) : Serializable

    /**
     * Holds a single voucher's amount and currency. It also holds the total with the discount
     * applied, stored as a value rather than computed here.
     */
    class VoucherDiscount(
        val amount: Double,
        val currency: String,
        val voucherId: String?,
        val type: String,
        val description: String?,
        val partnerId: String?,
        val voucherFopType: String?,
        val totalBookingAmountWithDiscountApplied: Double
    ) : Serializable

    /**
     * Uses an offset-aware time, while segment times are local date-times without an offset.
     */
    data class OnHoldInformation(val timeLimits: OffsetDateTime) : Serializable
    /**
     * passengerFlags holds PassengerFlags, which implements Serializable itself.
     */
    data class Slice(
        val id: String,
        val type: SliceType,
        val segments: List<Segment>,
        val passengerFlags: List<PassengerFlags>
    ) : Serializable {
        /**
         * Computed at construction from the slice type.
         */
        val isAirShuttle = type == SliceType.Shuttle
        /**
         * Recomputed on every read, because a slice that is not yet flown can become flown as the
         * clock moves.
         */
        val isFlown: Boolean
            get() {
                // Counts the segments whose flown flag is set. If every segment has the flag,
                // including the case of an empty list, the slice is flown and last() is never
                // reached.
                val notFlownSegments = segments.count { it.flown }
                return if (notFlownSegments == segments.size) {
                    true
                } else {
                    // Otherwise the slice's last segment decides. A missing arrival time means not
                    // flown. Example: if the last segment arrived yesterday, the slice counts as
                    // flown even when some flags are unset.
                    val endFlightTime =
                        segments.last().arrivalTime ?: return false // segments notFlown
                    try {
                        endFlightTime.isBefore(LocalDateTime.now()) // segments flown
                    } catch (e: Exception) {
                        false
                    }

                }
            }
    }

    data class PassengerFlags(
        val passengerId: String,
        val flags: List<Flag>
    ) : Serializable

    /**
     * type is nullable, so a flag can carry no known option.
     */
    data class Flag(
        val type: OrderOptionalInformation?,
        val enabled: Boolean
    ) : Serializable

    enum class OrderOptionalInformation {
        CONTACT_DATA,
        EMERGENCY,
        FF,
        PMRS,
        UNKONWN,
        LIGHT_MODIFICATION,
        FLIGHT_REFUND,
        FREQUENT_FLYER_MODIFICATION,
        SPECIAL_NEEDS_MODIFICATION,
        CONTACT_DATA_MODIFICATION,
        EMERGENCY_CONTACT_MODIFICATION,
        PASSENGER_NAME_CORRECTION,
        FLIGHT_MODIFICATION,
        FLIGHT_MODIFICATION_ON_DEMAND
    }


    enum class SliceType : Serializable {
        Shuttle, Regular;

        /**
         * The when is exhaustive, so adding a SliceType constant requires a new branch here.
         */
        fun toDomain() = when (this) {
            Shuttle -> FlightTypeDomainModel.SHUTTLE
            Regular -> FlightTypeDomainModel.REGULAR
        }
    }

    enum class ItemType {
        FLIGHT, INSURANCE, SEAT, BAGGAGE, FLEXIBILITY, SPECIAL_NEED, SPECIAL_EQUIPMENT, PRIORITY_BOARDING, PET, UNKNOWN
    }

    /**
     * Shared base for every order line. The subclasses add their own fields, but type is passed in
     * separately and is not tied to the subclass.
     */
    open class Item(
        val price: Price?,
        val orderItemId: String,
        val type: ItemType
    ) : Serializable

    /**
     * passengerPrices may be null or hold one entry per passenger id. aviosRedeemed is nullable in
     * each entry.
     */
    class FlightItem(
        val passengerPrices: List<PassengerPrice>?,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(
        price,
        orderItemId,
        type
    ) , Serializable

    class OrderInsuranceItem(
        val contractNumber: String,
        val passengerId: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type), Serializable

    class SeatItem(
        val column: String,
        val row: String,
        val segmentId: String?,
        val passengerId: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type), Serializable

    class BaggageItem(
        val amount: Int,
        val sliceId: String?,
        val subtype: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type), Serializable

    /**
     * orderItemId comes first here, unlike in the other items, so positional calls must follow
     * this parameter order.
     */
    class FlexibilityItem(
        orderItemId: String,
        val passengerId: String,
        val percentage: Int,
        price: Price?,
        val segments: List<FlexibilitySegment>,
        val status: String,
        val subtype: String,
        type: ItemType
    ) : Item(price, orderItemId, type), Serializable

    data class FlexibilitySegment(
        val segmentId: String?,
        val status: String
    ) : Serializable

    class SpecialEquipmentItem(
        val sliceId: String,
        val passengerId: String,
        val subtype: String,
        val amount: Int,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type), Serializable

    /**
     * Serializable through Item. Its status uses StatusSpecialNeeds, whose code and description
     * may both be null.
     */
    class SpecialNeedItem(
        val description: String,
        val name: String,
        val passengerId: String,
        val sliceId: String,
        val text: String,
        val status: StatusSpecialNeeds,
        val serviceCode: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type) {
        enum class SPECIAL_NEED_CODE {
            BLND, DEAF, WCHR, WCHS, WCHC, SVAN, DPNA
        }
    }

    data class PassengerPrice(
        val passengerId: String,
        val price: Price?,
        val aviosRedeemed: Int?
    ) : Serializable

    /**
     * Departure and arrival times are nullable. Order.Slice.isFlown treats a missing arrival on
     * the last segment as not flown.
     */
    data class Segment(
        val id: String,
        val type: SegmentType,
        val departureTime: LocalDateTime?,
        val arrivalTime: LocalDateTime?,
        val departure: Airport,
        val arrival: Airport,
        val ckiStatus: CheckinStatus?,
        val flyNow: Boolean,
        val flown: Boolean,
        val mmbAllowed: Boolean,
        val cabinModel: CabinModel,
        val duration: Int,
        val flight: FlightModel?
    ) : Serializable {
        enum class SegmentType { CONFIRMED, OPEN }

        /**
         * Confirmed segments need all three conditions: a non-null ckiStatus, a code of CHECKABLE
         * and mmbAllowed. An OPEN segment without flyNow, or a CONFIRMED one whose code is
         * CHECKED, gives false.
         */
        val isCheckinAvailable
            get() =// Open segments with flyNow are always available
                if (flyNow && type == SegmentType.OPEN) {
                    true
                } else if (type == SegmentType.CONFIRMED && ckiStatus != null && ckiStatus.isCheckable && mmbAllowed) {
                    true
                } else {
                    false
                }
    }

    /**
     * The code is compared exactly and case-sensitively with the three constants. At most one of
     * the flags is true, and any other code leaves all three false.
     */
    data class CheckinStatus(val code: String) : Serializable {

        companion object {
            private const val checkable = "CHECKABLE"
            private const val uncheckable = "UNCHECKABLE"
            private const val checked = "CHECKED"
        }

        /**
         * These are computed once at construction from code, which never changes.
         */
        val isCheckable = code == checkable
        val isUncheckable = code == uncheckable
        val isChecked = code == checked

    }



    /**
     * String checks in Order match against these names, so renaming a constant changes what
     * hasPendingAcceptance and hasUnconditionalChanges return.
     */
    enum class Status : Serializable {
        BEFORE_CREATED,
        CREATED,
        CANCELLED,
        ISSUED,
        ISSUED_WITH_WARNINGS,
        ISSUE_FAILED,
        PAID,
        ON_HOLD,
        UNPAID,
        PNR_NOT_FINISHED,
        CREATED_ON_HOLD,
        ERROR_CARD_REJECT,
        ERROR_CARD_DENIED,
        ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE,
        ERROR_PCC,
        ERROR_HBFF_CARD_DENIED,
        ON_HOLD_CONFIRMABLE,
        FRAUD_ON_HOLD,
        ACCEPT_CHANGES_PENDING,
        UNCONFIRMED_CHANGES,
        CANCELLATION_CHANGES,
        WAIT_LIST_CONFIRMED_CHANGES,
        ACCEPT_CHANGES_PENDING_TK,
        ACCEPT_CHANGES_PENDING_MIXED,
        UNCONFIRMED_CHANGES_MIXED,
        DISRUPTION_CHANGES_MIXED,
        DELETED,
        UNKNOWN;

        /**
         * Maps each constant to the domain constant with the same name. Because the when is
         * exhaustive, a new Status constant will not compile until a branch is added here.
         */
        fun toDomain() = when (this) {
            BEFORE_CREATED -> OrderStatusDomainModel.BEFORE_CREATED
            CREATED -> OrderStatusDomainModel.CREATED
            CANCELLED -> OrderStatusDomainModel.CANCELLED
            ISSUED -> OrderStatusDomainModel.ISSUED
            ISSUED_WITH_WARNINGS -> OrderStatusDomainModel.ISSUED_WITH_WARNINGS
            ISSUE_FAILED -> OrderStatusDomainModel.ISSUE_FAILED
            PAID -> OrderStatusDomainModel.PAID
            ON_HOLD -> OrderStatusDomainModel.ON_HOLD
            UNPAID -> OrderStatusDomainModel.UNPAID
            PNR_NOT_FINISHED -> OrderStatusDomainModel.PNR_NOT_FINISHED
            CREATED_ON_HOLD -> OrderStatusDomainModel.CREATED_ON_HOLD
            ERROR_CARD_REJECT -> OrderStatusDomainModel.ERROR_CARD_REJECT
            ERROR_CARD_DENIED -> OrderStatusDomainModel.ERROR_CARD_DENIED
            ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE -> OrderStatusDomainModel.ERROR_RESIDENCE_ACCREDITATION_INCOMPLETE
            ERROR_PCC -> OrderStatusDomainModel.ERROR_PCC
            ERROR_HBFF_CARD_DENIED -> OrderStatusDomainModel.ERROR_HBFF_CARD_DENIED
            ON_HOLD_CONFIRMABLE -> OrderStatusDomainModel.ON_HOLD_CONFIRMABLE
            FRAUD_ON_HOLD -> OrderStatusDomainModel.FRAUD_ON_HOLD
            ACCEPT_CHANGES_PENDING -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING
            UNCONFIRMED_CHANGES -> OrderStatusDomainModel.UNCONFIRMED_CHANGES
            CANCELLATION_CHANGES -> OrderStatusDomainModel.CANCELLATION_CHANGES
            WAIT_LIST_CONFIRMED_CHANGES -> OrderStatusDomainModel.WAIT_LIST_CONFIRMED_CHANGES
            ACCEPT_CHANGES_PENDING_TK -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_TK
            ACCEPT_CHANGES_PENDING_MIXED -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_MIXED
            UNCONFIRMED_CHANGES_MIXED -> OrderStatusDomainModel.UNCONFIRMED_CHANGES_MIXED
            DISRUPTION_CHANGES_MIXED -> OrderStatusDomainModel.DISRUPTION_CHANGES_MIXED
            DELETED -> OrderStatusDomainModel.DELETED
            UNKNOWN -> OrderStatusDomainModel.UNKNOWN
        }
    }
}
