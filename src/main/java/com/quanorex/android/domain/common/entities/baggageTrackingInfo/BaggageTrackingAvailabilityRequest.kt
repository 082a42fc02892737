/*
 * Nests a baggage-tracking availability request as data classes: a reference holds slices, each
 * slice holds segments, and each segment pairs departure and arrival airports with flight
 * identifiers and a booking class.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

import java.time.LocalDateTime

data class BaggageTrackingAvailabilityRequest(
    val reference: String,
    val slices: List<SliceBaggageTrackingAvailability>,
) {
    data class SliceBaggageTrackingAvailability(
        val sliceId: String,
        val segments: List<SegmentSliceBaggageTrackingAvailability>,
    )

    data class SegmentSliceBaggageTrackingAvailability(
        val id: String,
        val departure: AirportSegmentSlice,
        val arrival: AirportSegmentSlice,
        val flight: FlightSegmentSlice,
        val cabin: CabinSegmentSlice,
    )

    data class AirportSegmentSlice(
        val code: String,
        val scheduledDateTime: LocalDateTime?,
    )

    data class FlightSegmentSlice(
        val marketingCarrierCode: String,
        val operationalCarrierCode: String,
        val marketingFlightNumber: String,
        val operationalFlightNumber: String,
        val aircraft: String?,
    )

    data class CabinSegmentSlice(
        val bookingClass: String,
    )
}
