/*
 * Describes one flight segment for display: dates and times as optional strings, route codes and
 * cities, flight number, carrier and an integer logo, plus status flags.
 */
package com.quanorex.common.viewModels

/**
 * Every Boolean flag defaults to false, but plusDays is nullable without a default, so callers
 * must pass it explicitly, even as null.
 */
data class SegmentInfoViewModel(
    val id: String,
    val flightDate: String?,
    val departureAirportCode: String,
    val departureAirportCity: String,
    val arrivalAirportCode: String,
    val arrivalAirportCity: String,
    val departureTime: String?,
    val arrivalTime: String?,
    val flightNumber: String,
    val company: String,
    val companyLogo: Int,
    val isPast: Boolean = false,
    val isLastPast: Boolean = false,
    val standardFlight: Boolean = false,
    val default: Boolean = false,
    val canceledFlight: Boolean = false,
    val changedFlight: Boolean = false,
    val canceledText: Boolean = false,
    val segmentId: String? = null,
    val plusDays: String?
)
