/*
 * Models an availability response as two parallel trees: an itinerary tree of origin-destinations,
 * slices and segments holding places and times, and an offer tree that names those same entries by
 * id strings instead of embedding them. A consumer pairs an offer with its schedule by matching
 * originDestinationId, sliceId and segmentId across the two trees. No type here checks that such
 * matches exist.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import java.time.LocalDateTime

data class AirShuttleFlyNowResponseDTO(
    val offers: List<AirShuttleFlyNowResponseDTO.OfferDTO>,
    val originDestinations: List<AirShuttleFlyNowResponseDTO.OriginDestinationDTO>,
    val responseId: String
) {
    data class CityDTO(
        val code: String,
        val description: String,
        val countryCode: String
    )

    data class OriginDestinationDTO(
        val originDestinationId: String,
        val origin: String,
        val destination: String,
        val originCity: AirShuttleFlyNowResponseDTO.CityDTO,
        val destinationCity: AirShuttleFlyNowResponseDTO.CityDTO,
        val slices: List<AirShuttleFlyNowResponseDTO.SliceDTO>
    )

    data class SliceDTO(
        val sliceId: String,
        val arrivalDateTime: LocalDateTime,
        val departureDateTime: LocalDateTime,
        val segments: List<AirShuttleFlyNowResponseDTO.SegmentDTO>
    )

    /**
     * flight is nullable, so code that reads a segment must handle a segment with no flight
     * details.
     */
    data class SegmentDTO(
        val segmentId: String,
        val departure: AvailabilityResponseDTO.AirportDTO,
        val arrival: AvailabilityResponseDTO.AirportDTO,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val flight: AvailabilityResponseDTO.FlightDTO?
    )

    /**
     * timeLimits stays an unparsed string, unlike the LocalDateTime fields of the itinerary tree.
     */
    data class OfferDTO(
        val offerId: String,
        val offerItems: List<AirShuttleFlyNowResponseDTO.OfferItemDTO>,
        val originDestinations: List<AirShuttleFlyNowResponseDTO.OfferOriginDestinationDTO>,
        val timeLimits: String
    )

    data class OfferItemDTO(
        val offerItemId: String,
        val passengerIds: List<String>?
    )

    data class OfferOriginDestinationDTO(
        val originDestinationId: String,
        val applicableSlices: List<AirShuttleFlyNowResponseDTO.ApplicableSlicesDTO>
    )

    data class ApplicableSlicesDTO(
        val sliceId: String,
        val segments: List<AirShuttleFlyNowResponseDTO.SliceSegmentReferenceDTO>
    )

    /**
     * Carries one offer's seat count and fare data for a segment. bookingClass may be null, while
     * rbd is non-null.
     */
    data class SliceSegmentReferenceDTO(
        val segmentId: String,
        val remainingSeats: Int,
        val fareFamily: String,
        val bookingClass: String?,
        val rbd: String,
        val cabinDescription: String
    )
}
