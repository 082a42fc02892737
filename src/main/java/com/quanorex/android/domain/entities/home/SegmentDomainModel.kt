/*
 * Holds one flight segment as an immutable value: its endpoints, local and UTC times, marketing
 * and operating flight numbers and carriers, status, and the passengers on it.
 */
package com.quanorex.android.domain.entities.home

import com.quanorex.android.domain.common.entities.home.CarrierDomainModel
import com.quanorex.android.domain.entities.common.Seat
import java.time.LocalDateTime

/**
 * Data-class equality compares all 18 properties, including the passengers list; duration, times
 * and check-in status may be null, but flight numbers and carriers may not.
 */
data class SegmentDomainModel(
    val id: String,
    val origin: AirportFlightInfoDomainModel,
    val destination: AirportFlightInfoDomainModel,
    val duration: Long?,
    val departureDateTime: LocalDateTime?,
    val departureUtcDateTime: LocalDateTime?,
    val arrivalDateTime: LocalDateTime?,
    val arrivalUtcDateTime: LocalDateTime?,
    val marketingFlightNumber: String,
    val marketingCarrier: CarrierDomainModel,
    val operationalFlightNumber: String,
    val operationalCarrier: CarrierDomainModel,
    val status: SegmentStatusDomainModel,
    val checkinStatus: CheckinStatusDomainModel?,
    val flown: Boolean,
    val hoursUntilFlight: Long,
    val passengers: List<Passenger>,
    val hasBaggageTracking: Boolean
) {
    /**
     * A passenger may have no seat, since seat is nullable.
     */
    data class Passenger(
        val passengerId: String,
        val name: String,
        val surname: String,
        val seat: Seat?
    )
}
