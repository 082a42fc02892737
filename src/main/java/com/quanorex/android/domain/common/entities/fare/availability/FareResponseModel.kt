/*
 * Models the result of a fare search as a tree of read-only data classes: the response holds
 * offers and passengers, each offer holds slices, and each slice holds segments, prices and
 * discounts. The response's three helpers read only the first offer and walk down that chain with
 * safe calls, so an empty list at any level gives null or an empty list instead of an exception.
 * Every class implements Serializable so the whole tree can be passed as one object. Java
 * serialization only succeeds if every referenced type from other packages is serializable too.
 */
package com.quanorex.android.domain.common.entities.fare.availability

import com.quanorex.android.domain.common.entities.common.Advice
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.common.SegmentModel
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.fare.StopModel
import java.io.Serializable
import java.time.LocalDateTime

/**
 * compensationInfo defaults to null so callers may omit it; warnings has no default and must
 * always be supplied, even as an empty list.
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
    val advices: List<Advice>,
    val compensationInfo: CompensationInfo? = null,
    val warnings: List<Warning>
) : Serializable {

    /**
     * Reads the cabin of the first segment of the first slice of the first offer. Each firstOrNull
     * stops the chain with null when offers, slices or segments is empty, so callers must handle
     * null.
     */
    fun getFareFamilyCabin(): String? = offers.firstOrNull()
        ?.slices?.firstOrNull()
        ?.segments?.firstOrNull()
        ?.cabin?.fareFamily

    /**
     * Chooses the arrival that ends the trip. With two or more slices, such as an outbound and a
     * return, the last slice's arrival is used; with one slice, that slice's arrival is used. With
     * no offers or no slices it returns null.
     */
    fun getArrivalDateForBirthDate(): LocalDateTime? {
        val offer = offers.firstOrNull() ?: return null
        return if (offer.slices.size > 1) offer.slices.lastOrNull()?.arrivalDateTime
        else offer.slices.firstOrNull()?.arrivalDateTime
    }

    /**
     * Only the first offer's plain onHoldOptions are returned; onHoldOptionsIfUserIsLogged is not
     * read here. With no offers, orEmpty turns the null into an empty list.
     */
    fun getOnHoldOptions(): List<OnHoldOptionModel> = offers.firstOrNull()?.onHoldOptions.orEmpty()

    data class ReferenceCityModel(
        val code: String,
        val countryCode: String,
        val description: String
    ) : Serializable

    data class FarePassengerModel(
        val passengerId: String,
        val passengerType: PassengerType,
        val firstName: String,
        val surname: String,
        val frequentFlyerInfo: String
    ) : Serializable {
        /**
         * Adds a space only when both parts are present. Examples: "A" and "B" give "A B"; "A" and
         * "" give "A"; "" and "B" give "B" because first stays empty; both empty give "". Names
         * are not trimmed.
         */
        fun fullName(): String {
            val first = if (firstName.isEmpty()) firstName else "$firstName "
            return if (surname.isEmpty()) firstName else first + surname
        }
    }

    /**
     * Satisfies SegmentModel through the overridden properties and adds fare-specific data such as
     * cabin, providerId and the secure flight flags.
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
        override val stop: StopModel?,
        val cabin: CabinModel,
        val providerId: String,
        val ticketDesignator: String,
        val accrualQuote: String,
        val delayInformation: String,
        val secureFlightInformed: Boolean,
        val secureFlight: Boolean,
        val warnings: List<Warning>
    ) : Serializable, SegmentModel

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
        val destination: String,
    ) : Serializable {
        /**
         * Builds the origin label from the first segment's departure as the city description, a
         * space, then the airport code in parentheses. For example, city Lima and code LIM give
         * "Lima (LIM)".
         */
        fun getSliceOriginForTitle(): String {
            val firstSegment = segments.firstOrNull()
            val departureCity = firstSegment?.departure?.city?.description
            val departureAirport = firstSegment?.departure?.airport?.code
            return "${departureCity?.plus(" ")}${departureAirport?.let { "($it)" }}"
        }

        /**
         * Mirrors the origin label but reads the arrival of the last segment, so a slice with
         * connections shows its final stop. The local variables are named departure but hold
         * arrival values.
         */
        fun getSliceDestinationForTitle(): String {
            val firstSegment = segments.lastOrNull()
            val departureCity = firstSegment?.arrival?.city?.description
            val departureAirport = firstSegment?.arrival?.airport?.code
            return "${departureCity?.plus(" ")}${departureAirport?.let { "($it)" }}"
        }

        /**
         * Joins both labels with a middle dot, for example "Lima (LIM) · Quito (UIO)".
         */
        fun getOriginDestinationTitle(): String =
            "${getSliceOriginForTitle()} · ${getSliceDestinationForTitle()}"

    }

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
    ) : Serializable

    /**
     * Links to segments by id through segmentIds rather than holding segment objects, so any
     * lookup must match those ids against segment ids.
     */
    data class FareComponentModel (
        val remarks: String,
        val segmentIds: List<String>,
        val details: List<ComponentDetailModel>,
        val privateFareInformationWebResponse: List<PrivateFareInformationWebResponse>
    ) : Serializable

    /**
     * nonrefundable and isRefundable are stored as separate flags; nothing in this class keeps
     * them consistent, so readers must pick which one to trust.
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

    data class PerPassengerDiscountModel(
        val discount: Double,
        val passengerType: String,
        val numberOfPassengers: Int
    ) : Serializable

    /**
     * perPassengerDiscounts breaks the discount down by passenger type; nothing here checks that
     * the entries add up to totalDiscount.
     */
    data class CashAviosPossibilityModel(
        val totalDiscount: Double,
        val currency: String,
        val aviosRequired: Int,
        val offerAvailable: Boolean,
        val perPassengerDiscounts: List<PerPassengerDiscountModel>
    ) : Serializable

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

    data class DiscountModel(
        val type: String,
        val discountType: String,
        val description: String,
        val percentDiscount: Double,
        val totalDiscount: Double,
        val corporateCodes: String,
        val partner: PartnerModel,
    ) : Serializable {
        /**
         * Each partner check needs two things: type must equal PARTNER_TYPE, and partnerId must
         * equal its own companion constant. A matching id under any other type returns false. The
         * string comparisons are exact and case-sensitive.
         */
        fun dumboApplied() = type == PARTNER_TYPE && partner.partnerId == SANTANDER_ID
        fun universityApplied() = type == PARTNER_TYPE && partner.partnerId == UNIVERSITY_ID
        fun iberiaCardsApplied() = type == PARTNER_TYPE && partner.partnerId == IBERIA_CARDS_ID

        fun isResident(): Boolean = type == RESIDENT
        fun isLargeFamily(): Boolean = type == LARGE_FAMILY
        /**
         * True for either of the two non-partner type codes above; partner discounts never count
         * here.
         */
        fun hasResidentOrFamilyDiscount(): Boolean = isResident() || isLargeFamily()

        data class PartnerModel(
            val partnerId: String,
            val productId: String
        ) : Serializable

        /**
         * These codes are compared with == against type and partnerId, so stored values must match
         * them exactly, including case.
         */
        companion object {
            const val SANTANDER_ID = "SAN"
            const val UNIVERSITY_ID = "SUN"
            const val IBERIA_CARDS_ID = "IBC"
            const val PARTNER_TYPE = "PARTNER"
            const val RESIDENT = "RES"
            const val LARGE_FAMILY = "LGF"
        }
    }

    data class AccrualQuoteModel(
        val redemptionPoints: Int,
        val qualificationPoints: Int
    ) : Serializable

    data class FareOfferItemsModel(
        val offerItemId: String,
        val passengerIds: List<String>,
        val price: Price,
        val originCurrencyPrice: Price,
        val detailedTaxes: List<DetailedTaxModel>,
        val fareCalculation: String,
        val fareComponents: List<FareComponentModel>,
    ) : Serializable

    data class PriceSpecialDiscount(
        val totalDiscount: Double,
        val total: Double
    ) : Serializable

    /**
     * Keeps the resident and largeFamily amounts next to total; the class does not enforce that
     * total equals their sum.
     */
    data class SlicePriceSpecialDiscountModel(
        val resident: Double,
        val largeFamily: Double,
        val total: Double
    ) : Serializable

    data class DetailedPriceModel(
        val fare: Double,
        val currency: String,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPriceModel>,
        val commission: Double
    ) : Serializable

    data class SegmentPriceModel(
        val price: Price,
        val originCurrencyPrice: Price,
        val fareCode: String,
        val segmentsIds: List<String>,
        val ticketDesignator: String,
        val endorsement: String
    ) : Serializable

    /**
     * checkedBagAllowances reuses CarryOnBaggageAllowanceModel, so both allowance lists share one
     * shape. compensationInfo exists both here and on the response, and the two are independent
     * fields.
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
        val discountsApplied: DiscountsAppliedModel?,
        val compensationInfo: CompensationInfo? = null
    ) : Serializable

    /**
     * originalPrice and originalOfferItems keep the pre-discount figures alongside the discounts,
     * so a price before and after discount can both be shown.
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

    data class CompensationInfo(
        val totalCompensation: Double,
        val totalCost: Double,
        val currency: String,
        val fareChangesCompensation: List<FareChangesCompensation>,
        val fareChangesCost: List<FareChangesCost>,
        val fareChanges: List<FareChanges>,
        val emds: List<Emds>
    ) : Serializable {
        /**
         * Both flags are computed from the totals when an object is built, and copy rebuilds them.
         * Because they are not constructor parameters, equals and toString ignore them. A zero or
         * negative total gives false; for example, totalCost 0.0 means pendingPayment is false.
         */
        val hasCompensation = totalCompensation > 0
        val pendingPayment = totalCost > 0
    }

    /**
     * Has the same fields as FareChangesCost but is a separate type, so compensation lines and
     * cost lines cannot be mixed in one list.
     */
    data class FareChangesCompensation(
        val passengerType: String,
        val unitPrice: Double,
        val quantity: Int,
        val total: Double,
        val ticketNumbers: List<String>
    ) : Serializable

    data class FareChangesCost(
        val passengerType: String,
        val unitPrice: Double,
        val quantity: Int,
        val total: Double,
        val ticketNumbers: List<String>
    ) : Serializable

    /**
     * Each entry applies to the passengers in passengerIds. totalCost is stored as given and is
     * not derived from reIssue, penalty or compensation.
     */
    data class FareChanges(
        val totalCost: Double,
        val compensation: Double,
        val reIssue: Double,
        val penalty: Double,
        val passengerIds: List<String>
    ) : Serializable

    /**
     * items and tickets are separate lists. EmdItem holds emdNumbers and EmdTicket holds a single
     * emdNumber, so the two relate only through matching numbers.
     */
    data class Emds(
        val type: String,
        val items: List<EmdItem>,
        val tickets: List<EmdTicket>
    ) : Serializable

    /**
     * total is stored, not computed, and is never checked against unitPrice times quantity. For
     * example, quantity 2 at unitPrice 30.0 would be expected to carry total 60.0.
     */
    data class EmdItem(
        val sliceId: String,
        val concept: String,
        val unitPrice: Double,
        val quantity: Int,
        val total: Double,
        val emdNumbers: List<String>
    ) : Serializable

    /**
     * Holds one document number with its amount, the value an EmdItem refers to through
     * emdNumbers.
     */
    data class EmdTicket(
        val emdNumber: String,
        val total: Double
    ) : Serializable
}
