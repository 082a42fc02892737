/*
 * Models a booking request as an immutable tree: a top-level record holding price, passengers,
 * slices with nested segments, discounts and a closed user group. Every type implements
 * Serializable, so the whole tree serializes together.
 */
package com.quanorex.android.domain.entities.availability

import java.io.Serializable

/**
 * Each field defaults to null or an empty list, so any subset can be set with named arguments, and
 * data class equality compares all eight fields.
 */
data class BookingFromDeeplinkRequest(
    val closedUserGroup: ClosedUserGroup? = null,
    val displayedPrice: DisplayedPrice? = null,
    val marketCode: String? = null,
    val passengers: List<Passenger> = emptyList(),
    val referralId: String? = null,
    val slices: List<Slice> = emptyList(),
    val specialDiscounts: List<SpecialDiscount> = emptyList(),
    val tripType: Int? = null
) : Serializable {
    data class ClosedUserGroup(
        val name: String? = null
    ) : Serializable

    data class DisplayedPrice(
        val currency: String? = null,
        val total: Double? = null
    ) : Serializable

    data class Passenger(
        val count: Int? = null,
        val passengerType: String? = null
    ) : Serializable

    /**
     * A slice holds its own segments, but its origin, destination and date are stored apart from
     * theirs, and nothing here checks that they agree.
     */
    data class Slice(
        val date: String? = null,
        val destination: String? = null,
        val origin: String? = null,
        val segments: List<Segment> = emptyList()
    ) : Serializable

    data class Segment(
        val bookingCode: String? = null,
        val cabin: String? = null,
        val date: String? = null,
        val destination: String? = null,
        val fareBasis: String? = null,
        val flightNumber: String? = null,
        val origin: String? = null
    ) : Serializable

    data class SpecialDiscount(
        val discountType: String? = null,
        val type: String? = null
    ) : Serializable
}
