/*
 * Records what the user picked for one slice: the availability line, the chosen offers, the fare
 * family, the price text and the origin-destination id.
 */
package com.quanorex.booking.availability.logic.models

import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Offer

data class UserSelectedAvailability(
    val searchSelectionType: SliceType,
    val availabilityLine: AvailabilityLine,
    val selectedOffers: List<Offer>,
    val selectedFareFamily: FareFamilyCondition,
    val price: String,
    val originDestinationId: String
) {

    /**
     * Computed on each read from the first segment's departure code, with an empty string when
     * that code is null.
     */
    val departure: String
        get() = availabilityLine.slice.segments.first().departure.code ?: ""

    /**
     * Taken from the last segment's arrival, so a slice with several segments gives the end point
     * of the whole journey.
     */
    val arrival: String
        get() = availabilityLine.slice.segments.last().arrival.code ?: ""

}
