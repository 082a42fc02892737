/*
 * Describes a points request as a tree of immutable data classes: a currency code, a flight split
 * into slices of segments with discounts and a yq amount, and passengers carrying per-slice fares
 * and ancillaries. Every field is nullable and nothing here holds logic, so any part can be left
 * out when building an instance.
 */
package com.quanorex.android.data.dto.points

data class GetPointsRequestDTO(
    val currency: CurrencyDTO?,
    val flight: FlightDTO?,
    val passengers: List<PassengerDTO>?
) {

    data class CurrencyDTO(
        val code: String?
    )

    /**
     * Reused by ancillaries, their slices and their segments, so each level can hold its own list
     * of fare and quantity pairs.
     */
    data class AmountDTO(
        val fare: Double?,
        val quantity: Int?
    )

    data class AncillaryDTO(
        val type: String?,
        val subType: String?,
        val amounts: List<AmountDTO>?,
        val slices: List<AncillarySliceDTO>?
    )

    data class AncillarySegmentDTO(
        val id: String?,
        val amounts: List<AmountDTO>?
    )

    data class AncillarySliceDTO(
        val id: String?,
        val amounts: List<AmountDTO>?,
        val segments: List<AncillarySegmentDTO>?
    )

    data class FlightDTO(
        val yq: Double?,
        val discounts: List<DiscountDTO>?,
        val slices: List<SliceDTO>?
    )

    data class DiscountDTO(
        val type: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?
    )

    data class SliceDTO(
        val id: String?,
        val segments: List<SegmentDTO>?
    )

    data class SegmentDTO(
        val id: String?,
        val operatingCarrier: CarrierDTO?,
        val marketingCarrier: CarrierDTO?,
        val schedule: ScheduleDTO?,
        val bookingClass: CarrierDTO?,
        val bookingCabin: CarrierDTO?,
        val fareProduct: String?
    )

    data class CarrierDTO(
        val code: String?
    )

    data class ScheduleDTO(
        val departureAirportCode: String?,
        val arrivalAirportCode: String?,
        val departureDate: String?
    )

    data class PassengerDTO(
        val id: String?,
        val flight: PassengerFlightDTO?,
        val ancillaries: List<AncillaryDTO>?
    )

    data class PassengerFlightDTO(
        val slices: List<PassengerSliceDTO>?
    )

    /**
     * Holds fares per passenger, whereas SliceDTO holds segments.
     */
    data class PassengerSliceDTO(
        val id: String?,
        val fare: Double?,
        val totalFare: Double?
    )
}
