package com.quanorex.android.data.core.dto.shared.availability

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO.AirportDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO.FlightDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO.OfferDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO.SegmentDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO.SliceDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO.SliceSegmentReferenceDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDiscountDTO
import com.quanorex.android.data.core.utils.AircraftHelper
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.Passenger
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel

object AvailabilityMapper {

    fun fromDomain(availability: Availability): AvailabilityRequestDTO {
        // Passenger types with a count of zero are dropped, so the request only lists types
        // actually travelling. Cabin and discount types are sent as enum names, and
        // allowUnavailableFlights is always false here.
        return AvailabilityRequestDTO(
            passengers = availability.passengers.filter { it.count > 0 }.map(::fromDomain),
            preferredCabin = availability.preferredCabin.name,
            slices = availability.slices.map(::fromDomain),
            marketCode = availability.marketCode,
            allowUnavailableFlights = false,
            specialDiscounts = availability.specialDiscount.map { discount ->
                AvailabilityRequestDTO.AvailabilityDiscountRequestDTO(
                    type = discount.type.name,
                    discountType = discount.discountType
                )
            },
            closedUserGroup = availability.cugDiscount?.let {
                // A null cugDiscount leaves closedUserGroup null instead of sending an empty
                // group.
                AvailabilityRequestDTO.ClosedUserGroupRequestDTO(it)
            },
            partnerDiscount = availability.partnerDiscount
        )
    }

    /**
     * Only the airport codes of origin and destination are sent, together with the date and the
     * daysBefore/daysAfter window around it.
     */
    private fun fromDomain(
        slice: Slice
    ) = AvailabilityRequestDTO.SliceRequestDTO(
        date = slice.date,
        destination = slice.destination.code,
        origin = slice.origin.code,
        daysBefore = slice.daysBefore,
        daysAfter = slice.daysAfter,
    )

    /**
     * The passenger type is sent by enum name alongside its count.
     */
    private fun fromDomain(
        passenger: Passenger
    ) = AvailabilityRequestDTO.PassengerRequestDTO(passenger.type.name, passenger.count)

    fun toDomain(
        availabilityResponseDTO: AvailabilityResponseDTO
    ): AvailabilityResult {
        // An empty fareFamilyConditions list fails the whole parse with
        // RemoteDataSourceException.Parse, because each segment's fare family is resolved from
        // that list further down.
        if (availabilityResponseDTO.fareFamilyConditions.isEmpty())
            throw RemoteDataSourceException.Parse("Not fareFamilyConditions values")
        // The departure leg is always the first origin-destination; the `!!` throws a
        // NullPointerException when the list is empty. The return leg is the second entry, or null
        // when there is only one, and any later entries are ignored.
        return AvailabilityResult(
            id = availabilityResponseDTO.responseId,
            departureOriginDestination = availabilityResponseDTO.originDestinations.firstOrNull()!!.let { oD ->
                toDomain(
                    availabilityResponseDTO.offers,
                    availabilityResponseDTO.contextMetadata,
                    availabilityResponseDTO.fareFamilyConditions,
                    oD
                )
            },
            returnOriginDestination = availabilityResponseDTO.originDestinations.getOrNull(1)?.let { oD ->
                toDomain(
                    availabilityResponseDTO.offers,
                    availabilityResponseDTO.contextMetadata,
                    availabilityResponseDTO.fareFamilyConditions,
                    oD
                )
            },
            passengers = availabilityResponseDTO.passengers.toDomain(),
            contextMetadata = availabilityResponseDTO.contextMetadata.toDomain(),
            fareFamilyConditionModel = availabilityResponseDTO.fareFamilyConditions.map {
                it.toDomain()
            },
            flightRatio = availabilityResponseDTO.flightRatio ?: "",
            applicableOffers = availabilityResponseDTO.offers.map { offerDTO ->
                AvailabilityResult.ApplicableOffers(
                    offerId = offerDTO.offerId,
                    departureSlicesCandidates = offerDTO.originDestinations.firstOrNull()?.applicableSlices?.map {
                        // For each slice an offer applies to, fare families are deduplicated while
                        // segment ids keep order and repeats. For example, segments [S1:A, S2:A,
                        // S3:B] give families [A, B] and ids [S1, S2, S3].
                        AvailabilityResult.SlicesCandidates(
                            sliceId = it.sliceId ?: "",
                            segmentsFareFamily = it.segments.map { it.fareFamily }.distinct(),
                            segmentsId = it.segments.map { it.segmentId }
                        )
                    } ?: emptyList(),
                    returnSlicesCandidates = offerDTO.originDestinations.lastOrNull()?.applicableSlices?.map {
                        // Return candidates come from the offer's last origin-destination entry,
                        // and a missing sliceId becomes an empty string.
                        AvailabilityResult.SlicesCandidates(
                            sliceId = it.sliceId ?: "",
                            segmentsFareFamily = it.segments.map { it.fareFamily }.distinct(),
                            segmentsId = it.segments.map { it.segmentId }
                        )
                    } ?: emptyList()
                )
            }
        )
    }


