package com.quanorex.android.data.dto.baggageTracking

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityRequest
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse

/**
 * A stateless singleton, so both conversions can be called from anywhere in the module without
 * setup.
 */
internal object BaggageTrackingAvailabilityMapper {

    /**
     * The shape is kept one-to-one: each slice becomes one slice DTO and each segment one segment
     * DTO, in the same order. An empty slices or segments list gives an empty list in the DTO.
     */
    fun toDTO(data: BaggageTrackingAvailabilityRequest): BaggageTrackingAvailabilityRequestDTO {
        return with(data) {
            BaggageTrackingAvailabilityRequestDTO(
                reference = reference,
                slices = slices.map {
                    // Departure and arrival times both use the year-month-day dash pattern with
                    // hour and minute. A null scheduledDateTime becomes an empty string through
                    // orEmpty, so the DTO time field is never null. Flight and cabin fields are
                    // copied unchanged.
                    BaggageTrackingAvailabilityRequestDTO.SliceBaggageTrackingAvailabilityDTO(
                        sliceId = it.sliceId,
                        segments = it.segments.map { segment ->
                            BaggageTrackingAvailabilityRequestDTO.SegmentSliceDTO(
                                id = segment.id,
                                departure = BaggageTrackingAvailabilityRequestDTO.AirportSliceDTO(
                                    code = segment.departure.code,
                                    scheduledDateTime = segment.departure.scheduledDateTime?.toSelectedFormat(
                                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                                    ).orEmpty()
                                ),
                                arrival = BaggageTrackingAvailabilityRequestDTO.AirportSliceDTO(
                                    code = segment.arrival.code,
                                    scheduledDateTime = segment.arrival.scheduledDateTime?.toSelectedFormat(
                                        DateExtension.DateTimeFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE
                                    ).orEmpty()
                                ),
                                flight = BaggageTrackingAvailabilityRequestDTO.FlightSliceDTO(
                                    marketingCarrierCode = segment.flight.marketingCarrierCode,
                                    operationalCarrierCode = segment.flight.operationalCarrierCode,
                                    marketingFlightNumber = segment.flight.marketingFlightNumber,
                                    operationalFlightNumber = segment.flight.operationalFlightNumber,
                                    aircraft = segment.flight.aircraft,
                                ),
                                cabin = BaggageTrackingAvailabilityRequestDTO.CabinSliceDTO(
                                    bookingClass = segment.cabin.bookingClass
                                )
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * A null order gives an empty reference and an empty slices list, and a null sliceId gives an
     * empty string. Each flag is true only when baggageTracking is present and its flag is exactly
     * true. For example, available = null or a missing baggageTracking both give availability =
     * false.
     */
    fun toDomain(dto: BaggageTrackingAvailabilityResponseDTO): BaggageTrackingAvailabilityResponse {
        val orderBaggageTracking = with(dto) {
            BaggageTrackingAvailabilityResponse.OrderBaggageTracking(
                reference = order?.reference.orEmpty(),
                slices = order?.slices?.map { slice ->
                    BaggageTrackingAvailabilityResponse.SliceAvailability(
                        sliceId = slice.sliceId.orEmpty(),
                        baggageTracking = BaggageTrackingAvailabilityResponse.BaggageTracking(
                            availability = slice.baggageTracking?.available == true,
                            trackingAvailability = slice.baggageTracking?.trackingAvailable == true,
                        )
                    )
                }.orEmpty()
            )
        }

        // The order result is wrapped as the single field of the response entity.
        return BaggageTrackingAvailabilityResponse(orderBaggageTracking)
    }
}
