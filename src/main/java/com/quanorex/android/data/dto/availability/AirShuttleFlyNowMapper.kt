/*
 * Converts fly-now availability requests from domain objects into request DTOs, and flattens an
 * availability response into a list of bookable segments. Request mapping is a direct field copy:
 * the open variant sends only origin and destination per slice, while the close variant adds a
 * date per slice and passenger counts. Response mapping runs in two passes. It first gathers
 * offer, origin-destination and seat data for each applicable slice into private lite records. It
 * then looks up each slice in the response's top-level origin-destinations to fill in cities,
 * times and flight details.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityRequestDTO
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowClose
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowOpen
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.common.entities.common.Carrier

object AirShuttleFlyNowMapper {

    fun fromDomain(airShuttleFlyNow: AirShuttleFlyNowOpen) = AirShuttleFlyNowOpenRequestDTO(
        flowId = airShuttleFlyNow.flowId,
        slices = airShuttleFlyNow.slices.map {
            AirShuttleFlyNowOpenRequestDTO.SliceDTO(
                origin = it.originCode,
                destination = it.destinationCode
            )
        },
        marketCode = airShuttleFlyNow.marketCode,
        preferredCabin = airShuttleFlyNow.preferredCabin
    )

    /**
     * Slice fields are passed by position, so their order must match the SliceDTO constructor;
     * passenger type is sent as the type's name.
     */
    fun fromDomain(airShuttleFlyNow: AirShuttleFlyNowClose) = AirShuttleFlyNowCloseRequestDTO(
        slices = airShuttleFlyNow.slices.map {
            AirShuttleFlyNowCloseRequestDTO.SliceDTO(
                it.originCode,
                it.destinationCode,
                it.date
            )
        },
        passengers = airShuttleFlyNow.passengers.map {
            AvailabilityRequestDTO.PassengerRequestDTO(
                passengerType = it.type.name,
                count = it.count
            )
        },
        marketCode = airShuttleFlyNow.marketCode,
        preferredCabin = airShuttleFlyNow.preferredCabin
    )

    /**
     * Throws NoSuchElementException if an applicable slice or a top-level slice has no segments,
     * or if a slice id from an offer appears in no top-level origin-destination.
     */
    fun toDomain(airShuttleFlyNowResponse: AirShuttleFlyNowResponseDTO): AirShuttleFlyNowResult {
        // Holds one entry per applicable slice of each offer, in response order. A slice
        // referenced by two offers yields two entries, so the result can hold two segments with
        // the same id but different offer ids.
        val sliceFlyNowLite = arrayListOf<AirShuttleFlyNowSliceLite>()
        airShuttleFlyNowResponse.offers.forEach { offerDTO ->
            offerDTO.originDestinations.forEach { originDestinationDTO ->
                originDestinationDTO.applicableSlices.forEach { applicableSliceDTO ->
                    // add() always returns true, so only the first segment of each slice is taken
                    applicableSliceDTO.segments.first { segmentDTO ->
                        sliceFlyNowLite.add(
                            AirShuttleFlyNowSliceLite(
                                offersId = offerDTO.offerItems.map { it.offerItemId },
                                originDestinationsId = originDestinationDTO.originDestinationId,
                                sliceId = applicableSliceDTO.sliceId,
                                remainingSeats = segmentDTO.remainingSeats,
                            )
                        )
                    }
                }
            }
        }
        // The seat count comes from the offer's applicable slice, while flight, city and time data
        // come from the matching top-level slice.
        val departures = arrayListOf<AirShuttleFlyNowResult.Segment>()
        sliceFlyNowLite.forEach { sliceLite ->
            val originDestinationDTO = airShuttleFlyNowResponse.originDestinations.first { od ->
                od.slices.any { it.sliceId == sliceLite.sliceId }
            }
            // Missing flight or carrier data becomes empty strings rather than null, and both id
            // and sliceId carry the slice id.
            originDestinationDTO.slices.first { it.sliceId == sliceLite.sliceId }.let { sliceDTO ->
                // add() always returns true, so only the first segment of the slice is taken
                sliceDTO.segments.first { segmentDTO ->
                    departures.add(
                        AirShuttleFlyNowResult.Segment(
                            id = sliceDTO.sliceId,
                            offerId = sliceLite.offersId,
                            originDestinationsId = sliceLite.originDestinationsId,
                            sliceId = sliceDTO.sliceId,
                            segmentId = segmentDTO.segmentId,
                            departureCityDescription = originDestinationDTO.originCity.description,
                            departureCityCode = originDestinationDTO.originCity.code,
                            departureDateTime = sliceDTO.departureDateTime,
                            arrivalCityDescription = originDestinationDTO.destinationCity.description,
                            arrivalCityCode = originDestinationDTO.destinationCity.code,
                            arrivalDateTime = sliceDTO.arrivalDateTime,
                            operationalFlightNumber = segmentDTO.flight?.operationalFlightNumber ?: "",
                            operationalDisclosure = segmentDTO.flight?.operationalDisclosure ?: "",
                            carrier = Carrier(
                                code = segmentDTO.flight?.operationalCarrier?.code ?: "",
                                name = segmentDTO.flight?.operationalCarrier?.name ?: ""
                            ),
                            remainingSeats = sliceLite.remainingSeats
                        )
                    )
                }
            }
        }
        return AirShuttleFlyNowResult(
            responseId = airShuttleFlyNowResponse.responseId,
            segments = departures
        )
    }

    /**
     * Joins an offer's item ids with the origin-destination and slice it applies to, plus the
     * seats left on that slice's first segment.
     */
    private data class AirShuttleFlyNowSliceLite(
        val offersId: List<String>,
        val originDestinationsId: String,
        val sliceId: String,
        val remainingSeats: Int,
    )

}
