/*
 * Turns an itinerary availability response DTO into the domain AvailabilityResult.
 * mapResponseToDomain is the entry point. It maps the first origin-destination as the outbound leg
 * and an optional second one as the return leg. Each leg then goes down through its slices, the
 * offers that apply to each slice, those offers' segment references and the full segment, airport
 * and flight data. The complete offer list, context metadata and fare family conditions are handed
 * down to every level. Missing scalar fields become empty strings, zeros, false or the current
 * time. Only missing fare family conditions are rejected with a parse exception.
 */
package com.quanorex.android.data.bookingsearch.dto.availability

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDiscountDTO
import com.quanorex.android.data.core.utils.AircraftHelper
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDateTime

/**
 * Stateless object, so its functions can be called from any thread without setup. Only
 * mapResponseToDomain is public.
 */
object ItineraryMapper {

    /**
     * Requires a non-empty fareFamilyConditions list and at least one origin-destination. When
     * originDestinations is null or empty, the !! below throws NullPointerException instead of a
     * parse exception.
     */
    fun mapResponseToDomain(itineraryResponseDTO: ItineraryResponseDTO): AvailabilityResult {
        val fareFamilies = itineraryResponseDTO.fareFamilyConditions
        // This list is passed down to the segment level, where each segment's fare family is
        // resolved by commercial code.
        if (fareFamilies.isNullOrEmpty()) throw RemoteDataSourceException.Parse("Not fareFamilyConditions values")

        // Index 0 is taken as the outbound leg and index 1 as the return leg. Any entries after
        // the second are not mapped.
        val originDestinationDTO = itineraryResponseDTO.originDestinations?.firstOrNull()
        val destinationOriginDestinationDTO = itineraryResponseDTO.originDestinations?.getOrNull(1)

        // In applicableOffers, departure candidates come from each offer's first
        // origin-destination and return candidates from its last. A one-leg offer therefore puts
        // the same slices in both lists. Per slice, fare families are de-duplicated, while segment
        // ids keep their order and repeats.
        return AvailabilityResult(
            id = itineraryResponseDTO.responseId ?: "",
            departureOriginDestination = mapOriginDestinationToDomain(
                offers = itineraryResponseDTO.offers ?: emptyList(),
                contextMetadata = itineraryResponseDTO.contextMetadata,
                fareFamilies = fareFamilies,
                originDestination = originDestinationDTO!!
            ),
            returnOriginDestination = destinationOriginDestinationDTO?.let {
                // The return leg receives the same unfiltered offer list. mapOffersToDomain later
                // keeps only the offers that reference this leg's origin-destination id.
                mapOriginDestinationToDomain(
                    offers = itineraryResponseDTO.offers ?: emptyList(),
                    contextMetadata = itineraryResponseDTO.contextMetadata,
                    fareFamilies = fareFamilies,
                    originDestination = it
                )
            },
            passengers = itineraryResponseDTO.passengers?.toDomain().orEmpty(),
            contextMetadata = itineraryResponseDTO.contextMetadata?.toDomain() ?: ContextMetadata(
                country = "",
                language = "",
                currencies = emptyList()
            ),
            fareFamilyConditionModel = fareFamilies.map { it.toDomain() },
            flightRatio = itineraryResponseDTO.flightRatio ?: "",
            applicableOffers = itineraryResponseDTO.offers?.map { offer ->
                AvailabilityResult.ApplicableOffers(
                    offerId = offer.offerId ?: "",
                    departureSlicesCandidates = offer.originDestinations?.firstOrNull()?.applicableSlices?.map { slice ->
                        AvailabilityResult.SlicesCandidates(
                            sliceId = slice.sliceId ?: "",
                            segmentsFareFamily = slice.segments?.mapNotNull { it.fareFamily }?.distinct().orEmpty(),
                            segmentsId = slice.segments?.mapNotNull { it.segmentId }.orEmpty()
                        )
                    } ?: emptyList(),
                    returnSlicesCandidates = offer.originDestinations?.lastOrNull()?.applicableSlices?.map { slice ->
                        AvailabilityResult.SlicesCandidates(
                            sliceId = slice.sliceId ?: "",
                            segmentsFareFamily = slice.segments?.mapNotNull { it.fareFamily }?.distinct().orEmpty(),
                            segmentsId = slice.segments?.mapNotNull { it.segmentId }.orEmpty()
                        )
                    } ?: emptyList(),
                )
            }.orEmpty(),
        )
    }