    private fun toDomain(
        offers: List<OfferDTO>,
        contextMetadata: ContextMetadataDTO,
        fareFamilies: List<FareFamilyConditionDTO>,
        originDestination: AvailabilityResponseDTO.OriginDestinationDTO
    ) = AvailabilityResult.OriginDestination(
        id = originDestination.originDestinationId,
        origin = originDestination.originCity.toDomain(),
        destination = originDestination.destinationCity.toDomain(),
        slices = toDomain(
            offers = offers,
            contextMetadata = contextMetadata,
            fareFamilies = fareFamilies,
            slices = originDestination.slices,
            originDestinationId = originDestination.originDestinationId
        ),
        specialDiscountsApplied = offers.map { it.specialDiscountsApplied.map { it.toDomain() } }
            .flatten()
            .distinct()
    )

    private fun toDomain(
        offers: List<OfferDTO>,
        contextMetadata: ContextMetadataDTO,
        fareFamilies: List<FareFamilyConditionDTO>,
        slices: List<SliceDTO>,
        originDestinationId: String
    ): List<AvailabilityResult.Slice> {
        // Missing duration and stop counts default to 0 and missing flags default to false, so the
        // domain Slice never holds nulls for them.
        return slices.map { sliceDto ->
            AvailabilityResult.Slice(
                sliceId = sliceDto.sliceId,
                departureDateTime = sliceDto.departureDateTime,
                arrivalDateTime = sliceDto.arrivalDateTime,
                duration = sliceDto.duration ?: 0,
                stopsNumber = sliceDto.stopsNumber ?: 0,
                isCompanyFlight = sliceDto.flightOfTheHouse ?: false,
                cashAvios = sliceDto.cashAvios ?: false,
                overnight = sliceDto.overnight ?: false,
                offers = toDomain(
                    offerList = offers,
                    originDestinationId = originDestinationId,
                    sliceId = sliceDto.sliceId,
                    segments = sliceDto.segments,
                    contextMetadata = contextMetadata,
                    fareFamilies = fareFamilies
                )
            )
        }
    }

    private fun toDomain(
        offerList: List<OfferDTO>,
        originDestinationId: String,
        sliceId: String?,
        segments: List<SegmentDTO>,
        contextMetadata: ContextMetadataDTO,
        fareFamilies: List<FareFamilyConditionDTO>
    ): List<AvailabilityResult.Offer> {
        // An offer is kept only if one of its origin-destinations has this id and lists this
        // sliceId among its applicable slices. For example, an offer whose OD1 lists slices [X, Y]
        // appears under slices X and Y of OD1 and nowhere else.
        return offerList.filter { offer ->
            offer.originDestinations.any { oD ->
                oD.originDestinationId == originDestinationId && oD.applicableSlices.any { slice ->
                    slice.sliceId == sliceId
                }
            }
        }.map { offerDTO ->
            val applyDiscounts = offerDTO.originDestinations
                .firstOrNull { oD ->
                    oD.originDestinationId == originDestinationId
                }
            // The filter above guarantees an origin-destination with this id exists, which is what
            // the `!!` on applyDiscounts relies on. price comes from the offer as a whole, while
            // tripPrice, perPassengerPrice and the discount data come from this leg's
            // origin-destination.
            AvailabilityResult.Offer(
                id = offerDTO.offerId,
                segments = toDomain(
                    segments = segments,
                    offerSegment = applyDiscounts?.applicableSlices?.firstOrNull { slice ->
                        slice.sliceId == sliceId
                    }?.segments ?: emptyList(),
                    fareFamilies = fareFamilies
                ),
                timeLimits = offerDTO.timeLimits,
                price = toDomain(
                    priceDTO = offerDTO.price,
                    contextMetadata = contextMetadata
                ),
                tripPrice = toDomain(
                    priceDTO = applyDiscounts!!.totalPrice,
                    contextMetadata = contextMetadata
                ),
                perPassengerPrice = toDomain(
                    priceDTO = applyDiscounts.perPassengerPrice,
                    contextMetadata = contextMetadata
                ),
                perPassengerPriceDiscount = toDomain(applyDiscounts.adultPriceDiscountData),
                priceDiscountApplied = applyDiscounts.priceDiscountApplied,
                totalPriceDiscountData = applyDiscounts.totalPriceDiscountData?.toDomain(),
                discountsApplied = AvailabilityResult.DiscountsAppliedModel(
                    originalPrice = offerDTO.discountsApplied?.originalPrice?.let {
                        // originalPrice is only built when the offer reports one, and it gets the
                        // same currency lookup as the other prices.
                        toDomain(it, contextMetadata)
                    },
                    discounts = offerDTO.discountsApplied?.discounts?.map { it.toDomain() } ?: emptyList()
                ),
                specialDiscountsApplied = offerDTO.specialDiscountsApplied.map { it.toDomain() }
            )
        }
    }

