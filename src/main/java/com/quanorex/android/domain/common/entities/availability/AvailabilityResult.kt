/*
 * Models a flight availability search result as a tree of data classes: a result holds a departure
 * and an optional return OriginDestination, each with Slices, each Slice with Offers, each Offer
 * with ordered Segments. The helper methods walk this tree from the first offer, using its first
 * segment for departure data and its last segment for arrival data. Discounts are modelled at
 * several levels, and partner discounts are classified by comparing strings against the private
 * companion constants. Every class declared here implements java.io.Serializable, so the whole
 * tree can go through Java serialization.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.common.SegmentModel
import com.quanorex.android.domain.common.entities.common.SliceModel
import com.quanorex.android.domain.common.entities.fare.StopModel
import com.quanorex.android.domain.common.entities.location.City
import java.io.Serializable
import java.time.LocalDateTime

/**
 * returnOriginDestination is nullable, so callers must handle a result that has only a departure
 * side; applicableOffers ties offer ids to candidate slice ids for each direction.
 */
data class AvailabilityResult(
    var id: String,
    var departureOriginDestination: OriginDestination,
    var returnOriginDestination: OriginDestination?,
    var passengers: List<Passenger>,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditionModel: List<FareFamilyConditionModel>,
    val flightRatio: String,
    val applicableOffers: List<ApplicableOffers>
) : Serializable {

    data class OriginDestination(
        var id: String,
        var origin: City,
        var destination: City,
        var slices: List<Slice>,
        val specialDiscountsApplied: List<SpecialDiscountApplied>
    ) : Serializable

    data class Slice(
        override val sliceId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val duration: Int,
        override val stopsNumber: Int,
        override val overnight: Boolean,
        var offers: List<Offer>,
        var isCompanyFlight: Boolean,
        val cashAvios: Boolean
    ) : SliceModel, Serializable {
        /**
         * Null when there are no offers, the first offer has no segments, or any link down to the
         * code is null. For a first offer with segments X→Y and Y→Z, this returns X's code.
         */
        fun getDepartureAirportCode(): String? {
            return offers.firstOrNull()?.segments?.firstOrNull()?.departure?.airport?.code
        }

        /**
         * Uses the last segment, so for X→Y and Y→Z it returns Z's code.
         */
        fun getArrivalAirportCode(): String? {
            return offers.firstOrNull()?.segments?.lastOrNull()?.arrival?.airport?.code
        }

        /**
         * Unlike the two getters above, missing codes become empty strings and missing segments an
         * empty list, so this never yields nulls. The stop count comes from the slice field, not
         * from counting segments.
         */
        fun getFlightInfo() = FlightInfo(
            departureDateTime, arrivalDateTime,
            offers.firstOrNull()?.segments?.firstOrNull()?.departure?.airport?.code.orEmpty(),
            offers.firstOrNull()?.segments?.lastOrNull()?.arrival?.airport?.code.orEmpty(),
            stopsNumber,
            offers.firstOrNull()?.segments.orEmpty()
        )
    }

    /**
     * stop is nullable, and fareFamily is a var that can be changed after construction.
     */
    data class Segment(
        override val segmentId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val departure: SegmentEventModel,
        override val arrival: SegmentEventModel,
        override val flight: FlightModel,
        override val overnight: Boolean,
        override val waitingTime: Int,
        override val duration: Int,
        override val stop: StopModel?,
        var fareFamily: FareFamilyConditionModel?,
        val remainingSeats: Int
    ) : SegmentModel, Serializable

    /**
     * Besides price, the offer carries tripPrice and perPassengerPrice. The priceDiscountApplied
     * flag is stored separately from perPassengerPriceDiscount, and nothing here keeps the two
     * consistent.
     */
    data class Offer(
        var id: String,
        var timeLimits: String,
        var segments: List<Segment>,
        var price: Price,
        var tripPrice: Price,
        val perPassengerPrice: Price,
        val perPassengerPriceDiscount: PriceDiscount,
        val priceDiscountApplied: Boolean,
        val totalPriceDiscountData: TotalPriceDiscountData?,
        val discountsApplied: DiscountsAppliedModel,
        val specialDiscountsApplied: List<SpecialDiscountApplied>
    ) : Serializable {
        /**
         * Null when the offer has no segments or the first segment has no fare family.
         */
        fun getCommercialCode(): String? {
            return segments.firstOrNull()?.fareFamily?.commercialCode
        }

        /**
         * Reads the operational carrier of the first segment only.
         */
        fun getOperatorCarrier(): String? {
            return segments.firstOrNull()?.flight?.operationalCarrier?.code
        }
    }

    data class Passenger(
        val passengerId: String,
        val passengerType: String
    ) : Serializable

    /**
     * Sealed, so a when over Discount and None can be exhaustive without an else branch.
     */
    sealed class PriceDiscount : Serializable {
        data class Discount(
            val discount: TotalPriceDiscountData
        ) : PriceDiscount()

        data object None : PriceDiscount()
    }

    /**
     * Nothing here checks that the three amounts agree with each other.
     */
    data class TotalPriceDiscountData(
        val totalDiscount: Double,
        val percentDiscount: Double,
        val totalOriginal: Double
    ) : Serializable

    data class Flight(
        var marketingInfo: Carrier,
        var operationalInfo: Carrier,
        var aircraft: Aircraft
    ) : Serializable

    data class Aircraft(
        var code: String,
        var description: String
    ) : Serializable

    data class ApplicableOffers(
        val offerId: String,
        val departureSlicesCandidates: List<SlicesCandidates>,
        val returnSlicesCandidates: List<SlicesCandidates>
    ) : Serializable

    data class SlicesCandidates(
        val sliceId: String,
        val segmentsFareFamily: List<String>,
        val segmentsId: List<String>
    ) : Serializable

    data class SpecialDiscountApplied(
        val type: String,
        val discountType: String,
        val description: String
    ) : Serializable {
        /**
         * Exact, case-sensitive match against CORPORATE_TYPE.
         */
        fun corporateApplied(): Boolean {
            return type == CORPORATE_TYPE
        }
    }

    data class DiscountsAppliedModel(
        val originalPrice: Price? = null,
        val discounts: List<OfferDiscountInfoModel>
    ) : Serializable

    data class OfferDiscountInfoModel(
        val type: String,
        val description: String,
        val percentDiscount: Double,
        val totalDiscount: Double,
        val partner: PartnerModel,
        val userMustFly: Boolean
    ) : Serializable {
        /**
         * All three checks require PARTNER_TYPE and then compare partnerId with a different
         * constant. Because those constants are distinct, at most one of them is true for a given
         * discount.
         */
        fun dumboApplied(): Boolean {
            return type == PARTNER_TYPE && partner.partnerId == SANTANDER_ID
        }

        fun iberiaCardsApplied(): Boolean {
            return type == PARTNER_TYPE && partner.partnerId == IBERIA_CARDS_ID
        }

        fun universityApplied(): Boolean {
            return type == PARTNER_TYPE && partner.partnerId == UNIVERSITY_ID
        }
    }

    data class PartnerModel(
        val partnerId: String,
        val productId: String
    ) : Serializable

    /**
     * The constants are private, but the nested classes above can still read them through the
     * outer class's companion.
     */
    companion object {
        private const val  CORPORATE_TYPE = "CORPORATE"
        private const val PARTNER_TYPE = "PARTNER"
        private const val SANTANDER_ID = "SAN"
        private const val IBERIA_CARDS_ID = "IBC"
        private const val UNIVERSITY_ID = "SUN"
    }
}
