package com.quanorex.android.data.dto.points

import com.quanorex.android.domain.common.entities.points.AviosItem
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PassengerPoints
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryCalculationResponseDTO(
    val currency: CurrencyDTO?,
    val flight: FlightDTO?,
    val passengers: List<PassengerDTO>?,
    val totalMonetaryAmount: List<MonetaryAmountDTO>,
) : DomainMappeable<FlightPointsSummary> {

    override fun toDomain(): FlightPointsSummary = FlightPointsSummary(
        passengersPoints = passengers?.map {
            // Only the first entry whose currency code is exactly "AVIOS" counts, and toInt
            // truncates, so 1250.9 becomes 1250. A missing list, entry or amount gives 0. The
            // tier-point lookup on the next line follows the same rules.
            val avios = it.flight?.monetaryAmount?.firstOrNull { it.currency?.code == "AVIOS" }?.amount?.toInt() ?: 0
            val elite = it.flight?.monetaryAmount?.firstOrNull { it.currency?.code == "TIER_POINTS" }?.amount?.toInt() ?: 0

            val aviosItems = mutableListOf<AviosItem>()
            // The fare item is added before any ancillary items, so it always comes first in the
            // list.
            aviosItems.add(AviosItem("FARE", avios, elite))
            it.ancillaries?.forEach { ancillaryDTO ->
                val aAvios = ancillaryDTO.monetaryAmount?.firstOrNull { it.currency?.code == "AVIOS" }?.amount?.toInt() ?: 0
                val aElite = ancillaryDTO.monetaryAmount?.firstOrNull { it.currency?.code == "TIER_POINTS" }?.amount?.toInt() ?: 0
                // A null ancillary type becomes an empty label.
                aviosItems.add(AviosItem(ancillaryDTO.type ?: "", aAvios, aElite))
            }

            // Items whose avios and tier amounts are both zero or negative are dropped, so an
            // ancillary with 0 and 0 disappears. A passenger left with no items is then removed,
            // and a null passengers list yields an empty list.
            PassengerPoints(
                id = it.id ?: "",
                aviosItems = aviosItems.filter { ((it.eliteAmount > 0) || (it.aviosAmount > 0)) }
            )

        }?.filter { it.aviosItems.isNotEmpty() }
            ?: listOf(),
        totalPointsToEarned = totalMonetaryAmount.map {
            // The amount is truncated to Int, and a null amount becomes 0.
            MonetaryAmount(
                amount = it.amount?.toInt() ?: 0,
                // Unknown currency codes fall back to AVIOS
                code = try {
                    // valueOf needs an exact, case-sensitive constant name. A null code becomes an
                    // empty string, which throws and takes the AVIOS fallback.
                    PointType.valueOf(it.currency?.code ?: "")
                } catch (e: IllegalArgumentException) {
                    PointType.AVIOS
                },
            )
        },
    )

    data class PassengerDTO(
        val id: String?,
        val flight: PassengerFlightDTO?,
        val ancillaries: List<AncillaryDTO>?,
    )

    /**
     * This monetaryAmount list supplies the passenger's FARE item.
     */
    data class PassengerFlightDTO(
        val slices: List<PassengerSliceDTO>?,
        val monetaryAmount: List<MonetaryAmountDTO>?,
    )

    /**
     * The type labels the AviosItem, and monetaryAmount supplies its points.
     */
    data class AncillaryDTO(
        val type: String?,
        val subType: String?,
        val slices: List<AncillarySliceDTO>?,
        val monetaryAmount: List<MonetaryAmountDTO>?,
    )

    data class AncillarySliceDTO(
        val id: String?,
        val segments: List<AncillarySegmentDTO>?,
        val monetaryAmount: List<MonetaryAmountDTO>?,
    )

    data class AncillarySegmentDTO(
        val id: String?,
        val amounts: List<AmountDTO>?,
    )

    data class AmountDTO(
        val fare: Double?,
        val quantity: Int?,
    )

    data class PassengerSliceDTO(
        val id: String?,
        val fare: Double?,
        val totalFare: Double?,
        val monetaryAmount: List<MonetaryAmountDTO>?,
    )

    data class FlightDTO(
        val discounts: List<DiscountDTO>?,
        val slices: List<SliceDTO>?,
    )

    data class SliceDTO(
        val id: String?,
        val segments: List<SegmentDTO>?,
    )

    data class SegmentDTO(
        val id: String?,
        val operatingCarrier: CarrierDTO?,
        val marketingCarrier: CarrierDTO?,
        val schedule: ScheduleDTO?,
        val bookingClass: CarrierDTO?,
        val bookingCabin: CarrierDTO?,
    )

    data class ScheduleDTO(
        val departureAirportCode: String?,
        val arrivalAirportCode: String?,
        val departureDate: String?,
    )

    data class DiscountDTO(
        val type: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
    )

    data class CurrencyDTO(
        val code: String?,
    )

    data class CarrierDTO(
        val code: String?,
    )
}
