/*
 * Immutable record of one flight leg: dates and places are plain strings, and carrierLogo holds a
 * drawable resource id.
 */
package com.quanorex.android.common.state

import androidx.annotation.DrawableRes

data class FlightSegment(
    val date: String,
    val departureDate: String,
    val departureCity: String,
    val arrivalDate: String,
    val arrivalCity: String,
    val carrier: String,
    @DrawableRes val carrierLogo: Int,
    val flightNumber: String,
    val gate: String,
    val terminal: String
)
