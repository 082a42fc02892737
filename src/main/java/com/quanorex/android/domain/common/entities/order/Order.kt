/*
 * Models a booked order as an immutable tree: Order holds slices, each slice holds segments, and
 * beside them sit booking references, priced items, discounts and hold data. Order's derived
 * members read through that tree, taking the first or last slice and segment for route ends,
 * matching status enum names for hold and change states, and asking each segment's flight for
 * carrier checks. Item is an open base whose subclasses add per-kind fields while passing price,
 * id and type up unchanged. resiberLocatorOrFirst and isAllFlown are stored when the object is
 * built, while the other derived members recompute on every call.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.VoucherDiscount
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import com.quanorex.android.domain.common.entities.home.OrderStatusDomainModel
import com.quanorex.android.domain.common.entities.location.Airport
import com.quanorex.android.domain.common.entities.location.City
import java.io.Serializable
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Being a data class, equals and hashCode cover every constructor property, including the item
 * list. Item is not a data class, so two orders are equal only if they share the same Item
 * instances.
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
    val discountsApplied: DiscountsApplied? = null,
    val specialDiscounts: List<SpecialDiscount>? = null,
    val flightRatio: String?,
    val aviosRedeemed: Int?,
    val timeLimit: LocalDateTime?,
    val voucherCompensation: VoucherCompensation? = null,
) : Serializable {

    /**
     * This is evaluated once at construction. It prefers the first reference whose provider is
     * exactly "IB" and otherwise falls back to locator. For example, [("UX","ABC"),("IB","XYZ")]
     * gives "XYZ", [("UX","ABC")] gives "ABC", and an empty list gives null.
     */
    val resiberLocatorOrFirst: String? =
        bookingReferences.firstOrNull { it.provider == "IB" }?.reference
            ?: locator

    /**
     * This is a getter, so it reads bookingReferences on every access. That is also why
     * resiberLocatorOrFirst can use it even though it is declared later.
     */
    val locator: String? get() {
        return bookingReferences.firstOrNull()?.reference
    }

    /**
     * This is fixed at construction. Slice.isFlown compares against the clock, so the flag keeps
     * the answer from that moment and does not update as time passes. An order with no slices
     * counts as all flown, because all() is true on an empty list.
     */
    val isAllFlown = slices.all {
        it.isFlown()
    }

    /**
     * Only ON_HOLD and ON_HOLD_CONFIRMABLE count here. CREATED_ON_HOLD and FRAUD_ON_HOLD do not.
     */
    fun isOnHold() = (status == Status.ON_HOLD) || isOnHoldConfirmable()

    fun isOnHoldConfirmable() = status == Status.ON_HOLD_CONFIRMABLE

    /**
     * The route helpers below each take one end of the tree and return null when any step in the
     * chain is empty. The first-slice ones describe the outbound leg, and the last-slice ones the
     * final arrival of the whole order.
     */
    fun getFirstDepartureAirportInFirstSlice(): Airport? {
        return slices.firstOrNull()?.segments?.firstOrNull()?.departure
    }

    fun getFirstArrivalAirportInFirstSlice(): Airport? {
        return slices.firstOrNull()?.segments?.firstOrNull()?.arrival
    }

    fun getLastArrivalAirportInFirstSlice(): Airport? {
        return slices.firstOrNull()?.segments?.lastOrNull()?.arrival
    }

    fun getLastArrivalAirportInLastSlice(): Airport? {
        return slices.lastOrNull()?.segments?.lastOrNull()?.arrival
    }

    fun getLastArrivalDate(): LocalDateTime? {
        return slices.lastOrNull()?.segments?.lastOrNull()?.arrivalTime
    }

    fun getOriginCity(): City? {
        return slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city
    }

    fun getDestinationCity(): City? {
        return slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city
    }

    /**
     * This returns an empty string instead of null when the first slice, its last segment or the
     * city description is missing.
     */
    fun getDestinationCityDescription(): String {
        return slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.description ?: ""
    }

    fun hasMixedChanges(): Boolean {
        return status == Status.ACCEPT_CHANGES_PENDING_MIXED || status == Status.UNCONFIRMED_CHANGES_MIXED
    }

    /**
     * This matches on the enum name. ACCEPT_CHANGES_PENDING and ACCEPT_CHANGES_PENDING_TK give
     * true, while ACCEPT_CHANGES_PENDING_MIXED is excluded by hasMixedChanges. Renaming a constant
     * changes the result.
     */
    fun hasPendingAcceptance(): Boolean {
        return status.name.contains("ACCEPT_CHANGES_PENDING") && !hasMixedChanges()
    }

    /**
     * This is a substring test on the enum name, so it covers all eight constants whose names
     * contain CHANGES, the MIXED ones included.
     */
    fun hasChanges(): Boolean {
        return status.name.contains("CHANGES")
    }

    /**
     * This compares the status name against fixed strings, so renaming a constant silently changes
     * the result.
     */
    fun hasUnconditionalChanges() = status.name in listOf(
        "ACCEPT_CHANGES_PENDING",
        "ACCEPT_CHANGES_PENDING_DISRUPTION",
        "ACCEPT_CHANGES_PENDING_TK",
        "ACCEPT_CHANGES_PENDING_MIXED"
    )

    // Comprobar que tiene al menos un vuelo wamos
    fun isWamos(): Boolean {
        // The loop walks every segment of every slice and returns true at the first flight that
        // matches. Segments without a flight are skipped, and an order with no segments gives
        // false. The three carrier checks below use the same walk.
        slices.forEach { slice ->
            slice.segments.forEach { segment ->
                segment.flight?.let {
                    if (segment.flight.isWamos()) return true
                }
            }
        }

        return false
    }

    // Comprobar que tiene al menos un vuelo iberojet
    fun isIberoJet(): Boolean {
        slices.forEach { slice ->
            slice.segments.forEach { segment ->
                segment.flight?.let {
                    if (segment.flight.isIberoJet()) return true
                }
            }
        }

        return false
    }

    /**
     * This is true when at least one segment's flight reports privilege, using the same walk as
     * isWamos.
     */
    fun isPrivilege(): Boolean {
        slices.forEach { slice ->
            slice.segments.forEach { segment ->
                segment.flight?.let {
                    if (segment.flight.isPrivilege()) return true
                }
            }
        }

        return false
    }

    fun isHifly(): Boolean {
        slices.forEach { slice ->
            slice.segments.forEach { segment ->
                segment.flight?.let {
                    if (segment.flight.isHifly()) return true
                }
            }
        }

        return false
    }

    /**
     * provider is compared exactly against "IB" by resiberLocatorOrFirst, so its case matters.
     */
    data class BookingReference(val provider: String, val reference: String) : Serializable

    /**
     * This is the open base for all order items. Subclasses only add fields and forward price,
     * orderItemId and type, so the type value is whatever the caller passes and is not tied to the
     * subclass.
     */
    open class Item(
        val price: Price?,
        val orderItemId: String,
        val type: ItemType
    ) : Serializable {
        /**
         * This checks the type field, not whether the object is a FlightItem.
         */
        fun isFlight() = type == ItemType.FLIGHT
    }

    data class PrimaryContactInfo(
        val phone: String,
        val email: String,
        val phoneType: String,
        val hashEID: String,
        val confirmationMailOption: String,
        val refundEmail: String
    ) : Serializable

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
        WAITLIST_CONFIRMED_CHANGES,
        ACCEPT_CHANGES_PENDING_TK,
        ACCEPT_CHANGES_PENDING_MIXED,
        UNCONFIRMED_CHANGES_MIXED,
        DISRUPTION_CHANGES_MIXED,
        DELETED,
        UNKNOWN;

        /**
         * The when has no else branch, so adding a constant here fails to compile until it is
         * mapped.
         */
        fun toDomain(): OrderStatusDomainModel = when (this) {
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
            WAITLIST_CONFIRMED_CHANGES -> OrderStatusDomainModel.WAITLIST_CONFIRMED_CHANGES
            ACCEPT_CHANGES_PENDING_TK -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_TK
            ACCEPT_CHANGES_PENDING_MIXED -> OrderStatusDomainModel.ACCEPT_CHANGES_PENDING_MIXED
            UNCONFIRMED_CHANGES_MIXED -> OrderStatusDomainModel.UNCONFIRMED_CHANGES_MIXED
            DISRUPTION_CHANGES_MIXED -> OrderStatusDomainModel.DISRUPTION_CHANGES_MIXED
            DELETED -> OrderStatusDomainModel.DELETED
            UNKNOWN -> OrderStatusDomainModel.UNKNOWN
        }
    }

    data class OnHoldInformation(
        val timeLimits: OffsetDateTime,
        val remainingTime: Int?,
    ) : Serializable

    /**
     * Most route getters fall back to an empty string when there are no segments. departureDate
     * and arrivalDate do not, and need a non-empty segment list.
     */
    data class Slice(
        val id: String,
        val type: SliceType,
        val segments: List<Segment>,
        val passengerFlags: List<PassengerFlags>,
        val price: Price?,
        val detailedPrices: List<DetailedPriceModel>?,
    ) : Serializable {

        /**
         * first() throws NoSuchElementException on an empty segment list, and arrivalDate's last()
         * does the same.
         */
        val departureDate: LocalDateTime? get() {
            return segments.first().departureTime
        }

        val arrivalDate: LocalDateTime? get() {
            return segments.last().arrivalTime
        }

        /**
         * The city-code, city-name and airport-code getters take the departure from the first
         * segment and the arrival from the last one. For a two-segment slice A→B, B→C, they report
         * A and C.
         */
        val departureCityCode: String get() {
            return segments.firstOrNull()?.departure?.city?.code ?: ""
        }

        val arrivalCityCode: String get() {
            return segments.lastOrNull()?.arrival?.city?.code ?: ""
        }

        val departureCity: String get() {
            return segments.firstOrNull()?.departure?.city?.description ?: ""
        }

        val arrivalCity: String get() {
            return segments.lastOrNull()?.arrival?.city?.description ?: ""
        }

        val departureAirportCode: String get() {
            return segments.firstOrNull()?.departure?.code ?: ""
        }

        val arrivalAirportCode: String get() {
            return segments.lastOrNull()?.arrival?.code ?: ""
        }

        /**
         * This returns the same value as departureAirportCode, and destinationAirport likewise
         * matches arrivalAirportCode.
         */
        val originAirport: String get() {
            return segments.firstOrNull()?.departure?.code ?: ""
        }

        val destinationAirport: String get() {
            return segments.lastOrNull()?.arrival?.code ?: ""
        }

        /**
         * This is computed once from type, which cannot change after construction.
         */
        private val isAirShuttle = (type == SliceType.Shuttle)

        fun isAirShuttle() = isAirShuttle

        /**
         * The slice counts as flown when every segment is flagged as flown. Otherwise it counts as
         * flown when the last segment's arrival is already in the past by the device clock.
         */
        fun isFlown(): Boolean {
            // An empty segment list makes both sizes 0 and returns true, which also keeps the
            // last() call below from running.
            val allNawaysFlown = segments.filter { it.flown }.size == segments.size
            return if (allNawaysFlown) {
                true
            } else {
                // A missing arrival time gives false. For example, with two segments where only
                // the first is flown and the last arrival was yesterday, the result is true.
                segments.last().arrivalTime?.let {
                    try {
                        it.isBefore(LocalDateTime.now())
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
            }
        }

        /**
         * This gives null only when both the city name and the code are missing. Otherwise it
         * joins what is present, for example "Málaga (AGP)", "(AGP)" alone, or "Málaga " with a
         * trailing space.
         */
        fun getSliceOriginForTitle(): String? {
            val departure = segments.firstOrNull()?.departure
            val departureCity = departure?.city?.description
            val departureCode = departure?.code
            if (departureCity == null && departureCode == null) return null
            return (departureCity?.let { "$it " } ?: "") + (departureCode?.let { "($it)" } ?: "")
        }

        fun getSliceDestinationForTitle(): String? {
            val arrival = segments.lastOrNull()?.arrival
            val arrivalCity = arrival?.city?.description
            val arrivalCode = arrival?.code
            if (arrivalCity == null && arrivalCode == null) return null
            return (arrivalCity?.let { "$it " } ?: "") + (arrivalCode?.let { "($it)" } ?: "")
        }

        // Origen             Destino
        // Málaga (AGP)  · Bruselas (BRU)
        fun getOriginDestinationTitle(): String {
            // Both sides are nullable, and a string template renders a null side as the text
            // "null".
            return "${getSliceOriginForTitle()} \u00b7 ${getSliceDestinationForTitle()}"
        }
    }

    data class DetailedPriceModel(
        val fare: Double,
        val currency: String,
        val passengerIds: List<String>,
        val commission: Double,
    ) : Serializable

    /**
     * departure and arrival are non-null here. That is what lets the Slice and Order helpers stop
     * their null chains at the city.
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
        val flight: FlightModel?,
        val status: SegmentStatus?,
        val noShow: Boolean,
    ) : Serializable {
        enum class SegmentType : Serializable {
            CONFIRMED,
            OPEN,
        }

        /**
         * An OPEN segment flagged flyNow is available regardless of its check-in status or
         * mmbAllowed.
         */
        fun isCheckinAvailable(): Boolean {
            return if (flyNow && type == SegmentType.OPEN) {
                true
            } else {
                // A null ckiStatus makes the comparison with true fail, so a CONFIRMED segment
                // without status gives false. For example, CONFIRMED with code "CHECKABLE" and
                // mmbAllowed true gives true.
                type == SegmentType.CONFIRMED && ckiStatus?.isCheckable == true && mmbAllowed
            }
        }

        data class SegmentStatus(
            val code: String?,
            val description: String?
        ) : Serializable
    }

    /**
     * code is compared exactly and case-sensitively. At most one flag below is true, and an
     * unrecognised code leaves all three false.
     */
    data class CheckinStatus(val code: String) : Serializable {
        companion object {
            private const val checkable = "CHECKABLE"
            private const val uncheckable = "UNCHECKABLE"
            private const val checked = "CHECKED"
        }

        /**
         * These flags are stored at construction, which is safe because code cannot change.
         */
        val isCheckable = code == checkable
        val isUncheckable = code == uncheckable
        val isChecked = code == checked
    }

    data class PassengerFlags(
        val passengerId: String,
        val flags: List<Flag>,
    ) : Serializable

    data class Flag(
        val type: OrderOptionalInformation?,
        val enabled: Boolean,
    ) : Serializable

    enum class ItemType : Serializable {
        FLIGHT,
        INSURANCE,
        SEAT,
        BAGGAGE,
        FLEXIBILITY,
        SPECIAL_NEED,
        SPECIAL_EQUIPMENT,
        PRIORITY_BOARDING,
        PET,
        CREDIT_CARD_FEE,
        UNKNOWN,
    }

    enum class SliceType : Serializable {
        Shuttle,
        Regular;

        /**
         * As with Status, the exhaustive when forces a mapping for any new slice type.
         */
        fun toDomain(): FlightTypeDomainModel = when(this) {
            Shuttle -> FlightTypeDomainModel.SHUTTLE
            Regular -> FlightTypeDomainModel.REGULAR
        }
    }

    class Partner(
        val partnerId: String,
        val productId: String
    ) : Serializable

    /**
     * isLargeFamily tests type, not discountType. A discount with discountType "LGF" but another
     * type is therefore not treated as large family.
     */
    class SpecialDiscount(
        val discountType: String = "",
        val percentDiscount: Double,
        val totalDiscount: Double,
        val type: String,
        val voucherId: String?,
        val partner: Partner?,
        val description: String = ""
    ) : Serializable {
        companion object {
            const val LARGE_FAMILY = "LGF"
            const val TYPE_PARTNER = "PARTNER"
            const val TYPE_VOUCHER = "VOUCHER"
        }

        fun isLargeFamily() = type == LARGE_FAMILY
    }

    /**
     * This pairs the price before discounts with the discounts that were subtracted from it.
     */
    class DiscountsApplied(
        val originalPrice: Price,
        val discounts: List<SpecialDiscount>
    ) : Serializable

    enum class OrderOptionalInformation : Serializable {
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

    /**
     * passengerPrices can be null as well as empty, so callers need to handle both.
     */
    class FlightItem(
        val passengerPrices: List<PassengerPrice>?,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type)

    class SeatItem(
        val column: String,
        val row: String,
        val segmentId: String?,
        val passengerId: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type)

    class FlexibilityItem(
        orderItemId: String,
        val passengerId: String,
        val percentage: Int,
        price: Price?,
        val segments: List<FlexibilitySegment>,
        val status: String,
        val subtype: String,
        type: ItemType
    ) : Item(price, orderItemId, type)

    class SpecialEquipmentItem(
        val sliceId: String,
        val passengerId: String,
        val subtype: String,
        val amount: Int,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type)

    class PriorityBoardingItem(
        val segmentId: String?,
        orderItemId: String,
        price: Price?,
        type: ItemType,
        val passengerId: String?
    ) : Item(price, orderItemId, type)

    data class PassengerPrice(
        val passengerId: String,
        val price: Price?,
        val taxes: List<DetailedTaxModel>?,
        val aviosRedeemed: Int?
    ) : Serializable

    class OrderInsuranceItem(
        val contractNumber: String,
        val passengerId: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type)

    data class FlexibilitySegment(
        val segmentId: String?,
        val status: String
    ) : Serializable

    class BaggageItem(
        val amount: Int,
        val sliceId: String?,
        val subtype: String,
        price: Price?,
        orderItemId: String,
        type: ItemType
    ) : Item(price, orderItemId, type)

    /**
     * status is a structured code and description, unlike the plain-string status of
     * FlexibilityItem.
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

        enum class SPECIAL_NEED_CODE : Serializable {
            BLND,
            DEAF,
            WCHR,
            WCHS,
            WCHC,
            SVAN,
            DPNA
        }
    }

    data class StatusSpecialNeeds(
        val code: String?,
        val description: String?
    ) : Serializable
}
