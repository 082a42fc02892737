/*
 * Immutable header data for a trip slice, whose arrow points up unless told otherwise.
 */
package com.quanorex.booking.common.logic

import com.quanorex.booking.summary.logic.models.SliceType

data class BookingTripInfoViewModel constructor(
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val type: SliceType,
    val shouldShowSummary: Boolean,
    val arrowUp: Boolean = true
)
