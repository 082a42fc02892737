/*
 * Holds the result of a redemption fare search as one tree of immutable data classes: offers, fare
 * family conditions, passengers, advices, context metadata and related content. Every nested class
 * implements Serializable, so the whole tree can be serialized in one piece. Each offer groups its
 * priced items, its slices (each a list of segments), promotion data, redemption options priced in
 * cash and points, and applied special discounts. The slice and segment classes also implement the
 * common SliceModel and SegmentModel interfaces, so code written against those interfaces can read
 * redemption results. Both computed properties look only at the first offer and return null when
 * there are no offers.
 */
package com.quanorex.android.domain.common.entities.fare.redemption

import com.quanorex.android.domain.common.entities.common.Advice
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.PassengerModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.fare.StopModel

import java.io.Serializable
import java.time.LocalDateTime

data class RedemptionFareResponseModel(
    val responseId: String,
    val offers: List<OfferModel>,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val passengers: List<PassengerModel>,
    val advices: List<Advice>,
    val contextMetadata: ContextMetadata,
    val relatedContent: List<RelatedContentPair>
) : Serializable {

    /**
     * Computed on each read, not stored. With two or more slices it takes the last slice's
     * arrival, otherwise the first one's. For example, a round trip whose slices arrive on the
     * 10th and the 17th yields the 17th. It is null when offers is empty or the first offer has no
     * slices.
     */
    val arrivalDateForBirthDate: LocalDateTime?
        get() = offers.firstOrNull()?.let { offer ->
            if (offer.slices.size > 1) {
                offer.slices.lastOrNull()?.arrivalDateTime
            } else {
                offer.slices.firstOrNull()?.arrivalDateTime
            }
        }

    /**
     * Returns null, not an empty list, when offers is empty.
     */
    val slicesFromFirstOffer: List<SliceModel>?
        get() = offers.firstOrNull()?.slices

    /**
     * type and flightRatio are plain strings, and no format is checked here.
     */
    data class OfferModel(
        val offerId: String,
        val price: Price,
        val offerItems: List<OfferItemModel>,
        val slices: List<SliceModel>,
        val promotion: PromotionModel,
        val redemptionOptions: List<RedemptionOptionModel>,
        val specialDiscountsApplied: List<SpecialDiscountModel>,
        val type: String,
        val flightRatio: String
    ) : Serializable

    /**
     * passengerIds are plain strings, and nothing here checks them against the passengers list.
     */
    data class OfferItemModel(
        val offerItemId: String,
        val passengerIds: List<String>,
        val price: Price,
        val detailedTaxes: List<DetailedTaxModel>
    ) : Serializable

    /**
     * Because this nested SliceModel shadows the common interface of the same name, the supertype
     * has to be written fully qualified. detailedPrices is List<Any>, so its element type is not
     * checked at compile time.
     */
    data class SliceModel(
        override val sliceId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val duration: Int,
        override val stopsNumber: Int,
        override val overnight: Boolean,
        val segments: List<SegmentModel>,
        val detailedPrices: List<Any>
    ) : Serializable, com.quanorex.android.domain.common.entities.common.SliceModel

    /**
     * The supertype is fully qualified for the same reason. stop defaults to null so callers may
     * omit it, and cabin is the only property the interface does not supply.
     */
    data class SegmentModel(
        val cabin: CabinModel,
        override val segmentId: String,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val departure: SegmentEventModel,
        override val arrival: SegmentEventModel,
        override val flight: FlightModel,
        override val overnight: Boolean,
        override val waitingTime: Int,
        override val duration: Int,
        override val stop: StopModel? = null
    ) : Serializable, com.quanorex.android.domain.common.entities.common.SegmentModel

    data class PromotionModel(
        val promotionDetails: List<PromotionDetailModel>,
        val discountedRedemptionOptions: List<DiscountedRedemptionOptionModel>
    ) : Serializable

    data class PromotionDetailModel(
        val promotionCode: String,
        val promotionDescription: String
    ) : Serializable

    /**
     * Cash and points totals both use Price.
     */
    data class RedemptionOptionModel(
        val optionId: String,
        val totalCash: Price,
        val totalPoints: Price,
        val eligible: Boolean,
        val pricePerPax: List<PricePrePax>,
        val taxes: TaxModel
    ) : Serializable

    /**
     * basePrice and discountedPrice share one shape, so the two can be compared field by field.
     */
    data class DiscountedRedemptionOptionModel(
        val optionId: String,
        val basePrice: DiscountPriceModel,
        val discountedPrice: DiscountPriceModel,
        val eligible: Boolean
    ) : Serializable

    data class CabinModel(
        val rbd: String,
        val bookingCode: String,
        val bookingClass: String,
        val fareFamily: String,
        val fareBasis: String,
        val cabinDescription: String
    ) : Serializable

    data class DiscountPriceModel(
        val totalCash: Price,
        val totalPoints: Price,
        val pricePerPax: List<PricePrePax>
    ) : Serializable

    /**
     * detailedTaxes here is a list of plain strings, unlike the DetailedTaxModel list in
     * OfferItemModel.
     */
    data class TaxModel(
        val price: Price,
        val detailedTaxes: List<String>
    ) : Serializable

    /**
     * corporateCodes is a single String, not a list.
     */
    data class SpecialDiscountModel(
        val type: String,
        val discountType: String,
        val corporateCodes: String
    ) : Serializable
}
