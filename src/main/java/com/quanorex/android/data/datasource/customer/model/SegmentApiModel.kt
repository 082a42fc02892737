/*
 * Holds one flight segment as an immutable, serializable data class, with its passengers and
 * baggage-tracking flags nested inside it.
 */
package com.quanorex.android.data.datasource.customer.model

import com.quanorex.android.common.common.helpers.ShortTimeDateFormat
import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Every property is nullable, so callers must handle missing values. Departure and arrival each
 * have a local time tagged with ShortTimeDateFormat and a separate UTC time.
 */
data class SegmentApiModel(
    val segmentId: String?,
    val origin: AirportFlightInfoApiModel?,
    val destination: AirportFlightInfoApiModel?,
    val duration: Long?,
    @ShortTimeDateFormat
    val departureDateTime: LocalDateTime?,
    val departureUtcDateTime: LocalDateTime?,
    @ShortTimeDateFormat
    val arrivalDateTime: LocalDateTime?,
    val arrivalUtcDateTime: LocalDateTime?,
    val marketingFlightNumber: String?,
    val marketingCarrier: CarrierApiModel?,
    val operationalFlightNumber: String?,
    val operationalCarrier: CarrierApiModel?,
    val status: SegmentStatusApiModel?,
    val checkinStatus: CheckinStatusApiModel?,
    val flown: Boolean?,
    val hoursUntilFlight: Long?,
    val passengers: List<Passenger>?,
    val baggageTrackingInfo: BaggageTrackingAvailabilityDTO?,
) : Serializable {
    /**
     * Also Serializable, because Java serialization of a segment writes out each passenger it
     * holds.
     */
    data class Passenger(
        val passengerId: String?,
        val name: String?,
        val surname: String?,
        val seat: SeatDTO?
    ) : Serializable

    /**
     * The two flags are separate nullable Booleans, so null is a third state that is not the same
     * as false.
     */
    data class BaggageTrackingAvailabilityDTO(
        val available: Boolean?,
        val trackingAvailable: Boolean?
    ) : Serializable
}
