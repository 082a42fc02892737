/*
 * Holds what an itinerary summary screen needs as a closed choice of one-way or round-trip, both
 * sharing availability, offer, slice and multi-passenger data through the sealed base.
 */
package com.quanorex.android.features.booking.features.booking

import com.quanorex.android.domain.common.entities.availability.AvailabilityResult

sealed class SummaryItineraryScreenModel(
    open val availabilityResult: AvailabilityResult,
    open val offerId: String,
    open val sliceId: String,
    open val isMultiPax: Boolean,
) {
    /**
     * Redeclaring the base properties in the constructor makes them part of this data class's
     * equals, hashCode and copy.
     */
    data class OneWayModel(
        override val availabilityResult: AvailabilityResult,
        override val offerId: String,
        override val sliceId: String,
        override val isMultiPax: Boolean,
    ) : SummaryItineraryScreenModel(
        availabilityResult = availabilityResult,
        offerId = offerId,
        sliceId = sliceId,
        isMultiPax = isMultiPax
    )

    /**
     * Only this variant carries a second slice id, so callers must match on it to reach the return
     * slice.
     */
    data class RoundTripModel(
        override val availabilityResult: AvailabilityResult,
        override val offerId: String,
        override val sliceId: String,
        override val isMultiPax: Boolean,
        val returnSliceId: String,
    ) : SummaryItineraryScreenModel(
        availabilityResult = availabilityResult,
        offerId = offerId,
        sliceId = sliceId,
        isMultiPax = isMultiPax
    )
}
