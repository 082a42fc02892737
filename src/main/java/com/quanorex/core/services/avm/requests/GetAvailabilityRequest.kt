/*
 * Holds the body posted for availability searches and has two constructors. The full one takes
 * passengers, special discounts and a closed user group name. The reduced one, used by
 * GetFlyNowAvailabilityRequest, fills those fields with fixed defaults. Every field is read-only
 * and set once at construction.
 */
package com.quanorex.core.services.avm.requests

import com.quanorex.core.services.avm.requests.entities.AvailabilityDiscount
import com.quanorex.core.services.avm.requests.entities.Passenger
import com.quanorex.core.services.avm.requests.entities.RequestSlice

open class GetAvailabilityRequest {
    /**
     * Nullable only because the reduced constructor sets it to null; the full constructor always
     * supplies a list.
     */
    val passengers: List<Passenger>?
    val preferredCabin: String?
    val slices: List<RequestSlice>
    val allowUnavailableFlights: Boolean
    val marketCode: String
    val specialDiscounts: List<AvailabilityDiscount>
    val closedUserGroup: ClosedUserGroup?
    val partnerDiscount: String?

    /** An empty or missing closed user group is sent as no group at all. */
    constructor(passengers: List<Passenger>, preferredCabin: String?, slices: List<RequestSlice>, marketCode: String, allowUnavailableFlights: Boolean, specialDiscounts: List<AvailabilityDiscount>, closedUserGroup: String?, partnerDiscount: String?) {
        this.passengers = passengers
        this.preferredCabin = preferredCabin
        this.slices = slices
        this.marketCode = marketCode
        this.allowUnavailableFlights = allowUnavailableFlights
        this.specialDiscounts = specialDiscounts
        // For example, null or "" gives null and "ABC" gives ClosedUserGroup("ABC"); a blank " "
        // is not empty, so it is kept.
        this.closedUserGroup = closedUserGroup?.takeUnless { it.isEmpty() }?.let { ClosedUserGroup(it) }
        this.partnerDiscount = partnerDiscount
    }

    /** Request without passengers, discounts or closed user group. */
    constructor(preferredCabin: String?, slices: List<RequestSlice>, marketCode: String, partnerDiscount: String?) {
        passengers = null
        this.preferredCabin = preferredCabin
        this.slices = slices
        // The reduced form never asks for unavailable flights.
        allowUnavailableFlights = false
        this.marketCode = marketCode
        specialDiscounts = emptyList()
        closedUserGroup = null
        this.partnerDiscount = partnerDiscount
    }

    /**
     * The closed user group sent with the search, by name.
     */
    class ClosedUserGroup(val name: String)
}
