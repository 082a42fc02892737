/*
 * Holds the booking summary screen's state as one immutable value: trip and passenger flags,
 * availability and offer identifiers, the chosen slices and a nullable availability result.
 */
package com.quanorex.android.presentation.screens.booking.models

import com.quanorex.android.domain.common.entities.availability.AvailabilityResult

data class SummaryScreenModel(
    val oneWayFlightRequested: Boolean,
    val isReturnTrip: Boolean,
    val isMultiPax: Boolean,
    val availabilityId: String,
    val cheapestOfferId: String,
    val selectedDepartureSlice: SelectedSlice?,
    val selectedReturnSlice: SelectedSlice? = null,
    val availabilityResult: AvailabilityResult?
) {
    /**
     * Names a chosen slice by two string identifiers, and data-class equality compares both of
     * them.
     */
    data class SelectedSlice(val originDestinationId: String, val sliceId: String)
}
