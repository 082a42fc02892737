package com.quanorex.android.data.dto.deeplinkbooking

import com.quanorex.android.data.core.dto.shared.common.AdviceDTO
import com.quanorex.android.data.core.dto.shared.common.AircraftDTO
import com.quanorex.android.data.core.dto.shared.common.CarrierDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import com.quanorex.android.data.core.dto.shared.common.StopDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.data.core.dto.shared.fare.FareResponseDTO
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

/**
 * fareFamilyConditions is the only root property without a default and with a non-null type, so
 * every construction must pass a list, even an empty one.
 */
data class ExternalBookingResponseDTO(
    val responseId: String? = null,
    val recommendedOfferId: String? = null,
    val offers: List<OfferDTO>? = null,
    val passengers: List<PassengerDTO>? = null,
    val contextMetadata: ContextMetadataDTO? = null,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val advices: List<AdviceDTO>? = null,
    val services: List<Any>? = null,
    val relatedContent: List<RelatedContentPairDTO>? = null,
    val specialDiscountsPossibilities: List<SpecialDiscountPossibilityDTO>? = null,
    val brandedFares: Any? = null,
    val warnings: List<WarningDTO>? = null,
    val flightsOfTheHouse: Boolean? = null
) : DomainMappeable<FareExtendedDirectModel> {
    /**
     * Implements DomainMappeable by delegation, so the mapping rules live in one place.
     */
    override fun toDomain(): FareExtendedDirectModel {
        // Passes this whole instance, nested lists included, and returns whatever the mapper
        // builds without changing it.
        return ExternalBookingMapper.toDomain(this)
    }

    /**
     * Seat display data is a single SeatDTO rather than a list, unlike most collections in this
     * file.
     */
    data class CabinDTO(
        val bookingClass: String? = null,
        val bookingCode: String? = null,
        val cabinDescription: String? = null,
        val fareFamily: String? = null,
        val rbd: String? = null,
        val remainingSeats: Int? = null,
        val seatDisplays: SeatDTO? = null
    )

    /**
     * pieceAllowances is typed Any, so readers get no compile-time shape and must cast before use,
     * while the checked-bag counterpart uses a typed list.
     */
    data class CarryOnBaggageAllowanceDTO(
        val segmentIds: List<String>? = null,
        val totalQuantity: Int? = null,
        val pieceAllowances: Any? = null
    )

    /**
     * totalDiscount is a Double here, while SpecialDiscountPossibilityDTO keeps its totalDiscount
     * as an Int.
     */
    data class CashAviosPossibilityDTO(
        val totalDiscount: Double? = null,
        val currency: String? = null,
        val aviosRequired: Int? = null,
        val offerAvailable: Boolean? = null,
        val perPassengerDiscounts: List<PerPassengerDiscountDTO>? = null
    )

    /**
     * Pairs a total count with per-piece details; nothing here checks that totalQuantity matches
     * the sum of the pieces.
     */
    data class CheckedBagAllowanceDTO(
        val pieceAllowances: List<PieceAllowanceDTO>? = null,
        val segmentIds: List<String>? = null,
        val totalQuantity: Int? = null
    )

    /**
     * Carries both a nested CountryDTO and a flat countryCode, which can be set independently.
     */
    data class CityDTO(
        val code: String? = null,
        val country: CountryDTO? = null,
        val countryCode: String? = null,
        val description: String? = null
    )

    /**
     * minPrice and maxPrice are both optional, so a detail may give a lower bound, an upper bound,
     * both or neither.
     */
    data class DetailDTO(
        val application: String? = null,
        val maxPrice: LimitPriceDTO? = null,
        val minPrice: LimitPriceDTO? = null,
        val type: String? = null
    )

    /**
     * fare, tax and total are held separately and not recomputed, so total is not checked against
     * fare plus tax; commission and ticketingFee hold whole numbers only.
     */
    data class DetailedPriceDTO(
        val fare: Double? = null,
        val tax: Double? = null,
        val total: Double? = null,
        val currency: String? = null,
        val passengerIds: List<String>? = null,
        val segmentPrices: List<SegmentPriceDTO>? = null,
        val commission: Int? = null,
        val ticketingFee: Int? = null
    )

    /**
     * One tax line; its currency is kept per entry, so lines within an offer item are not forced
     * to share one.
     */
    data class DetailedTaxDTO(
        val amount: Double? = null,
        val code: String? = null,
        val currency: String? = null,
        val description: String? = null
    )

    /**
     * Reuses the private-fare type nested in FareResponseDTO rather than declaring its own.
     */
    data class FareComponentDTO(
        val details: List<DetailDTO>? = null,
        val privateFareInformationWebResponse: List<FareResponseDTO.PrivateFareInformationWebResponseDTO>? = null,
        val remarks: String? = null,
        val segmentIds: List<String>? = null
    )

    /**
     * Marketing and operating carrier and flight number are separate pairs, so a codeshare keeps
     * both sides.
     */
    data class FlightDTO(
        val aircraft: AircraftDTO? = null,
        val marketingCarrier: CarrierDTO? = null,
        val marketingFlightNumber: String? = null,
        val operationalCarrier: CarrierDTO? = null,
        val operationalDisclosure: String? = null,
        val operationalFlightNumber: String? = null
    )

    /**
     * amount is an Int, so it holds whole units only, unlike the Double amounts in
     * DetailedPriceDTO.
     */
    data class LimitPriceDTO(
        val amount: Int? = null,
        val currency: String? = null
    )

    /**
     * offerExpiration and paymentTimeLimit stay raw strings and are not parsed here;
     * availableServices and selectedServices are untyped lists of Any.
     */
    data class OfferDTO(
        val offerId: String? = null,
        val price: PriceDTO? = null,
        val offerExpiration: String? = null,
        val paymentTimeLimit: String? = null,
        val slices: List<SliceDTO>? = null,
        val onHoldOptions: List<OnHoldOptionDTO>? = null,
        val cashAviosPossibilities: List<CashAviosPossibilityDTO>? = null,
        val carryOnBaggageAllowances: List<CarryOnBaggageAllowanceDTO>? = null,
        val checkedBagAllowances: List<CheckedBagAllowanceDTO>? = null,
        val availableServices: List<Any>? = null,
        val selectedServices: List<Any>? = null,
        val specialDiscountsApplied: List<FareResponseDTO.DiscountDTO>? = null,
        val offerItems: List<OfferItemDTO>? = null,
        val type: String? = null,
        val flightRatio: String? = null,
        val isUpsellingOffer: Boolean? = null
    )

    /**
     * Links to passengers only through passengerIds strings.
     */
    data class OfferItemDTO(
        val detailedTaxes: List<DetailedTaxDTO>? = null,
        val fareCalculation: String? = null,
        val fareComponents: List<FareComponentDTO>? = null,
        val offerItemId: String? = null,
        val passengerIds: List<String>? = null,
        val price: PriceDTO? = null
    )

    /**
     * hours, securityMargin and the time-limit strings are stored as received, and no deadline is
     * derived from them here.
     */
    data class OnHoldOptionDTO(
        val onHoldOptionId: String? = null,
        val hours: Int? = null,
        val securityMargin: Int? = null,
        val timeLimits: String? = null,
        val referenceTimeLimit: String? = null,
        val price: PriceDTO? = null,
        val referenceCity: ReferenceCityDTO? = null
    )

    /**
     * Holds the passenger's personal details, so toString of this class or any parent includes
     * firstName and surname.
     */
    data class PassengerDTO(
        val passengerId: String? = null,
        val passengerType: String? = null,
        val firstName: String? = null,
        val surname: String? = null,
        val frequentFlyerInfo: String? = null
    )

    /**
     * discount is a Double and numberOfPassengers an Int; no per-type total is computed here.
     */
    data class PerPassengerDiscountDTO(
        val discount: Double? = null,
        val numberOfPassengers: Int? = null,
        val passengerType: String? = null
    )

    /**
     * descriptions is a list of free-text lines per allowance piece.
     */
    data class PieceAllowanceDTO(
        val commercialName: String? = null,
        val descriptions: List<String>? = null,
        val totalQuantity: Int? = null,
        val type: String? = null
    )

    /**
     * Flat city form with no nested CountryDTO, unlike CityDTO.
     */
    data class ReferenceCityDTO(
        val code: String? = null,
        val countryCode: String? = null,
        val description: String? = null
    )

    /**
     * departureDateTime and arrivalDateTime are required LocalDateTime values with no zone or
     * offset, so comparing segments across time zones needs outside context.
     */
    data class SegmentDTO(
        val departure: SegmentEventDTO? = null,
        val arrival: SegmentEventDTO? = null,
        val flight: FlightDTO? = null,
        val cabin: CabinDTO? = null,
        val overnight: Boolean? = null,
        val id: String? = null,
        val duration: Int? = null,
        val waitingTime: Int? = null,
        val providerId: String? = null,
        val ticketDesignator: String? = null,
        val accrualQuote: Any? = null,
        val delayInformation: Any? = null,
        val stop: StopDTO? = null,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val secureFlightInformed: Boolean? = null,
        val secureFlight: Boolean? = null,
        val warnings: List<WarningDTO>? = null
    )

    /**
     * One end of a segment: the airport code and name plus terminal and an optional nested city.
     */
    data class SegmentEventDTO(
        val city: CityDTO? = null,
        val code: String? = null,
        val name: String? = null,
        val terminal: String? = null
    )

    /**
     * price and originCurrencyPrice are both required, so each segment price carries the amount in
     * two currencies.
     */
    data class SegmentPriceDTO(
        val price: PriceDTO,
        val originCurrencyPrice: PriceDTO,
        val fareCode: String? = null,
        val segmentsIds: List<String>? = null,
        val ticketDesignator: String? = null,
        val endorsement: String? = null
    )

    /**
     * Like SegmentDTO, its times are required LocalDateTime values without offset; stopsNumber and
     * duration are stored, not derived from segments.
     */
    data class SliceDTO(
        val sliceId: String? = null,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val duration: Int? = null,
        val stopsNumber: Int? = null,
        val price: PriceDTO? = null,
        val detailedPrices: List<DetailedPriceDTO>? = null,
        val segments: List<SegmentDTO>? = null,
        val overnight: Boolean? = null,
        val origin: String? = null,
        val destination: String? = null,
        val originDestinationKey: String? = null
    )

    /**
     * percentDiscount and totalDiscount are both Ints and both optional, so either form of
     * discount may be present.
     */
    data class SpecialDiscountPossibilityDTO(
        val type: String? = null,
        val discountType: String? = null,
        val description: String? = null,
        val percentDiscount: Int? = null,
        val totalDiscount: Int? = null
    )
}
