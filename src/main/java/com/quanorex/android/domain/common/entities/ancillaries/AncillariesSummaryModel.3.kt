/*
 * Holds an immutable, serializable snapshot of an ancillaries purchase summary: segment groups,
 * purchased items, a nullable price breakdown and the pay-button state. Items share the
 * SummaryItem interface, so callers can pick out seats and meals by type whatever the concrete
 * class.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import java.io.Serializable
import java.time.LocalDateTime

data class AncillariesSummaryModel(
    val segmentsDetails: List<List<AncillariesSummarySegment>>,
    val ancillaries: List<SummaryItem>,
    val seatChange: Boolean,
    val currency: String,
    val flightsSummaryDetails: FlightDetails,
    val voucherDiscount: VoucherDiscount?,
    val total: Double?,
    val duty: Double?,
    val security: Double?,
    val tax: Double?,
    val initialAmount: Double?,
    val isPayButtonEnabled: Boolean,
) : Serializable {
    data class FlightDetails(
        val passengersType: String,
        val totalNumberPassengers: Int,
        val isRoundTrip: Boolean
    ) : Serializable

    data class AncillariesSummarySegment(
        val departureDate: LocalDateTime,
        val arrivalDate: LocalDateTime,
        val utcDepartureDate: LocalDateTime,
        val utcArrivalDate: LocalDateTime,
        val departureAirport: String,
        val arrivalAirport: String,
        val id: String,
        val operatingFlight: AncillariesSummaryFlight?,
        val marketingFlight: AncillariesSummaryFlight?,
    ): Serializable

    /**
     * The interface is not Serializable. Serializing the model works only if every element of
     * ancillaries is Serializable, which both implementations here are.
     */
    interface SummaryItem {
        val type: AncillaryType
        val total: Double?

        fun isSeatItem(): Boolean = type == AncillaryType.SEAT
        fun isMeal(): Boolean = type == AncillaryType.SPECIAL_MEALS
    }

    data class PassengerPrice(
        val amount: Double,
        val id: String
    ) : Serializable

    data class SummaryItemAllianzFusion(
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val externalCode: String?,
        val productName: String?,
        val individualPrices: List<PassengerPrice>,
        val contractNumber: String?
    ) : SummaryItem, Serializable

    data class SummaryGenericItem(
        override val type: AncillaryType,
        override val total: Double?,
        val currency: String?,
    ) : SummaryItem, Serializable
}
