/*
 * Immutable data classes model one fare availability response. FareExtendedDirectModel is the
 * root: it holds offers, passengers, fare family conditions, advices, discounts and warnings. Each
 * Offer nests slices, then segments, then flight and cabin details, plus offer items broken into
 * fare components and taxes. Parts refer to each other only through plain String ids such as
 * passengerIds and segmentIds. No type here checks that those ids match, and the code has no
 * behaviour, shared state or required call order beyond what Kotlin data classes generate.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Observation
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.entities.location.City
import java.time.LocalDateTime

/**
 * Only contextMetadata is nullable at this level, so every other field must be supplied, with an
 * empty list standing for absent data. recommendedOfferId is a bare String, and nothing here
 * checks it against the offerId of any entry in offers.
 */
data class FareExtendedDirectModel(
    val responseId: String,
    val recommendedOfferId: String,
    val offers: List<Offer>,
    val passengers: List<Passenger>,
    val contextMetadata: ContextMetadata?,
    val fareFamilyConditions: List<FareFamilyCondition>,
    val advices: List<Advice>,
    val services: List<Any>,
    val relatedContent: List<RelatedContentPair>,
    val specialDiscountsPossibilities: List<SpecialDiscountPossibility>,
    val warnings: List<Warning>,
)  {

    /**
     * Both discount amounts are Int, so a fractional percentage or total cannot be stored here.
     */
    data class SpecialDiscountPossibility(
        val type: String,
        val discountType: String,
        val description: String,
        val percentDiscount: Int,
        val totalDiscount: Int,
    )

    data class Advice(
        val acknowledgement: Acknowledgment,
        val id: String,
        val message: String
    )

    /**
     * The expiration and payment time limit are kept as raw Strings, not parsed times. price may
     * be null, and the three List<Any> fields carry no element type.
     */
    data class Offer(
        val availableServices: List<Any>,
        val carryOnBaggageAllowances: List<CarryOnBaggageAllowance>,
        val cashAviosPossibilities: List<CashAviosPossibility>,
        val checkedBagAllowances: List<CheckedBagAllowance>,
        val offerExpiration: String,
        val offerId: String,
        val offerItems: List<OfferItem>,
        val onHoldOptions: List<OnHoldOption>,
        val paymentTimeLimit: String,
        val price: Price?,
        val selectedServices: List<Any>,
        val slices: List<Slice>,
        val specialDiscountsApplied: List<Any>
    )

    /**
     * stopsNumber, duration and price are stored values and are not derived from segments, so
     * nothing keeps them consistent with it. The date-times are nullable LocalDateTime, which
     * carries no zone or offset.
     */
    data class Slice(
        val arrivalDateTime: LocalDateTime?,
        val departureDateTime: LocalDateTime?,
        val detailedPrices: List<DetailedPrice>,
        val duration: Int,
        val overnight: Boolean,
        val price: Price?,
        val segments: List<Segment>,
        val sliceId: String,
        val stopsNumber: Int
    )

    /**
     * waitingTime and duration are plain Ints with no range check. A segment keeps its own
     * warnings, separate from the response-level list.
     */
    data class Segment(
        val arrival: SegmentEvent,
        val arrivalDateTime: LocalDateTime?,
        val cabin: Cabin,
        val departure: SegmentEvent,
        val departureDateTime: LocalDateTime?,
        val duration: Int,
        val flight: Flight,
        val id: String,
        val overnight: Boolean,
        val providerId: String,
        val ticketDesignator: String,
        val waitingTime: Int,
        val warnings: List<Warning>
    )

    /**
     * Marketing and operating carrier and flight number are separate, non-null fields. Both must
     * be filled even when they are the same.
     */
    data class Flight(
        val aircraft: Aircraft,
        val marketingCarrier: Carrier,
        val marketingFlightNumber: String,
        val operationalCarrier: Carrier,
        val operationalDisclosure: String,
        val operationalFlightNumber: String
    )

    /**
     * totalQuantity is stored alongside pieceAllowances rather than computed from them. segmentIds
     * tie the allowance to segments only by matching strings.
     */
    data class CheckedBagAllowance(
        val pieceAllowances: List<PieceAllowance>,
        val segmentIds: List<String>,
        val totalQuantity: Int,
    )

    data class
    CarryOnBaggageAllowance(
        val segmentIds: List<String>,
        val totalQuantity: Int,
    )

    data class PieceAllowance(
        val commercialName: String,
        val descriptions: List<String>,
        val totalQuantity: Int,
        val type: String
    )

    /**
     * remainingSeats is an Int with no lower bound enforced. seatDisplays holds a single Seat, not
     * a list.
     */
    data class Cabin(
        val bookingClass: String,
        val bookingCode: String,
        val cabinDescription: String,
        val fareFamily: String,
        val rbd: String,
        val remainingSeats: Int,
        val seatDisplays: Seat
    )

    /**
     * passengerIds link this item to Passenger.passengerId values by string equality only.
     */
    data class OfferItem(
        val detailedTaxes: List<DetailedTax>,
        val fareCalculation: String,
        val fareComponents: List<FareComponent>,
        val offerItemId: String,
        val passengerIds: List<String>,
        val price: Price?
    )

    data class FareComponent(
        val details: List<Detail>,
        val privateFareInformationWebResponse: List<Any>,
        val remarks: String,
        val segmentIds: List<String>
    )

    /**
     * minPrice and maxPrice are independent, and nothing checks that min does not exceed max.
     */
    data class Detail(
        val application: String,
        val maxPrice: LimitPrice,
        val minPrice: LimitPrice,
        val type: String
    )

    /**
     * total is stored, not calculated. For example, fare 100.0 with tax 20.0 does not force total
     * to 120.0. ticketingFee is an Int while the other amounts are Double.
     */
    data class DetailedPrice(
        val currency: String,
        val fare: Double,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPrice>,
        val tax: Double,
        val ticketingFee: Int,
        val total: Double
    )

    /**
     * Unlike the prices on Offer, Slice, OfferItem and OnHoldOption, this price is non-nullable.
     * Note the field name segmentsIds differs from segmentIds elsewhere.
     */
    data class SegmentPrice(
        val fareCode: String,
        val price: Price,
        val segmentsIds: List<String>,
        val ticketDesignator: String
    )

    /**
     * hours and securityMargin are Ints. The time limits stay as unparsed Strings.
     */
    data class OnHoldOption(
        val hours: Int,
        val onHoldOptionId: String,
        val price: Price?,
        val referenceCity: ReferenceCity,
        val referenceTimeLimit: String,
        val securityMargin: Int,
        val timeLimits: String
    )

    data class SegmentEvent(
        val city: City,
        val code: String,
        val name: String,
        val terminal: String
    )

    data class ReferenceCity(
        val code: String,
        val countryCode: String,
        val description: String
    )

    /**
     * totalDiscount is a Double stored on its own, not summed from perPassengerDiscounts.
     */
    data class CashAviosPossibility(
        val aviosRequired: Int,
        val currency: String,
        val offerAvailable: Boolean,
        val perPassengerDiscounts: List<PerPassengerDiscount>,
        val totalDiscount: Double
    )

    data class PerPassengerDiscount(
        val discount: Double,
        val numberOfPassengers: Int,
        val passengerType: String
    )

    data class Passenger(
        val passengerId: String,
        val passengerType: String,
        val firstName: String,
        val surname: String,
        val frequentFlyerInfo: String
    )

    /**
     * priority is a single Int, while conditionsPriority is an ordered list of Strings.
     * commercialNameES is kept alongside commercialName as a separate field.
     */
    data class FareFamilyCondition(
        val cabinDescription: String,
        val cabinType: String,
        val commercialCode: String,
        val commercialName: String,
        val commercialNameES: String,
        val conditions: List<Condition>,
        val priority: Int,
        val observations: List<Observation>,
        val conditionsPriority: List<String>
    )

    data class Condition(
        val code: String,
        val extendedInfo: ExtendedInfo,
        val name: String,
        val text: String,
        val units: Int
    )

    data class Acknowledgment(
        val message: String,
        val required: Boolean
    )

    data class ExtendedInfo(
        val code: String,
        val conditionStatus: Boolean,
        val message: String,
        val title: String
    )

    data class DetailedTax(
        val amount: Double,
        val code: String,
        val currency: String,
        val description: String
    )

    /**
     * amount is an Int, unlike the Double amounts in DetailedTax and DetailedPrice.
     */
    data class LimitPrice(
        val amount: Int,
        val currency: String
    )
}
