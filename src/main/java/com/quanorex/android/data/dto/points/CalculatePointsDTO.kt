package com.quanorex.android.data.dto.points

import com.quanorex.android.domain.common.entities.points.AviosItem
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PassengerPoints
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.core.DomainMappeable

data class CalculatePointsDTO(
    val currency: CurrencyDTO?,
    val flight: FlightDTO,
    val passengers: List<SummaryCalculationResponseDTO.PassengerDTO>?,
    val totalMonetaryAmount: List<MonetaryAmountDTO>
) : DomainMappeable<PointsEarnedForBooking> {


    data class FlightDTO(
        val yq: Double?,
        val discounts: List<DiscountDTO>?,
        val slices: List<SliceDTO>?
    )

    data class CurrencyDTO(
        val code: String?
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
        val bookingCabin: CarrierDTO?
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
        val bookingSummary: BookingSummaryDTO?,
        val flight: PassengerFlightDTO?
    )

    data class BookingSummaryDTO(
        val bookingDate: String?,
        val tickets: List<TicketDTO>?
    )

    data class TicketDTO(
        val ticketingCarrier: CarrierDTO?,
        val number: String?,
        val issuanceDate: String?
    )

    data class PassengerFlightDTO(
        val slices: List<PassengerSliceDTO>?,
        val monetaryAmount: List<MonetaryAmountDTO>?
    )

    data class PassengerSliceDTO(
        val id: String?,
        val fare: Double?,
        val totalFare: Double?,
        val monetaryAmount: List<MonetaryAmountDTO>?
    )

    /**
     * Each passenger gets one FARE item plus one item per ancillary. Each item carries the AVIOS
     * and TIER_POINTS amounts for that entry. A null passenger list yields an empty list.
     */
    override fun toDomain(): PointsEarnedForBooking {
        val passengerPoints = passengers?.map { passenger ->
            val items = mutableListOf<AviosItem>()
            
            // 1. Fare item (from the passenger's flight amounts)
            val fareAvios = passenger.flight?.monetaryAmount?.find { it.currency?.code == "AVIOS" }?.amount?.toInt() ?: 0
            val fareTier = passenger.flight?.monetaryAmount?.find { it.currency?.code == "TIER_POINTS" }?.amount?.toInt() ?: 0
            // The FARE item is always added here but can still be removed by the zero filter
            // below.
            items.add(AviosItem("FARE", fareAvios, fareTier))

            // 2. Ancillary Items
            passenger.ancillaries?.forEach { ancillary ->
                val avios = ancillary.monetaryAmount?.find { it.currency?.code == "AVIOS" }?.amount?.toInt() ?: 0
                val tier = ancillary.monetaryAmount?.find { it.currency?.code == "TIER_POINTS" }?.amount?.toInt() ?: 0
                // An ancillary with a null type gets an empty-string type.
                items.add(AviosItem(ancillary.type ?: "", avios, tier))
            }

            // Items with both amounts at zero are dropped. For example, a fare of 0/0 with one
            // ancillary of 500/0 keeps only the ancillary item.
            PassengerPoints(
                passenger.id ?: "",
                items.filter { it.aviosAmount > 0 || it.eliteAmount > 0 }
            )
        }?.filter { it.aviosItems.isNotEmpty() } ?: emptyList()

        // Totals map one-to-one and keep the response order.
        val totalAmount = totalMonetaryAmount.map { dto ->
            MonetaryAmount(
                dto.amount?.toInt() ?: 0,
                try {
                    // valueOf only accepts an exact PointType constant name. A null code becomes
                    // an empty string, which throws and is caught below.
                    PointType.valueOf(dto.currency?.code ?: "")
                } catch (e: IllegalArgumentException) {
                    // Any unmatched code is reported as AVIOS instead of failing the whole
                    // mapping.
                    PointType.AVIOS // Fallback
                }
            )
        }

        return PointsEarnedForBooking(
            passengerPoints,
            totalAmount
        )
    }
}