    /**
     * A missing origin or destination city becomes a City with empty code, country and
     * description. The leg id, or "" when it is absent, is the key used to match offers to this
     * leg.
     */
    private fun mapOriginDestinationToDomain(
        offers: List<ItineraryResponseDTO.OfferDTO>,
        contextMetadata: ContextMetadataDTO?,
        fareFamilies: List<FareFamilyConditionDTO>,
        originDestination: ItineraryResponseDTO.OriginDestinationDTO,
    ) : AvailabilityResult.OriginDestination =
        AvailabilityResult.OriginDestination(
            id = originDestination.originDestinationId ?: "",
            origin = originDestination.originCity?.toDomain() ?: City(
                code = "",
                country = Country(""),
                description = "",
            ),
            destination = originDestination.destinationCity?.toDomain() ?: City(
                code = "",
                country = Country(""),
                description = "",
            ),
            slices = mapSliceToDomain(
                offers = offers,
                contextMetadata = contextMetadata,
                fareFamilies = fareFamilies,
                originDestinationId = originDestination.originDestinationId ?: "",
                slices = originDestination.slices ?: emptyList()
            ),
            specialDiscountsApplied = offers.mapNotNull {
                // Offers with no special discounts are dropped by mapNotNull before flattening.
                // distinct() then removes equal domain discounts. The list comes from every offer
                // passed in, not only those that apply to this leg.
                it.specialDiscountsApplied?.map { discount -> discount.toDomain() }
            }.flatten().distinct(),
        )

    private fun mapSliceToDomain(
        offers: List<ItineraryResponseDTO.OfferDTO>,
        contextMetadata: ContextMetadataDTO?,
        fareFamilies: List<FareFamilyConditionDTO>,
        slices: List<ItineraryResponseDTO.SliceDTO>,
        originDestinationId: String,
    ): List<AvailabilityResult.Slice> {
        // Missing departure or arrival times fall back to LocalDateTime.now() at mapping time, and
        // a missing duration or stop count falls back to 0. A slice without dates therefore shows
        // the moment of mapping, not a real schedule.
        return slices.map { slice ->
            AvailabilityResult.Slice(
                sliceId = slice.sliceId ?: "",
                departureDateTime = slice.departureDateTime ?: LocalDateTime.now(),
                arrivalDateTime = slice.arrivalDateTime ?: LocalDateTime.now(),
                duration = slice.duration ?: 0,
                stopsNumber = slice.stopsNumber ?: 0,
                overnight = slice.overnight ?: false,
                offers = mapOffersToDomain(
                    offerList = offers,
                    originDestinationId = originDestinationId,
                    sliceId = slice.sliceId ?: "",
                    segments = slice.segments ?: emptyList(),
                    contextMetadata = contextMetadata,
                    fareFamilies = fareFamilies
                ),
                isCompanyFlight = slice.flightOfTheHouse ?: false,
                cashAvios = slice.cashAvios ?: false
            )
        }
    }

    /**
     * Produces one Offer per offer that references both this origin-destination id and this slice
     * id. The offer's pricing for this leg is read from its matching origin-destination entry.
     */
    private fun mapOffersToDomain(
        offerList: List<ItineraryResponseDTO.OfferDTO>,
        originDestinationId: String,
        sliceId: String,
        segments: List<ItineraryResponseDTO.SegmentDTO>,
        contextMetadata: ContextMetadataDTO?,
        fareFamilies: List<FareFamilyConditionDTO>,
    ): List<AvailabilityResult.Offer> {
        // Only offers that apply to this origin-destination and slice
        return offerList
            .filter {
                // An offer is kept only when a single origin-destination entry has the given id
                // and also lists the slice. Example: an offer whose entry "OD1" lists slices "S1"
                // and "S2" is kept for ("OD1", "S2") but dropped for ("OD2", "S1").
                it.originDestinations?.any { originDestination ->
                    originDestination.originDestinationId == originDestinationId &&
                            originDestination.applicableSlices?.any { applicableSlice -> applicableSlice.sliceId == sliceId } == true
                } == true
            }
            .map { offer ->
                val originDestination =
                    offer.originDestinations?.firstOrNull { it.originDestinationId == originDestinationId }
                // These segment references are specific to this offer and slice. They carry the
                // fare family and remaining seats, and they become an empty list when the entry or
                // slice is absent.
                val applicableSlice =
                    originDestination
                        ?.applicableSlices
                        ?.firstOrNull { it.sliceId == sliceId }
                        ?.segments
                        ?: emptyList()

                // The filter above guarantees an entry with this id exists, so originDestination
                // is non-null here. price is the whole offer's price, while tripPrice and
                // perPassengerPrice are this leg's prices. All three are resolved against the
                // response currencies.
                AvailabilityResult.Offer(
                    id = offer.offerId ?: "",
                    timeLimits = offer.timeLimits ?: "",
                    segments = mapSegmentToDomain(segments, applicableSlice, fareFamilies),
                    price = mapPriceToDomain(offer.price, contextMetadata),
                    tripPrice = mapPriceToDomain(
                        originDestination!!.totalPrice,
                        contextMetadata
                    ),
                    perPassengerPrice = mapPriceToDomain(
                        originDestination.perPassengerPrice,
                        contextMetadata
                    ),
                    perPassengerPriceDiscount = mapPriceDiscountToDomain(originDestination.adultPriceDiscountData),
                    priceDiscountApplied = originDestination.priceDiscountApplied == true,
                    totalPriceDiscountData = originDestination.totalPriceDiscountData?.toDomain(),
                    discountsApplied = AvailabilityResult.DiscountsAppliedModel(
                        discounts = offer.discountsApplied?.discounts?.map { discount -> discount.toDomain() } ?: emptyList()
                    ),
                    specialDiscountsApplied = offer.specialDiscountsApplied?.map { discount -> discount.toDomain() } ?: emptyList()
                )
            }
    }

