/*
 * Holds the inputs for a points summary of a booked flight as immutable nested data classes: one
 * currency code, flight-wide pricing with optional discounts and slices of segments, and each
 * passenger's slice fares and ancillaries. Nothing here computes anything; equality, hashing and
 * copy come from the data classes.
 */
package com.quanorex.android.domain.common.entities.points

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import java.time.LocalDateTime

data class FlightInfoForSummaryPoints(
    val currencyCode: String,
    val flightInfo: FlightInfo,
    val passengers: List<PassengerInfo>
) {

    /**
     * All three fields are nullable, so a flight may arrive with no yq value, no discounts or no
     * slices, and readers must handle each being absent.
     */
    data class FlightInfo(
        val yq: Double?,
        val discounts: List<Discount>?,
        val slices: List<FlightSlice>?
    )

    data class Discount(
        val type: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?
    )

    data class FlightSlice(
        val id: String,
        val segments: List<SegmentInfo>
    )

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

    data class PassengerInfo(
        val id: String,
        val memberIdentifier: String?,
        val flight: PassengerFlight,
        val ancillaries: List<AncillaryInfo>
    )

    data class PassengerFlight(
        val slices: List<PassengerSlice>
    )

    data class PassengerSlice(
        val fare: Double,
        val id: String,
        val totalFare: Double
    )

    /**
     * Amounts may appear on the ancillary itself, on each slice or on each segment; every level is
     * optional and is null when omitted.
     */
    data class AncillaryInfo(
        val slices: List<AncillarySliceInfo>,
        val type: AncillaryType,
        val subType: String?,
        val amounts: List<AncillaryAmount>? = null
    )

    data class AncillarySliceInfo(
        val id: String,
        val amounts: List<AncillaryAmount>? = null,
        val segments: List<AncillarySegmentInfo>
    )

    data class AncillarySegmentInfo(
        val amounts: List<AncillaryAmount>? = null,
        val id: String
    )

    /**
     * The quantity is kept separate from the fare rather than folded into it.
     */
    data class AncillaryAmount(
        val fare: Double,
        val quantity: Int
    )
}
