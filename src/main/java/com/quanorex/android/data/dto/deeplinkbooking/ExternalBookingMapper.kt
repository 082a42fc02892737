package com.quanorex.android.data.dto.deeplinkbooking

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.location.City

/**
 * Holds no state, so each call maps only the DTO passed in and nothing carries over between calls.
 */
object ExternalBookingMapper {

    fun toDomain(dto: ExternalBookingResponseDTO): FareExtendedDirectModel {
        return FareExtendedDirectModel(
            responseId = dto.responseId ?: "",
            recommendedOfferId = dto.recommendedOfferId ?: "",
            offers = listOfOffersToDomain(dto.offers),
            passengers = listOfPassengerToDomain(dto.passengers),
            contextMetadata = dto.contextMetadata?.toDomain() ?: ContextMetadata("", "", emptyList()),
            fareFamilyConditions = dto.fareFamilyConditions.toDomain(),
            advices = dto.advices?.toDomain() ?: emptyList(),
            services = listOfServicesToDomain(dto.services),
            relatedContent = dto.relatedContent?.map { it.toDomain() } ?: emptyList(),
            specialDiscountsPossibilities = listOfSpecialDiscountToDomain(dto.specialDiscountsPossibilities),
            warnings = dto.warnings?.map { it.toDomain() } ?: emptyList(),
            flightsOfTheHouse = dto.flightsOfTheHouse ?: false
        )
    }

    /**
     * Maps each special discount possibility field by field. A missing percentDiscount or
     * totalDiscount becomes 0, so an absent discount and a real zero discount give the same
     * result.
     */
    private fun listOfSpecialDiscountToDomain(dto: List<ExternalBookingResponseDTO.SpecialDiscountPossibilityDTO>?): List<FareExtendedDirectModel.SpecialDiscountPossibility> {
        return dto?.map {
            FareExtendedDirectModel.SpecialDiscountPossibility(
                type = it.type ?: "",
                discountType = it.discountType ?: "",
                description = it.description ?: "",
                percentDiscount = it.percentDiscount ?: 0,
                totalDiscount = it.totalDiscount ?: 0
            )
        } ?: emptyList()
    }