    /**
     * A null discount maps to PriceDiscount.None, and any other value is wrapped in
     * PriceDiscount.Discount.
     */
    private fun mapPriceDiscountToDomain(priceDiscount: PriceDiscountDTO?): AvailabilityResult.PriceDiscount =
        priceDiscount?.let {
            AvailabilityResult.PriceDiscount.Discount(
                priceDiscount.toDomain()
            )
        } ?: AvailabilityResult.PriceDiscount.None

    /**
     * The currency is found by matching the price's currency code against the context metadata
     * currencies. If nothing matches, or the metadata or its currencies are absent, the copy sets
     * currency to null. A null price yields a zero-valued Price with an empty currency string.
     */
    private fun mapPriceToDomain(price: PriceDTO?, contextMetadata: ContextMetadataDTO?): Price {
        val currency: Currency? = contextMetadata?.currencies?.let { currencies ->
            currencies.firstOrNull { it.code == price?.currency }?.toDomain()
        }
        return price?.toDomain()?.copy(
            currency = currency
        ) ?: Price(
            total = 0.0,
            currency = null,
            currencyString = "",
            fare = 0.0,
            tax = 0.0,
            ticketingFee = 0.0
        )
    }

    /**
     * Follows the order of the offer's segment references. For each reference it looks up the full
     * segment by id in the slice's segment list. first throws NoSuchElementException when a
     * referenced id is not among the slice's segments.
     */
    private fun mapSegmentToDomain(
        segments: List<ItineraryResponseDTO.SegmentDTO>,
        offerSegment: List<ItineraryResponseDTO.SliceSegmentReferenceDTO>,
        fareFamilies: List<FareFamilyConditionDTO>,
    ): List<AvailabilityResult.Segment> =
        offerSegment.map { sliceSegmentReference ->
            val segment = segments.first { segment ->
                segment.segmentId == sliceSegmentReference.segmentId
            }
            // segmentId, fareFamily and remainingSeats come from the offer-specific reference, and
            // the rest comes from the shared segment. The fare family is the first condition whose
            // commercialCode equals the reference's code, or null when none does.
            AvailabilityResult.Segment(
                segmentId = sliceSegmentReference.segmentId ?: "",
                departureDateTime = segment.departureDateTime ?: LocalDateTime.now(),
                arrivalDateTime = segment.arrivalDateTime ?: LocalDateTime.now(),
                departure = mapSegmentEventToDomain(segment.departure),
                arrival = mapSegmentEventToDomain(segment.arrival),
                flight = mapFlightToDomain(segment.flight),
                overnight = segment.overnight ?: false,
                waitingTime = segment.waitingTime ?: 0,
                duration = segment.duration ?: 0,
                stop = segment.stop?.toDomain(),
                fareFamily = fareFamilies.firstOrNull { it.commercialCode == sliceSegmentReference.fareFamily }?.toDomain(),
                remainingSeats = sliceSegmentReference.remainingSeats ?: 0
            )
        }

    /**
     * A null airport produces a model with empty codes, names and terminal and a null latitude and
     * longitude. The country falls back to a Country built only from the city's countryCode when
     * no full country object is present.
     */
    private fun mapSegmentEventToDomain(airport: ItineraryResponseDTO.AirportDTO?) =
        SegmentEventModel(
            airport = AirportModel(
                code = airport?.code ?: "",
                description = airport?.name ?: ""
            ),
            city = SegmentCityModel(
                code = airport?.city?.code ?: "",
                description = airport?.city?.description ?: "",
                geolocation = Geolocation(
                    latitude = airport?.city?.latitude,
                    longitude = airport?.city?.longitude
                ),
            ),
            country = airport?.city?.country?.toDomain()
                ?: Country(code = airport?.city?.countryCode ?: ""),
            terminal = airport?.terminal ?: ""
        )

    /**
     * A null flight produces carriers and flight numbers that are empty strings. The aircraft is
     * resolved by AircraftHelper from the aircraft DTO together with the operating carrier code,
     * and either may be null.
     */
    private fun mapFlightToDomain(flight: ItineraryResponseDTO.FlightDTO?) =
        FlightModel(
            marketingCarrier = Carrier(
                code = flight?.marketingCarrier?.code ?: "",
                name = flight?.marketingCarrier?.name ?: ""
            ),
            operationalCarrier = Carrier(
                code = flight?.operationalCarrier?.code ?: "",
                name = flight?.operationalCarrier?.name ?: ""
            ),
            marketingFlightNumber = flight?.marketingFlightNumber ?: "",
            operationalDisclosure = flight?.operationalDisclosure ?: "",
            aircraft = AircraftHelper.checkAndReturnCorrectAircraft(
                dto = flight?.aircraft,
                opCarrier = flight?.operationalCarrier?.code
            ),
            operationalFlightNumber = flight?.operationalFlightNumber ?: ""
        )
}