    /**
     * A missing discount maps to the PriceDiscount.None object rather than null, so callers can
     * branch on the sealed type.
     */
    private fun toDomain(
        priceDiscount: PriceDiscountDTO?
    ): AvailabilityResult.PriceDiscount = priceDiscount?.let {
        AvailabilityResult.PriceDiscount.Discount(priceDiscount.toDomain())
    } ?: AvailabilityResult.PriceDiscount.None

    /**
     * The currency is replaced by the `contextMetadata` entry with the same code. If `currencies`
     * is null or has no matching code, the currency becomes null.
     */
    private fun toDomain(
        priceDTO: PriceDTO,
        contextMetadata: ContextMetadataDTO
    ): Price = priceDTO.toDomain().copy(
        currency = contextMetadata.currencies?.firstOrNull {
            it.code == priceDTO.currency
        }?.toDomain()
    )


    /**
     * Builds the segments of one offer on one slice by joining the offer's segment references to
     * the slice's full segment data.
     */
    private fun toDomain(
        segments: List<SegmentDTO>,
        offerSegment: List<SliceSegmentReferenceDTO>,
        fareFamilies: List<FareFamilyConditionDTO>
    ): List<AvailabilityResult.Segment> {
        // Output order and count follow the offer's references, not the slice's segments. `first`
        // throws NoSuchElementException if a referenced segmentId is absent from the slice.
        return offerSegment.map { offerSegment ->
            val segment = segments.first { it.segmentId == offerSegment.segmentId }
            // Remaining seats come from the offer's reference, since availability differs per
            // offer. The fare family is matched on commercialCode and stays null when no condition
            // matches.
            AvailabilityResult.Segment(
                segmentId = offerSegment.segmentId,
                departureDateTime = segment.departureDateTime,
                arrivalDateTime = segment.arrivalDateTime,
                departure = toDomain(segment.departure),
                arrival = toDomain(segment.arrival),
                flight = toDomain(segment.flight),
                overnight = segment.overnight ?: false,
                waitingTime = segment.waitingTime ?: 0,
                duration = segment.duration ?: 0,
                remainingSeats = offerSegment.remainingSeats ?: 0,
                stop = segment.stop?.toDomain(),
                fareFamily = fareFamilies.firstOrNull { it.commercialCode == offerSegment.fareFamily }?.toDomain()
            )
        }
    }

    /**
     * A missing city description or terminal becomes an empty string. When the nested country is
     * absent, a Country is built from countryCode alone, or from an empty code if that is also
     * missing.
     */
    private fun toDomain(airport: AirportDTO) = SegmentEventModel(
        airport = AirportModel(
            code = airport.code,
            description = airport.name
        ),
        city = SegmentCityModel(
            code = airport.city.code,
            description = airport.city.description ?: "",
            geolocation = Geolocation(
                longitude = airport.city.longitude,
                latitude = airport.city.latitude
            )
        ),
        country = airport.city.country?.toDomain()
            ?: Country(
                code = airport.city.countryCode ?: ""
            ),
        terminal = airport.terminal ?: ""
    )

    /**
     * A null flight or null carrier fields still yield a FlightModel, with empty strings for
     * codes, names and numbers. The aircraft is chosen by AircraftHelper using the operating
     * carrier's code.
     */
    private fun toDomain(flight: FlightDTO?) =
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
            aircraft = AircraftHelper.checkAndReturnCorrectAircraft(
                flight?.aircraft,
                opCarrier = flight?.operationalCarrier?.code
            ),
            operationalDisclosure = flight?.operationalDisclosure ?: "",
            operationalFlightNumber = flight?.operationalFlightNumber ?: ""
        )
}