    /**
     * Maps each offer and delegates its nested lists to the helpers below. availableServices and
     * selectedServices are copied element by element without conversion. A missing price becomes
     * Price(0.0, Currency(), "", 0.0, 0.0, 0.0), the same placeholder used for slices, on-hold
     * options and offer items.
     */
    private fun listOfOffersToDomain(dto: List<ExternalBookingResponseDTO.OfferDTO>?): List<FareExtendedDirectModel.Offer> {
        return dto?.map {
            FareExtendedDirectModel.Offer(
                availableServices = it.availableServices?.map { service -> service } ?: emptyList(),
                carryOnBaggageAllowances = listOfCarryOnBaggageToDomain(it.carryOnBaggageAllowances),
                cashAviosPossibilities = listOfCashAviosPossibilityToDomain(it.cashAviosPossibilities),
                checkedBagAllowances = listOfCheckedBagAllowanceToDomain(it.checkedBagAllowances),
                offerExpiration = it.offerExpiration ?: "",
                offerId = it.offerId ?: "",
                offerItems = listOfOfferItemsToDomain(it.offerItems),
                onHoldOptions = listOfOnHoldOptionsToDomain(it.onHoldOptions),
                paymentTimeLimit = it.paymentTimeLimit ?: "",
                price = it.price?.toDomain() ?: Price(0.0, Currency(), "", 0.0, 0.0, 0.0),
                selectedServices = it.selectedServices?.map { service -> service } ?: emptyList(),
                slices = listOfSlicesToDomain(it.slices),
                specialDiscountsApplied = it.specialDiscountsApplied?.map { discount -> discount.toDomain() } ?: emptyList(),
                flightRatio = it.flightRatio ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Maps each slice. The arrival and departure times pass through unchanged. duration and
     * stopsNumber fall back to -1 instead of 0, so a slice that reports 0 stops stays distinct
     * from one whose stop count was not sent. Detailed prices and segments take the whole slice
     * DTO, not just its list.
     */
    private fun listOfSlicesToDomain(dto: List<ExternalBookingResponseDTO.SliceDTO>?): List<FareExtendedDirectModel.Slice> {
        return dto?.map {
            FareExtendedDirectModel.Slice(
                arrivalDateTime = it.arrivalDateTime,
                departureDateTime = it.departureDateTime,
                detailedPrices = listOfDetailedPricesToDomain(it),
                duration = it.duration ?: -1,
                overnight = it.overnight ?: false,
                price = it.price?.toDomain() ?: Price(0.0, Currency(), "", 0.0, 0.0, 0.0),
                segments = listOfSegmentsToDomain(it),
                sliceId = it.sliceId ?: "",
                stopsNumber = it.stopsNumber ?: -1
            )
        } ?: emptyList()
    }

    private fun listOfDetailedPricesToDomain(sliceDto: ExternalBookingResponseDTO.SliceDTO): List<FareExtendedDirectModel.DetailedPrice> {
        return sliceDto.detailedPrices?.map {
            FareExtendedDirectModel.DetailedPrice(
                currency = it.currency ?: "",
                fare = it.fare ?: 0.0,
                passengerIds = it.passengerIds?.map { passengerId -> passengerId } ?: emptyList(),
                segmentPrices = it.segmentPrices?.map {
                    // Each segment price keeps the IDs of the segments it covers, copied as is, so
                    // a fare code can be matched to the segments that come from
                    // listOfSegmentsToDomain.
                    FareExtendedDirectModel.SegmentPrice(
                        fareCode = it.fareCode ?: "",
                        price = it.price.toDomain(),
                        segmentsIds = it.segmentsIds?.map { segmentId -> segmentId } ?: emptyList(),
                        ticketDesignator = it.ticketDesignator ?: "",
                        endorsement = it.endorsement ?: ""
                    )
                } ?: emptyList(),
                tax = it.tax ?: 0.0,
                ticketingFee = it.ticketingFee ?: 0,
                total = it.total ?: 0.0,
                commission = it.commission?.toDouble() ?: 0.0
            )
        } ?: emptyList()
    }

    /**
     * Maps each segment of a slice. Unlike the slice level, a missing duration or waitingTime here
     * becomes 0, not -1. stop has no fallback, so it stays null when the DTO has no stop.
     */
    private fun listOfSegmentsToDomain(sliceDto: ExternalBookingResponseDTO.SliceDTO): List<FareExtendedDirectModel.Segment> {
        return sliceDto.segments?.map { segment ->
            FareExtendedDirectModel.Segment(
                arrival = segmentEventToDomain(segment.arrival),
                arrivalDateTime = segment.arrivalDateTime,
                cabin = cabinToDomain(segment),
                departure = segmentEventToDomain(segment.departure),
                departureDateTime = segment.departureDateTime,
                duration = segment.duration ?: 0,
                flight = flightToDomain(segment.flight),
                id = segment.id ?: "",
                overnight = segment.overnight ?: false,
                providerId = segment.providerId ?: "",
                ticketDesignator = segment.ticketDesignator ?: "",
                waitingTime = segment.waitingTime ?: 0,
                warnings = segment.warnings?.map { it.toDomain() } ?: emptyList(),
                stop = segment.stop?.toDomain()
            )
        } ?: emptyList()
    }

    /**
     * Always returns a Flight, even when the DTO is null. Each missing aircraft or carrier becomes
     * an instance holding two empty strings, and each missing text field becomes "".
     */
    private fun flightToDomain(flightDto: ExternalBookingResponseDTO.FlightDTO?): FareExtendedDirectModel.Flight {
        return FareExtendedDirectModel.Flight(
            aircraft = flightDto?.aircraft?.toDomain() ?: Aircraft("", ""),
            marketingCarrier = flightDto?.marketingCarrier?.toDomain() ?: Carrier("", ""),
            marketingFlightNumber = flightDto?.marketingFlightNumber ?: "",
            operationalCarrier = flightDto?.operationalCarrier?.toDomain() ?: Carrier("", ""),
            operationalDisclosure = flightDto?.operationalDisclosure ?: "",
            operationalFlightNumber = flightDto?.operationalFlightNumber ?: ""
        )
    }

    /**
     * Reads the cabin from the segment DTO. A missing cabin gives a Cabin with empty strings, 0
     * remaining seats and an empty Seat.
     */
    private fun cabinToDomain(segmentDto: ExternalBookingResponseDTO.SegmentDTO): FareExtendedDirectModel.Cabin {
        val cabinDto = segmentDto.cabin
        return FareExtendedDirectModel.Cabin(
            bookingClass = cabinDto?.bookingClass ?: "",
            bookingCode = cabinDto?.bookingCode ?: "",
            cabinDescription = cabinDto?.cabinDescription ?: "",
            fareFamily = cabinDto?.fareFamily ?: "",
            rbd = cabinDto?.rbd ?: "",
            remainingSeats = cabinDto?.remainingSeats ?: 0,
            seatDisplays = cabinDto?.seatDisplays?.toDomain() ?: Seat("", "")
        )
    }

    /**
     * Builds a segment event even from a null DTO. The City is built positionally from code,
     * country, description and country code, with null always passed as its last argument. A
     * missing country becomes Country("").
     */
    private fun segmentEventToDomain(dto: ExternalBookingResponseDTO.SegmentEventDTO?): FareExtendedDirectModel.SegmentEvent {
        return FareExtendedDirectModel.SegmentEvent(
            city = City(dto?.city?.code ?: "", dto?.city?.country?.toDomain() ?: Country(""), dto?.city?.description ?: "", dto?.city?.countryCode ?: "", null),
            code = dto?.code ?: "",
            name = dto?.name ?: "",
            terminal = dto?.terminal ?: ""
        )
    }

    /**
     * Maps the on-hold options of an offer. A missing hours value becomes -1. referenceCity is
     * always built, and when the DTO has no city all three of its strings are empty.
     */
    private fun listOfOnHoldOptionsToDomain(dto: List<ExternalBookingResponseDTO.OnHoldOptionDTO>?): List<FareExtendedDirectModel.OnHoldOption> {
        return dto?.map {
            FareExtendedDirectModel.OnHoldOption(
                hours = it.hours ?: -1,
                onHoldOptionId = it.onHoldOptionId ?: "",
                price = it.price?.toDomain() ?: Price(0.0, Currency(), "", 0.0, 0.0, 0.0),
                referenceCity = FareExtendedDirectModel.ReferenceCity(
                    code = it.referenceCity?.code ?: "",
                    countryCode = it.referenceCity?.countryCode ?: "",
                    description = it.referenceCity?.description ?: ""
                ),
                referenceTimeLimit = it.referenceTimeLimit ?: "",
                securityMargin = it.securityMargin ?: 0,
                timeLimits = it.timeLimits ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Maps offer items through three nested levels: detailed taxes, fare components and the
     * details of each component. Inner lambdas shadow it, so every field name refers to the
     * nearest element.
     */
    private fun listOfOfferItemsToDomain(dto: List<ExternalBookingResponseDTO.OfferItemDTO>?): List<FareExtendedDirectModel.OfferItem> {
        return dto?.map {
            FareExtendedDirectModel.OfferItem(
                detailedTaxes = it.detailedTaxes?.map {
                    FareExtendedDirectModel.DetailedTax(
                        amount = it.amount ?: 0.0,
                        code = it.code ?: "",
                        currency = it.currency ?: "",
                        description = it.description ?: ""
                    )
                } ?: emptyList(),
                fareCalculation = it.fareCalculation ?: "",
                fareComponents = it.fareComponents?.map {
                    FareExtendedDirectModel.FareComponent(
                        details = it.details?.map {
                            // A missing maxPrice or minPrice still yields a LimitPrice, with
                            // amount 0 and an empty currency. This means a limit of 0 can come
                            // either from the response or from the fallback.
                            FareExtendedDirectModel.Detail(
                                application = it.application ?: "",
                                maxPrice = FareExtendedDirectModel.LimitPrice(amount = it.maxPrice?.amount ?: 0, currency = it.maxPrice?.currency ?: ""),
                                minPrice = FareExtendedDirectModel.LimitPrice(amount = it.minPrice?.amount ?: 0, currency = it.minPrice?.currency ?: ""),
                                type = it.type ?: ""
                            )
                        } ?: emptyList(),
                        privateFareInformationWebResponse = it.privateFareInformationWebResponse?.map { privateFare -> privateFare.toDomain() } ?: emptyList(),
                        remarks = it.remarks ?: "",
                        segmentIds = it.segmentIds?.map { segmentId -> segmentId } ?: emptyList()
                    )
                } ?: emptyList(),
                offerItemId = it.offerItemId ?: "",
                passengerIds = it.passengerIds?.map { passengerId -> passengerId } ?: emptyList(),
                price = it.price?.toDomain() ?: Price(0.0, Currency(), "", 0.0, 0.0, 0.0)
            )
        } ?: emptyList()
    }

    /**
     * Maps checked-bag allowances. totalQuantity falls back to -1 both for each allowance and for
     * each piece allowance inside it. segmentIds is always set to an empty list, whatever the DTO
     * holds.
     */
    private fun listOfCheckedBagAllowanceToDomain(dto: List<ExternalBookingResponseDTO.CheckedBagAllowanceDTO>?): List<FareExtendedDirectModel.CheckedBagAllowance> {
        return dto?.map {
            FareExtendedDirectModel.CheckedBagAllowance(
                pieceAllowances = it.pieceAllowances?.map {
                    FareExtendedDirectModel.PieceAllowance(
                        commercialName = it.commercialName ?: "",
                        descriptions = it.descriptions?.map { description -> description } ?: emptyList(),
                        totalQuantity = it.totalQuantity ?: -1,
                        type = it.type ?: ""
                    )
                } ?: emptyList(),
                segmentIds = emptyList(),
                totalQuantity = it.totalQuantity ?: -1
            )
        } ?: emptyList()
    }

    /**
     * Maps the Avios possibilities of each offer. Missing amounts and counts become -1 or -1.0,
     * and a missing offerAvailable becomes false. For example, a possibility with no totalDiscount
     * and a null perPassengerDiscounts list maps to totalDiscount -1.0 with an empty list.
     */
    private fun listOfCashAviosPossibilityToDomain(dto: List<ExternalBookingResponseDTO.CashAviosPossibilityDTO>?): List<FareExtendedDirectModel.CashAviosPossibility> {
        return dto?.map {
            FareExtendedDirectModel.CashAviosPossibility(
                aviosRequired = it.aviosRequired ?: -1,
                currency = it.currency ?: "",
                offerAvailable = it.offerAvailable ?: false,
                perPassengerDiscounts = it.perPassengerDiscounts?.map {
                    FareExtendedDirectModel.PerPassengerDiscount(
                        discount = it.discount ?: -1.0,
                        numberOfPassengers = it.numberOfPassengers ?: -1,
                        passengerType = it.passengerType ?: ""
                    )
                } ?: emptyList(),
                totalDiscount = it.totalDiscount ?: -1.0
            )
        } ?: emptyList()
    }

    /**
     * Each carry-on allowance keeps its segment IDs as sent, and a missing quantity becomes -1.
     */
    private fun listOfCarryOnBaggageToDomain(dto: List<ExternalBookingResponseDTO.CarryOnBaggageAllowanceDTO>?): List<FareExtendedDirectModel.CarryOnBaggageAllowance> {
        return dto?.map {
            FareExtendedDirectModel.CarryOnBaggageAllowance(
                segmentIds = it.segmentIds?.map { segmentId -> segmentId } ?: emptyList(),
                totalQuantity = it.totalQuantity ?: -1
            )
        } ?: emptyList()
    }

    /**
     * Maps the passengers. A missing passengerId, firstName, surname or frequentFlyerInfo becomes
     * "".
     */
    private fun listOfPassengerToDomain(dto: List<ExternalBookingResponseDTO.PassengerDTO>?): List<FareExtendedDirectModel.Passenger> {
        return dto?.map {
            FareExtendedDirectModel.Passenger(
                passengerId = it.passengerId ?: "",
                passengerType = it.passengerType?.let {
                    // valueOf matches the exact constant name, including case. A string that names
                    // no PassengerType constant, such as "XYZ", throws IllegalArgumentException
                    // and maps to ADULT, and a null type also maps to ADULT.
                    try { PassengerType.valueOf(it) } catch (e: IllegalArgumentException) { PassengerType.ADULT }
                } ?: PassengerType.ADULT,
                firstName = it.firstName ?: "",
                surname = it.surname ?: "",
                frequentFlyerInfo = it.frequentFlyerInfo ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Services are untyped, so the elements are copied into a new list without conversion, and a
     * null list becomes an empty one.
     */
    private fun listOfServicesToDomain(list: List<Any>?): List<Any> {
        return list?.map { it } ?: emptyList()
    }
}
