/*
 * Holds one flight segment in the data layer: its endpoints, local and UTC times, marketing and
 * operating flights, status, and the passengers booked on it.
 */
package com.quanorex.android.data.datasource.customer.model

import com.quanorex.android.domain.common.entities.common.Seat
import java.time.LocalDateTime

/**
 * Date-times, duration and check-in status are nullable, while flown, hoursUntilFlight and both
 * baggage flags always hold a value.
 */
data class SegmentDataModel(
    val id: String,
    val origin: AirportFlightInfoDataModel,
    val destination: AirportFlightInfoDataModel,
    val duration: Long?,
    val departureDateTime: LocalDateTime?,
    val departureUtcDateTime: LocalDateTime?,
    val arrivalDateTime: LocalDateTime?,
    val arrivalUtcDateTime: LocalDateTime?,
    val marketingFlightNumber: String,
    val marketingCarrier: CarrierDataModel,
    val operationalFlightNumber: String,
    val operationalCarrier: CarrierDataModel,
    val status: SegmentStatusDataModel,
    val checkinStatus: CheckinStatusDataModel?,
    val flown: Boolean,
    val hoursUntilFlight: Long,
    val passengers: List<Passenger>,
    val baggageTrackingInfoAvailable: Boolean,
    val baggageTrackingInfoAvailableTracking: Boolean
) {
    /**
     * Every field is nullable, so a passenger may lack an id, name or seat.
     */
    data class Passenger(
        val passengerId: String?,
        val name: String?,
        val surname: String?,
        val seat: Seat?
    )
}
