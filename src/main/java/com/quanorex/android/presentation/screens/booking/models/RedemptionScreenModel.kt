/*
 * Holds one redemption search's data: the requested availability, its calendar and redemption
 * availability results, and an optional fare request.
 */
package com.quanorex.android.presentation.screens.booking.models

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest

/**
 * oneWayFlightRequested has no default and must be set, while isReturnTrip defaults to false and
 * fareRequest to null, so both of those may be omitted.
 */
data class RedemptionScreenModel(
    val oneWayFlightRequested: Boolean,
	val isReturnTrip: Boolean = false,
    val request: Availability?,
    val calendar: RedemptionCalendarResponseModel?,
    val redemptionAvailability: RedemptionAvailabilityModel?,
    val fareRequest: RedemptionFareRequest? = null
)
