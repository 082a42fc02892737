package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import com.quanorex.core.services.orm.responses.entities.VoucherDiscount
import com.quanorex.core.services.orm.responses.entities.create.BookingReference

/**
 * Models Booking Information for an Order, a Booking, an Order Item and a Ticket.
 */
class RetrieveOrder(
    /**
     * Order id
     */
    val orderId: String,
    /**
     * Indicates the Status of the Order.
     */
    val status: String,
    /**
     * Provides the PNR locator for a booking.
     */
    val bookingReferences: List<BookingReference> = listOf(),
    /**
     * Contains specific information about the itemId booked.
     */
    val orderItems: List<OrderItem> = listOf(),
    /**
     * The Slice record, which groups outbound and inbound flights into an overall journey.
     * This is most often a direction on a round trip.
     */
    val slices: List<RetrieveSlice> = listOf(),
    /**
     * Optional Information of the reservation including currently Disruption reasons and Alternative types such as TK and non TK
     */
    val optionalInformation: List<Order.OrderOptionalInformation> = listOf(),
    val checkinSegmentsInGroup: List<String> ?,
    /**
     * Contains the primary contact information from a passenger
     * collected in a passenger group booking.
     */
    val primaryContactInfo: OrderContactInfo,

    val voucherDiscount: VoucherDiscount ?,

    val price: PriceDTO ?,

    val aviosRedeemed: Int ?,

    val pointsRedeemed: Int ?,

    val flightRatio: String ?,

    val specialDiscount: List<Order.SpecialDiscount> ?

    ) {
    /**
     * Returns the best locator between locator from flight operator 1A
     * or the first locator available
     */
     val locator: String
     get() {
        // The first entry with provider "1A" wins over any earlier one, but only when its
        // reference is not null. For example, [("XX", "ABC123"), ("1A", "DEF456")] gives "DEF456".
        val preferredLocator = bookingReferences.firstOrNull { it.provider == "1A" }?.reference
        if (preferredLocator != null) return preferredLocator
        // Without a usable "1A" reference, fall back to the first non-null, non-empty reference.
        // An empty list, or one with no such reference, yields "".
        val firstLocator = bookingReferences.firstOrNull { !it.reference.isNullOrEmpty() }
        return firstLocator?.reference ?: ""
    }

    /**
     * Checks whether or not there are any pending changes.
     */
     fun hasUnconditionalChanges() = status in listOf(
        "ACCEPT_CHANGES_PENDING",
        "ACCEPT_CHANGES_PENDING_DISRUPTION",
        "ACCEPT_CHANGES_PENDING_TK",
        "ACCEPT_CHANGES_PENDING_MIXED"
    )

    /**
     * Checks whether or not there are any mixed changes.
     */
     fun hasMixedChanges() =
        status == "ACCEPT_CHANGES_PENDING_MIXED" ||
                status == "UNCONFIRMED_CHANGES_MIXED"

    /**
     * Checks whether or not there are any pending acceptance changes.
     */
     fun hasPendingAcceptance() = status.contains("ACCEPT_CHANGES_PENDING")
                && !hasMixedChanges()

    /**
     * Checks whether or not there are any unconfirmed changes.
     */
     fun hasUnconfirmedChanges() = status == "UNCONFIRMED_CHANGES"

    /**
     * Builds a new list of segments in slice order, then segment order. Adding to or removing from
     * it leaves slices unchanged. It is empty when there are no slices.
     */
    val allSegments: MutableList<RetrieveSegment> get() {
        val retrieveSegments = mutableListOf<RetrieveSegment>()
        slices.forEach { retrieveSlice ->
            retrieveSegments.addAll(retrieveSlice.segments)

        }
        return retrieveSegments
    }

    /**
     * Looks only at the first slice. Returns null when there are no slices or the first slice has
     * no segments.
     */
    val firstDepartureAirportInFirstSlice: Airport? get() {
        return slices.firstOrNull()?.segments?.firstOrNull()?.departure
    }

    /**
     * Takes the last segment of the first slice, not of the whole order. Returns null under the
     * same conditions as the departure lookup.
     */
    val lastArrivalAirportInFirstSlice: Airport? get() {
        return slices.firstOrNull()?.segments?.lastOrNull()?.arrival
    }
}
