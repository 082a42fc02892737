/*
 * Holds the shape of a summary-calculation request as nested, immutable data classes with no logic
 * of their own. The root carries a currency code, one flight made of discounts and slices of
 * segments, and a list of passengers. Each passenger has per-slice fares and ancillaries.
 */
package com.quanorex.android.data.dto.points

data class SummaryCalculationRequestDTO(
    val currency: CurrencyDTO?,
    val flight: FlightDTO?,
    val passengers: List<PassengerDTO>?,


    ) {

    data class CurrencyDTO(
        val code: String?,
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

    /**
     * fareProduct is the only non-nullable property in the whole request, so a segment cannot be
     * built without it. bookingClass and bookingCabin reuse CarrierDTO and so carry just a code.
     */
    data class SegmentDTO(
        val id: String?,
        val operatingCarrier: CarrierDTO?,
        val marketingCarrier: CarrierDTO?,
        val schedule: ScheduleDTO?,
        val bookingClass: CarrierDTO?,
        val bookingCabin: CarrierDTO?,
        val fareProduct: String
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
        val memberIdentifier: String?,
        val flight: PassengerFlightDTO?,
        val ancillaries: List<AncillaryDTO>?
    )

    data class PassengerFlightDTO(
        val slices: List<PassengerSliceDTO>?
    )

    data class PassengerSliceDTO(
        val id: String?,
        val fare: Double?,
        val totalFare: Double?
    )

    /**
     * Amounts can appear at ancillary, slice and segment level, and nothing here ties the three
     * together or sums them.
     */
    data class AncillaryDTO(
        val type: String?,
        val subType: String?,
        val amounts: List<AmountDTO>?,
        val slices: List<AncillarySliceDTO>?
    )

    data class AncillarySliceDTO(
        val id: String?,
        val amounts: List<AmountDTO>?,
        val segments: List<AncillarySegmentDTO>?
    )

    data class AncillarySegmentDTO(
        val id: String?,
        val amounts: List<AmountDTO>?
    )

    /**
     * Both fields are nullable, and no total of fare times quantity is computed here.
     */
    data class AmountDTO(
        val fare: Double?,
        val quantity: Int?
    )
}
