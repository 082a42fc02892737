/*
 * Immutable value types for an availability search request: slices, passenger groups, and optional
 * filters and discounts, none validated here.
 */
package com.quanorex.android.domain.booking.availability.entities

import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDate

/**
 * Only fields with a declared default may be omitted; closedUserGroup and partnerDiscount are
 * nullable yet must be passed explicitly.
 */
data class ItineraryRequest(
    val slices: List<Slice>,
    val passengers: List<Passenger>,
    val maxStopNumber: Int? = null,
    val preferredCabin: String? = null,
    val marketCode: String,
    val allowUnavailableFlights: Boolean,
    val permittedFareCode: List<String>? = null,
    val specialDiscounts: List<SpecialDiscount>,
    val closedUserGroup: ClosedUserGroup?,
    val partnerDiscount: String?,
    val advanceSearchEngine: List<String>? = null
) {

    /**
     * daysAfter and daysBefore stay null unless given; the City and string fields are independent
     * and unchecked against each other.
     */
    data class Slice(
        val originCity: City,
        val origin: String,
        val destinationCity: City,
        val destination: String,
        val date: LocalDate,
        val daysAfter: Int? = null,
        val daysBefore: Int? = null
    )

    data class Passenger(
        val passengerType: String,
        val count: Int
    )

    data class SpecialDiscount(
        val type: String,
        val discountType: String
    )

    data class ClosedUserGroup(val name: String)
}
