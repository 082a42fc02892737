/*
 * Holds immutable data about a flight for points: a currency code, flight-wide info made of slices
 * of segments, and a per-passenger list of fares by slice.
 */
package com.quanorex.android.domain.common.entities.points

import java.time.LocalDateTime

data class FlightInfoForPoints(
    val currencyCode: String,
    val flightInfo: FlightInfo,
    val passengers: List<PassengerInfo>
) {
    data class PassengerInfo(
        val id: String,
        val flight: PassengerFlight
    )

    data class PassengerFlight(
        val slices: List<PassengerSlice>
    )

    /**
     * fare may be null while totalFare is always set.
     */
    data class PassengerSlice(
        val fare: Double?,
        val id: String,
        val totalFare: Double
    )

    data class FlightSlice(
        val id: String,
        val segments: List<SegmentInfo>
    )

    /**
     * fare is a String here, unlike the Double fares on passenger slices.
     */
    data class SegmentInfo(
        val bookingCabinCode: String,
        val bookingClassCode: String,
        val id: String,
        val operatingCarrierCode: String,
        val marketingCarrierCode: String,
        val schedule: Schedule,
        val fare: String
    )

    data class Schedule(
        val departureAirportCode: String,
        val arrivalAirportCode: String,
        val departureDate: LocalDateTime
    )

    /**
     * yq and discounts may be null, which differs from zero or an empty list.
     */
    data class FlightInfo(
        val yq: Double?,
        val discounts: List<Discount>?,
        val slices: List<FlightSlice>
    )

    /**
     * Every field is nullable, so a discount may carry a percent, a total, both or neither.
     */
    data class Discount(
        val type: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?
    )
}
