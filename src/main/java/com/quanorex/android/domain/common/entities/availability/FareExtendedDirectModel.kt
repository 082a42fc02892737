/*
 * Immutable domain model of a direct-fare availability response: the outer data class holds
 * offers, passengers and response-wide metadata, and nested data classes describe each offer's
 * prices, itinerary, baggage and hold options. Data nests top-down, from Offer to Slice to
 * Segment, and each Segment carries its Cabin, Flight and SegmentEvent endpoints. Parts are linked
 * by string identifiers rather than object references, for example passengerIds pointing at
 * Passenger.passengerId and segmentIds pointing at Segment.id. Flight.carrier is the only derived
 * value; all other fields are stored as given, and only Segment.stop and DetailedPrice.commission
 * may be null.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.Advice
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.fare.StopModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDateTime

/**
 * Being a data class, equality compares every field, lists included. Nothing here checks that
 * recommendedOfferId matches the offerId of any entry in offers. The services list is typed Any,
 * so readers must cast its elements.
 */
data class FareExtendedDirectModel(
    val responseId: String,
    val recommendedOfferId: String,
    val offers: List<Offer>,
    val passengers: List<Passenger>,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val advices: List<Advice>,
    val services: List<Any>,
    val relatedContent: List<RelatedContentPair>,
    val specialDiscountsPossibilities: List<SpecialDiscountPossibility>,
    val warnings: List<Warning>,
    val flightsOfTheHouse: Boolean
) {

    /**
     * Expiration and payment limits are kept as unparsed strings, unlike the LocalDateTime values
     * on Slice and Segment. Both service lists are typed Any.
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
        val price: Price,
        val selectedServices: List<Any>,
        val slices: List<Slice>,
        val specialDiscountsApplied: List<FareResponseModel.DiscountModel>,
        val flightRatio: String
    )

    /**
     * Other classes refer to a passenger only through passengerId strings, so that value must be
     * unique within one response.
     */
    data class Passenger(
        val passengerId: String,
        val passengerType: PassengerType,
        val firstName: String,
        val surname: String,
        val frequentFlyerInfo: String
    )

    data class ExtendedInfo(
        val code: String,
        val conditionStatus: Boolean,
        val message: String,
        val title: String
    )

    /**
     * Duration and stopsNumber are plain Ints with no unit given. Nothing ties stopsNumber to
     * segments.size; both are stored as given.
     */
    data class Slice(
        val arrivalDateTime: LocalDateTime,
        val departureDateTime: LocalDateTime,
        val detailedPrices: List<DetailedPrice>,
        val duration: Int,
        val overnight: Boolean,
        val price: Price,
        val segments: List<Segment>,
        val sliceId: String,
        val stopsNumber: Int,
    )

    /**
     * Its id is the key that segmentIds lists in allowances and fare components refer to. stop is
     * the only nullable field here, so callers must handle a segment without a stop model.
     */
    data class Segment(
        val arrival: SegmentEvent,
        val arrivalDateTime: LocalDateTime,
        val cabin: Cabin,
        val departure: SegmentEvent,
        val departureDateTime: LocalDateTime,
        val duration: Int,
        val flight: Flight,
        val id: String,
        val stop: StopModel?,
        val overnight: Boolean,
        val providerId: String,
        val ticketDesignator: String,
        val waitingTime: Int,
        val warnings: List<Warning>
    )

    data class SegmentEvent(
        val city: City,
        val code: String,
        val name: String,
        val terminal: String
    )

    data class Cabin(
        val bookingClass: String,
        val bookingCode: String,
        val cabinDescription: String,
        val fareFamily: String,
        val rbd: String,
        val remainingSeats: Int,
        val seatDisplays: Seat
    )

    data class Flight(
        val aircraft: Aircraft,
        val marketingCarrier: Carrier,
        val marketingFlightNumber: String,
        val operationalCarrier: Carrier,
        val operationalDisclosure: String,
        val operationalFlightNumber: String
    ) {
        // Falls back to the marketing carrier when the operating carrier has neither code nor name
        val carrier: Carrier
            get() = if (operationalCarrier.code.isEmpty() && operationalCarrier.name.isEmpty()) {
                marketingCarrier
            } else {
                // Reached when either code or name is non-empty, so a carrier with code "IB" and
                // an empty name is still shown as the operator.
                operationalCarrier
            }
    }

    /**
     * Amounts are Doubles, but ticketingFee is an Int. total is stored as given and is not
     * computed from fare plus tax. commission may be null.
     */
    data class DetailedPrice(
        val currency: String,
        val fare: Double,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPrice>,
        val tax: Double,
        val ticketingFee: Int,
        val total: Double,
        val commission: Double?
    )

    /**
     * passengerIds names the passengers this item prices, using Passenger.passengerId values.
     */
    data class OfferItem(
        val detailedTaxes: List<DetailedTax>,
        val fareCalculation: String,
        val fareComponents: List<FareComponent>,
        val offerItemId: String,
        val passengerIds: List<String>,
        val price: Price
    )

    /**
     * segmentIds links this component to Segment.id values in the offer's slices.
     */
    data class FareComponent(
        val details: List<Detail>,
        val privateFareInformationWebResponse: List<FareResponseModel.PrivateFareInformationWebResponse>,
        val remarks: String,
        val segmentIds: List<String>
    )

    /**
     * minPrice and maxPrice bound the detail, using the whole-number LimitPrice amounts.
     */
    data class Detail(
        val application: String,
        val maxPrice: LimitPrice,
        val minPrice: LimitPrice,
        val type: String
    )

    data class DetailedTax(
        val amount: Double,
        val code: String,
        val currency: String,
        val description: String
    )

    /**
     * This field is spelled segmentsIds, unlike the segmentIds used elsewhere in this model.
     */
    data class SegmentPrice(
        val fareCode: String,
        val price: Price,
        val segmentsIds: List<String>,
        val ticketDesignator: String,
        val endorsement: String,
    )

    /**
     * Both percentDiscount and totalDiscount are whole numbers, unlike the Double totalDiscount on
     * CashAviosPossibility.
     */
    data class SpecialDiscountPossibility(
        val type: String,
        val discountType: String,
        val description: String,
        val percentDiscount: Int,
        val totalDiscount: Int
    )

    data class Condition(
        val code: String,
        val extendedInfo: ExtendedInfo,
        val name: String,
        val text: String,
        val units: Int
    )

    /**
     * totalQuantity is stored separately and is not summed from pieceAllowances.
     */
    data class CheckedBagAllowance(
        val pieceAllowances: List<PieceAllowance>,
        val segmentIds: List<String>,
        val totalQuantity: Int
    )

    data class CarryOnBaggageAllowance(
        val segmentIds: List<String>, val totalQuantity: Int
    )

    data class PieceAllowance(
        val commercialName: String,
        val descriptions: List<String>,
        val totalQuantity: Int,
        val type: String
    )

    /**
     * hours and securityMargin are Ints, while referenceTimeLimit and timeLimits stay unparsed
     * strings.
     */
    data class OnHoldOption(
        val hours: Int,
        val onHoldOptionId: String,
        val price: Price,
        val referenceCity: ReferenceCity,
        val referenceTimeLimit: String,
        val securityMargin: Int,
        val timeLimits: String,
    )

    data class ReferenceCity(val code: String, val countryCode: String, val description: String)

    data class Acknowledgment(val message: String, val required: Boolean)

    /**
     * The discount is given as a total and also split into PerPassengerDiscount groups by
     * passenger type. Nothing checks that the two agree.
     */
    data class CashAviosPossibility(
        val aviosRequired: Int,
        val currency: String,
        val offerAvailable: Boolean,
        val perPassengerDiscounts: List<PerPassengerDiscount>,
        val totalDiscount: Double,
    )

    data class PerPassengerDiscount(
        val discount: Double, val numberOfPassengers: Int, val passengerType: String
    )

    /**
     * amount is an Int, so fractional limits cannot be represented here.
     */
    data class LimitPrice(
        val amount: Int,
        val currency: String,
    )
}
