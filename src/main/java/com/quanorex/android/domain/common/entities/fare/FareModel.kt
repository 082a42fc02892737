/*
 * Gives one read-only view over two kinds of fare response, a regular one and a redemption one, so
 * callers can read passengers, flight summaries, order items and metadata without checking which
 * kind they hold. Each subclass computes every property from its wrapped response on each read, so
 * values are rebuilt on every access. Flight summaries and order items gather data from all
 * offers, while single values such as the offer ID and on-hold options come from the first offer
 * only. The redemption variant returns null for on-hold options, discounts and warnings.
 */
package com.quanorex.android.domain.common.entities.fare

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import java.time.LocalDate

sealed class FareModel {
    /**
     * These are nullable so that each subclass can narrow a property to non-null or return null
     * when its response has no such data.
     */
    abstract val passenger: List<PassengerType>?
    abstract val flightInfo: List<FlightInfo>?
    abstract val orderOfferItemRequests: List<OrderRequest.OrderOfferItemRequest>?
    abstract val onHoldOption: List<OnHoldOptionModel>?
    abstract val discountsApplied: List<FareResponseModel.DiscountModel>?
    abstract val familyCondition: List<FareFamilyConditionModel>?
    abstract val responseId: String?
    abstract val arrivalDateForBirthDate: LocalDate?
    abstract val currency: Currency?
    abstract val offerId: String?
    abstract val warnings: List<Warning>?

    data class Fare(val fare: FareResponseModel) : FareModel() {
        override val passenger: List<PassengerType>
            get() = fare.passengers.map { it.passengerType }
        // Each slice becomes one FlightInfo. The origin is the first segment's departure airport
        // and the destination is the last segment's arrival airport, so a slice A→B→C gives A and
        // C. first() and last() throw if a slice has no segments.
        override val flightInfo: List<FlightInfo>
            get() = fare.offers.flatMap { it.slices }.map {
                FlightInfo(
                    it.departureDateTime,
                    it.arrivalDateTime,
                    it.segments.first().departure.airport.code,
                    it.segments.last().arrival.airport.code,
                    it.stopsNumber,
                    it.segments
                )
            }
        // Builds one request per offer item across all offers and keeps that item's passenger IDs.
        override val orderOfferItemRequests: List<OrderRequest.OrderOfferItemRequest>
            get() = fare.offers.flatMap { it.offerItems }.map {
                OrderRequest.OrderOfferItemRequest(offerItemId = it.offerItemId, it.passengerIds)
            }
        // A missing first offer and an empty list both become null, so callers never get an empty
        // list here.
        override val onHoldOption: List<OnHoldOptionModel>?
            get() = fare.offers.firstOrNull()?.onHoldOptions?.takeUnless { it.isEmpty() }
        // Falls back to an empty list when there is no first offer or it has no discounts.
        override val discountsApplied: List<FareResponseModel.DiscountModel>
            get() = fare.offers.firstOrNull()?.specialDiscountsApplied ?: listOf()
        override val familyCondition: List<FareFamilyConditionModel>?
            get() = fare.fareFamilyConditions
        override val responseId: String
            get() = fare.responseId
        override val arrivalDateForBirthDate: LocalDate?
            get() = fare.getArrivalDateForBirthDate()?.toLocalDate()
        override val currency: Currency?
            get() = fare.contextMetadata.currencies.firstOrNull()
        // Returns an empty string when there are no offers.
        override val offerId: String
            get() = fare.offers.firstOrNull()?.offerId ?: ""
        override val warnings: List<Warning>?
            get() = fare.warnings
    }

    data class RedemptionFare(val redemptionFare: RedemptionFareResponseModel) : FareModel() {
        override val flightInfo: List<FlightInfo>
            get() = redemptionFare.offers.flatMap { it.slices }.map {
                FlightInfo(
                    it.departureDateTime,
                    it.arrivalDateTime,
                    it.segments.first().departure.airport.code,
                    it.segments.last().arrival.airport.code,
                    it.stopsNumber,
                    it.segments
                )
            }
        override val passenger: List<PassengerType>
            get() = redemptionFare.passengers.map { it.passengerTypeEnum }
        override val orderOfferItemRequests
            get() = redemptionFare.offers.flatMap { it.offerItems }.map {
                OrderRequest.OrderOfferItemRequest(offerItemId = it.offerItemId, it.passengerIds)
            }
        /**
         * Redemption responses supply no on-hold options, discounts or warnings here, so these
         * getters always return null.
         */
        override val onHoldOption: List<OnHoldOptionModel>? get() = null
        override val discountsApplied: List<FareResponseModel.DiscountModel>? get() = null
        override val familyCondition: List<FareFamilyConditionModel>?
            get() = redemptionFare.fareFamilyConditions
        override val responseId: String?
            get() = redemptionFare.responseId
        override val arrivalDateForBirthDate: LocalDate?
            get() = redemptionFare.arrivalDateForBirthDate?.toLocalDate()
        override val currency: Currency?
            get() = redemptionFare.contextMetadata.currencies.firstOrNull()
        override val offerId: String
            get() = redemptionFare.offers.firstOrNull()?.offerId ?: ""
        override val warnings: List<Warning>? get() = null
    }
}
