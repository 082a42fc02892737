/*
 * Models a fare availability response as immutable data classes nested under FareResponseModel,
 * running from offers down to slices, segments, offer items, fare components and discounts. Parts
 * refer to each other by string ids such as passengerIds, segmentIds and offerItemId, not by
 * object references, so consumers must match ids to resolve them. Every class implements
 * Serializable so the whole tree can be serialized together. The only logic is in
 * FarePassengerModel, which maps its type string to PassengerType, and DiscountModel, which
 * classifies a discount from its type code and partner id.
 */
package com.quanorex.android.domain.entities.fare.availability

import com.quanorex.android.domain.entities.common.Advice
import com.quanorex.android.domain.entities.common.CabinModel
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.DetailedTaxModel
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.entities.common.SegmentEventModel
import com.quanorex.android.domain.entities.common.SegmentModel
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Root of the response; with Java serialization every field's runtime type must also be
 * Serializable, so the imported common types (Price, ContextMetadata, Advice and the rest) must be
 * too, or serializing the tree throws NotSerializableException.
 */
data class FareResponseModel(
    val responseId: String,
    val offers: List<FareOfferModel>,
    val passengers: List<FarePassengerModel>,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val relatedContent: List<RelatedContentPair>,
    val flightsOfTheHouse: Boolean,
    val providerDisplayName: String,
    val advices: List<Advice>
) : Serializable {

    /**
     * One offer; only priceSpecialDiscount and discountsApplied may be null. Carry-on and checked
     * allowances share CarryOnBaggageAllowanceModel, and offerExpiration and paymentTimeLimit are
     * kept as raw strings with no parsing here.
     */
    data class FareOfferModel(
        val offerId: String,
        val price: Price,
        val priceSpecialDiscount: PriceSpecialDiscount?,
        val slices: List<FareSliceModel>,
        val offerExpiration: String,
        val paymentTimeLimit: String,
        val onHoldOptions: List<OnHoldOptionModel>,
        val onHoldOptionsIfUserIsLogged: List<OnHoldOptionModel>,
        val cashAviosPossibilities: List<CashAviosPossibilityModel>,
        val carryOnBaggageAllowances: List<CarryOnBaggageAllowanceModel>,
        val checkedBagAllowances: List<CarryOnBaggageAllowanceModel>,
        val specialDiscountsApplied: List<DiscountModel>,
        val accrualQuote: AccrualQuoteModel,
        val offerItems: List<FareOfferItemsModel>,
        val type: String,
        val flightRatio: String,
        val isUpsellingOffer: Boolean,
        val discountsApplied: DiscountsAppliedModel?
    ) : Serializable

    /**
     * Holds two integer point counts; FareSegmentModel.accrualQuote is a plain String, not this
     * type.
     */
    data class AccrualQuoteModel(
        val redemptionPoints: Int,
        val qualificationPoints: Int
    ) : Serializable

    /**
     * Links to segments through segmentIds; totalQuantity sits beside per-piece entries that carry
     * their own quantities, and nothing here checks that they add up.
     */
    data class CarryOnBaggageAllowanceModel(
        val totalQuantity: Int,
        val segmentIds: List<String>,
        val pieceAllowances: List<PieceAllowanceModel>
    ) : Serializable

    data class PieceAllowanceModel(
        val totalQuantity: Int,
        val commercialName: String,
        val descriptions: List<String>,
        val type: String,
        val subcode: String
    ) : Serializable

    /**
     * Prices one group of passengers, whose passengerIds match FarePassengerModel.passengerId, in
     * both the display price and originCurrencyPrice.
     */
    data class FareOfferItemsModel(
        val offerItemId: String,
        val passengerIds: List<String>,
        val price: Price,
        val originCurrencyPrice: Price,
        val detailedTaxes: List<DetailedTaxModel>,
        val fareCalculation: String,
        val fareComponents: List<FareComponentModel>
    ) : Serializable

    /**
     * Ties fare details and private fare data to the segments listed in segmentIds.
     */
    data class FareComponentModel(
        val remarks: String,
        val segmentIds: List<String>,
        val details: List<ComponentDetailModel>,
        val privateFareInformationWebResponse: List<PrivateFareInformationWebResponse>
    ) : Serializable

    /**
     * Its segmentReferences play the same role as segmentIds elsewhere.
     */
    data class PrivateFareInformationWebResponse(
        val segmentReferences: List<String>,
        val productName: String,
        val subProductName: String,
        val fareCode: String,
        val fareBasisCode: String,
        val accountCode: String,
        val tourBoxcode: String,
        val fareBoxText: String,
        val accountCodeAmadeus: String
    ): Serializable

    /**
     * nonrefundable and isRefundable, and the fee indicators beside isChangeable, are separate
     * fields; nothing here derives one from another.
     */
    data class ComponentDetailModel(
        val type: String,
        val application: String,
        val nonrefundable: Boolean,
        val cancelFeeInd: Boolean,
        val changeFeeInd: Boolean,
        val isRefundable: Boolean,
        val isChangeable: Boolean
    ) : Serializable

    /**
     * One cash-and-points option: aviosRequired points buy totalDiscount in currency, broken down
     * by passenger type.
     */
    data class CashAviosPossibilityModel(
        val totalDiscount: Double,
        val currency: String,
        val aviosRequired: Int,
        val offerAvailable: Boolean,
        val perPassengerDiscounts: List<PerPassengerDiscountModel>
    ) : Serializable

    /**
     * passengerType stays a raw string here, not mapped to PassengerType as FarePassengerModel
     * does.
     */
    data class PerPassengerDiscountModel(
        val discount: Double,
        val passengerType: String,
        val numberOfPassengers: Int
    ) : Serializable

    /**
     * Per-passenger fare breakdown of a slice, reached through FareSliceModel.detailedPrices.
     */
    data class DetailedPriceModel(
        val fare: Double,
        val currency: String,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPriceModel>,
        val commission: Double
    ) : Serializable

    /**
     * Note the field spelling segmentsIds, which differs from segmentIds on other classes.
     */
    data class SegmentPriceModel(
        val price: Price,
        val originCurrencyPrice: Price,
        val fareCode: String,
        val segmentsIds: List<String>,
        val ticketDesignator: String,
        val endorsement: String
    ) : Serializable

    /**
     * Offer-level special discount; the slice-level form below splits it into resident and
     * large-family parts.
     */
    data class PriceSpecialDiscount(
        val totalDiscount: Double,
        val total: Double
    ) : Serializable

    data class SlicePriceSpecialDiscountModel(
        val resident: Double,
        val largeFamily: Double,
        val total: Double
    ) : Serializable

    /**
     * One direction of travel, with origin and destination codes; the date-times are
     * LocalDateTime, so they carry no zone or offset.
     */
    data class FareSliceModel(
        val sliceId: String,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val duration: Int,
        val stopsNumber: Int,
        val price: Price,
        val priceSpecialDiscount: SlicePriceSpecialDiscountModel?,
        val detailedPrices: List<DetailedPriceModel>,
        val segments: List<FareSegmentModel>,
        val overnight: Boolean,
        val origin: String,
        val destination: String
    ) : Serializable

    /**
     * Overrides the SegmentModel properties so code written against SegmentModel can take fare
     * segments; the fields after waitingTime are specific to fares.
     */
    data class FareSegmentModel(
        override val segmentId: String,
        override val departure: SegmentEventModel,
        override val arrival: SegmentEventModel,
        override val flight: FlightModel,
        override val departureDateTime: LocalDateTime,
        override val arrivalDateTime: LocalDateTime,
        override val overnight: Boolean,
        override val duration: Int,
        override val waitingTime: Int,
        val cabin: CabinModel,
        val providerId: String,
        val ticketDesignator: String,
        val accrualQuote: String,
        val delayInformation: String,
        val stop: String,
        val secureFlightInformed: Boolean,
        val secureFlight: Boolean
    ) : Serializable , SegmentModel

    /**
     * Passenger in the response; offer items refer to it by passengerId.
     */
    data class FarePassengerModel(
        val passengerId: String,
        val passengerType: String,
        val firstName: String,
        val surname: String,
        val frequentFlyerInfo: String
    ) : Serializable {
        // Unknown passenger types fall back to ADULT
        fun getPassengerType(): PassengerType {
            // Matching is exact and case-sensitive: "CHILD" gives CHILD, but "child" or "SENIOR"
            // falls through to else.
            return when (this.passengerType) {
                "ADULT" -> PassengerType.ADULT
                "CHILD" -> PassengerType.CHILD
                "INFANT" -> PassengerType.INFANT
                else -> PassengerType.ADULT
            }
        }
    }

    data class ReferenceCityModel(
        val code: String,
        val countryCode: String,
        val description: String
    ) : Serializable

    /**
     * Keeps the price and offer items as they were before discounts, with the list of discounts
     * and their total.
     */
    data class DiscountsAppliedModel(
        val originalPrice: Price,
        val discounts: List<DiscountModel>,
        val originalOfferItems: List<OriginalOfferModel>,
        val totalDiscount: Double
    ) : Serializable

    data class OriginalOfferModel(
        val offerItemId: String,
        val passengerIds: List<String>,
        val price: Price,
        val fareComponents: List<ComponentDetailModel>,
        val surcharges: String
    ) : Serializable

    /**
     * Classifies a discount from type, and from partner.partnerId for partner discounts; partner
     * is non-null, so the partner checks read partnerId without a null check.
     */
    data class DiscountModel(
        val type: String,
        val discountType: String,
        val description: String,
        val percentDiscount: Double,
        val totalDiscount: Double,
        val corporateCodes: String,
        val partner: PartnerModel
    ) : Serializable {
        /**
         * Codes compared against type and partner.partnerId by the checks below.
         */
        companion object {
            const val LARGE_FAMILY = "LGF"
            const val RESIDENT = "RES"
            const val PARTNER_TYPE = "PARTNER"
            const val SANTANDER_ID = "SAN"
            const val UNIVERSITY_ID = "SUN"
            const val IBERIA_CARDS_ID = "IBC"
        }

        fun isResident(): Boolean {
            return type == RESIDENT
        }

        fun isLargeFamily(): Boolean {
            return type == LARGE_FAMILY
        }

        /**
         * True for either kind, e.g. type RESIDENT gives true and type PARTNER_TYPE gives false.
         */
        fun hasResidentOrFamilyDiscount(): Boolean {
            return isResident() || isLargeFamily()
        }

        /**
         * Both conditions must hold: a matching partnerId under any type other than PARTNER_TYPE
         * returns false.
         */
        fun iberiaCardsApplied(): Boolean {
            return type == PARTNER_TYPE && partner.partnerId == IBERIA_CARDS_ID
        }

        fun universityApplied(): Boolean {
            return type == PARTNER_TYPE && partner.partnerId == UNIVERSITY_ID
        }

        /**
         * Same two-part test as the other partner checks, against a different partner id constant.
         */
        fun dumboApplied(): Boolean {
            return type == PARTNER_TYPE && partner.partnerId == SANTANDER_ID
        }

        /**
         * Identifies the partner; only partnerId is read by the checks above.
         */
        data class PartnerModel(
            val partnerId: String,
            val productId: String
        ) : Serializable
    }
}
