/*
 * Data classes that model a baggage tracking availability request: a reference plus slices, where
 * each slice holds segments that nest departure and arrival airports, flight numbers and cabin
 * booking class.
 */
package com.quanorex.android.data.dto.baggageTracking

data class BaggageTrackingAvailabilityRequestDTO(
    val reference: String,
    val slices: List<SliceBaggageTrackingAvailabilityDTO>,
) {
    data class SliceBaggageTrackingAvailabilityDTO(
        val sliceId: String,
        val segments: List<SegmentSliceDTO>,
    )

    data class SegmentSliceDTO(
        val id: String,
        val departure: AirportSliceDTO,
        val arrival: AirportSliceDTO,
        val flight: FlightSliceDTO,
        val cabin: CabinSliceDTO,
    )

    data class AirportSliceDTO(
        val code: String,
        val scheduledDateTime: String,
    )

    data class FlightSliceDTO(
        val marketingCarrierCode: String,
        val operationalCarrierCode: String,
        val marketingFlightNumber: String,
        val operationalFlightNumber: String,
        val aircraft: String?,
    )

    data class CabinSliceDTO(
        val bookingClass: String,
    )
}
