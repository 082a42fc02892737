/*
 * Turns a domain availability search into request DTOs for the regular and redemption searches,
 * and turns an availability response DTO back into a domain AvailabilityResult. The response is
 * mapped top down: response to origin-destinations, each origin-destination to slices, each slice
 * to the offers that cover it, and each offer to its segments. The offers, context metadata and
 * fare-family conditions are response-wide lists passed down unchanged. At each level they are
 * joined by id: offers by origin-destination and slice id, segments by segment id, fare families
 * by commercial code and currencies by code.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityRequestDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.entities.availability.Passenger
import com.quanorex.android.domain.entities.availability.Slice
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.SegmentCityModel
import com.quanorex.android.domain.entities.common.SegmentEventModel

object AvailabilityMapper {

    /**
     * Passengers with a count of zero are dropped, so two adults and zero children send one adult
     * entry. The cabin is sent as the enum name. avoidBasicConditions is always false and
     * freeRetriesRequest is always null here.
     */
    fun fromDomain(availability: Availability): AvailabilityRequestDTO {
        return AvailabilityRequestDTO(
            passengers = availability.passengers.filter { it.count > 0 }.map { it.fromDomain() },
            cabinType = availability.preferredCabin.name,
            slices = availability.slices.map { it.fromDomain() },
            market = availability.marketCode,
            avoidBasicConditions = false,
            exclusiveDiscountRequest = availability.specialDiscount.map {
                // Each special discount becomes one request entry. Its type enum name goes into
                // type and its discountType goes into discountCode.
                AvailabilityRequestDTO.AvailabilityDiscountRequestDTO(
                    type = it.type.name,
                    discountCode = it.discountType
                )
            },
            freeRetriesRequest = null,
            partnerDiscountRequest = availability.partnerDiscount,
        )
    }

    /**
     * Builds the redemption request, which carries no discount fields. The day window does not
     * come from the slice: it is a fixed 15 days on each side when isForCalendar is true, and null
     * otherwise.
     */
    fun fromRedemptionDomain(availability: Availability, isForCalendar: Boolean): RedemptionAvailabilityRequestDTO {
        return RedemptionAvailabilityRequestDTO(
            passengers = availability.passengers.filter { it.count > 0 }.map { passenger ->
                RedemptionAvailabilityRequestDTO.PassengerRequestDTO(
                    type = passenger.type.name,
                    count = passenger.count,
                )
            },
            cabinType = availability.preferredCabin.name,
            slices = availability.slices.map { slice ->
                RedemptionAvailabilityRequestDTO.SliceRequestDTO(
                    date = slice.date,
                    destination = slice.destination.code,
                    origin = slice.origin.code,
                    daysBefore = if (isForCalendar) 15 else null,
                    daysAfter = if (isForCalendar) 15 else null
                )
            },
            market = availability.marketCode
        )
    }

    /**
     * Unlike the redemption request, this keeps each slice's own daysBefore and daysAfter.
     * Airports are sent by code only.
     */
    private fun Slice.fromDomain(): AvailabilityRequestDTO.SliceRequestDTO {
        return AvailabilityRequestDTO.SliceRequestDTO(
            date = this.date,
            destination = this.destination.code,
            origin = this.origin.code,
            daysBefore = this.daysBefore,
            daysAfter = this.daysAfter
        )
    }

    /**
     * Arguments are positional, type name first and count second, so they must stay in the DTO
     * constructor's order.
     */
    private fun Passenger.fromDomain(): AvailabilityRequestDTO.PassengerRequestDTO {
        return AvailabilityRequestDTO.PassengerRequestDTO(this.type.name, this.count)
    }

    /**
     * The first origin-destination is required: on an empty list, firstOrNull()!! throws a
     * NullPointerException. A second one, if present, becomes destinationDestination, and entries
     * past index 1 are not mapped. Both legs receive the same response-wide offers, metadata and
     * fare families.
     */
    fun toDomain(availabilityResponseDTO: AvailabilityResponseDTO): AvailabilityResult {
        val originOffer = availabilityResponseDTO.originDestinations.firstOrNull()!!
        val destinationOffer = availabilityResponseDTO.originDestinations.getOrNull(1)

        return AvailabilityResult(
            responseId = availabilityResponseDTO.responseId,
            originDestination = toDomain(
                offers = availabilityResponseDTO.offers,
                contextMetadata = availabilityResponseDTO.contextMetadata,
                fareFamilies = availabilityResponseDTO.fareFamilyConditions,
                originDestination = originOffer
            ),
            destinationDestination = destinationOffer?.let {
                // The lambda uses destinationOffer rather than it, but both refer to the same
                // non-null value here.
                toDomain(
                    offers = availabilityResponseDTO.offers,
                    contextMetadata = availabilityResponseDTO.contextMetadata,
                    fareFamilies = availabilityResponseDTO.fareFamilyConditions,
                    originDestination = destinationOffer
                )
            },
            contextMetadata = availabilityResponseDTO.contextMetadata.toDomain(),
            fareFamilyConditions = availabilityResponseDTO.fareFamilyConditions.map { it.toDomain() },
            flightRatio = availabilityResponseDTO.flightRatio,
        )
    }

    /**
     * The discounts list is gathered from every offer in the response, not only offers for this
     * origin-destination. Duplicates are removed with distinct(), so they collapse only when the
     * domain discount objects are equal.
     */
    private fun toDomain(
        offers: List<AvailabilityResponseDTO.OfferDTO>,
        contextMetadata: ContextMetadataDTO,
        fareFamilies: List<FareFamilyConditionDTO>,
        originDestination: AvailabilityResponseDTO.OriginDestinationDTO
    ): AvailabilityResult.OriginDestination {
        return AvailabilityResult.OriginDestination(
            originDestinationId = originDestination.originDestinationId,
            originCity = originDestination.originCity.toDomain(),
            destinationCity = originDestination.destinationCity.toDomain(),
            slices = toDomain(
                offers = offers,
                contextMetadata = contextMetadata,
                fareFamilies = fareFamilies,
                slices = originDestination.slices,
                originDestinationId = originDestination.originDestinationId
            ),
            discounts = offers
                .map { it.specialDiscountsApplied.map { discount -> discount.toDomain() } }
                .flatten()
                .distinct()
        )
    }

    /**
     * A null cashAvios becomes false. Each slice's offers are looked up by its sliceId together
     * with the enclosing originDestinationId.
     */
    private fun toDomain(
        offers: List<AvailabilityResponseDTO.OfferDTO>,
        contextMetadata: ContextMetadataDTO,
        fareFamilies: List<FareFamilyConditionDTO>,
        slices: List<AvailabilityResponseDTO.SliceDTO>,
        originDestinationId: String
    ): List<AvailabilityResult.Slice> {
        return slices.map { sliceDTO ->
            AvailabilityResult.Slice(
                sliceId = sliceDTO.sliceId,
                departureDate = sliceDTO.departureDateTime,
                arrivalDate = sliceDTO.arrivalDateTime,
                duration = sliceDTO.duration,
                stopsNumber = sliceDTO.stopsNumber,
                segmentList = toDomain(
                    offerList = offers,
                    sliceId = sliceDTO.sliceId,
                    originDestinationId = originDestinationId,
                    segments = sliceDTO.segments,
                    contextMetadata = contextMetadata,
                    fareFamilies = fareFamilies
                ),
                flightOfTheHouse = sliceDTO.flightOfTheHouse,
                cashAvios = sliceDTO.cashAvios ?: false,
                overnight = sliceDTO.overnight,
            )
        }
    }

    /**
     * An offer is kept only if one of its origin-destination entries has the requested id and
     * lists the requested slice. Example: an offer with entry OD1 holding slices S1 with segments
     * [a, b] and S2, when asked for OD1/S1, is kept, and segmentsByOfferId becomes [a, b]. Entries
     * with the id but without the slice contribute an empty list to the concatenation.
     */
    private fun toDomain(
        offerList: List<AvailabilityResponseDTO.OfferDTO>,
        originDestinationId: String,
        sliceId: String,
        segments: List<AvailabilityResponseDTO.SegmentDTO>,
        contextMetadata: ContextMetadataDTO,
        fareFamilies: List<FareFamilyConditionDTO>,
    ): List<AvailabilityResult.Offer> {
        return offerList
            .filter { offer ->
                offer.originDestinations.any { originDestinationOffer ->
                    originDestinationOffer.originDestinationId == originDestinationId
                            && originDestinationOffer.applicableSlices.any { it.sliceId == sliceId }
                }
            }
            .map { offer ->
                val segmentsByOfferId = offer.originDestinations
                    .filter { it.originDestinationId == originDestinationId }
                    .map { originDestination -> originDestination.applicableSlices }
                    .map { applicableSlice ->
                        applicableSlice
                            .find { it.sliceId == sliceId }
                            ?.segments
                            ?: emptyList()
                    }
                    .flatten()

                // The filter above guarantees a matching entry, so !! holds here. If several
                // entries share the id, only the first supplies the slice-level prices and
                // discount data.
                val applicableSlice = offer.originDestinations.find {
                    it.originDestinationId == originDestinationId
                }!!

                // totalPrice comes from the offer as a whole, while sliceTotalPrice and adultPrice
                // come from the matched origin-destination entry. A missing discountsApplied block
                // yields an empty discounts list.
                AvailabilityResult.Offer(
                    offerId = offer.offerId,
                    timeLimits = offer.timeLimits,
                    segments = toDomain(
                        segments = segments,
                        offerSegment = segmentsByOfferId,
                        fareFamilies = fareFamilies
                    ),
                    totalPrice = toDomain(
                        price = offer.price,
                        contextMetadata = contextMetadata
                    ),
                    sliceTotalPrice = toDomain(
                        price = applicableSlice.totalPrice,
                        contextMetadata = contextMetadata
                    ),
                    adultPrice = toDomain(
                        price = applicableSlice.adultPrice,
                        contextMetadata = contextMetadata
                    ),
                    priceDiscountApplied = applicableSlice.priceDiscountApplied,
                    specialDiscount = applicableSlice.totalPriceDiscountData?.toDomain(),
                    discounts = AvailabilityResult.DiscountsAppliedModel(
                        discounts = offer.discountsApplied?.discounts?.map {
                            it.toDomain()
                        } ?: emptyList()
                    ),
                    specialDiscountData = offer.specialDiscountsApplied.map { it.toDomain() }
                )
            }
    }

    /**
     * Maps the price, then replaces its currency with the metadata currency whose code matches. If
     * currencies is null, the currency becomes null. If the list exists but has no matching code,
     * first throws NoSuchElementException.
     */
    private fun toDomain(price: PriceDTO, contextMetadata: ContextMetadataDTO): Price {
        return price.toDomain().copy(
            currency = contextMetadata.currencies?.first { it.code == price.currency }?.toDomain()
        )
    }

    /**
     * Segments follow the order of the offer's segment references, not the slice's segment list.
     * remainingSeats, segmentId and fareFamily come from the reference, and all other data comes
     * from the shared segment.
     */
    private fun toDomain(
        segments: List<AvailabilityResponseDTO.SegmentDTO>,
        offerSegment: List<AvailabilityResponseDTO.SliceSegmentReferenceDTO>,
        fareFamilies: List<FareFamilyConditionDTO>
    ): List<AvailabilityResult.Segment> {
        return offerSegment.map {
            // Every reference must match a segment id in the slice, otherwise first throws
            // NoSuchElementException.
            val segment = segments.first { segment -> segment.segmentId == it.segmentId }
            // A null duration or waitingTime becomes 0 and a null overnight becomes false. The
            // fare-family condition is the one whose commercialCode equals the reference's
            // fareFamily, or null when none matches.
            AvailabilityResult.Segment(
                duration = segment.duration ?: 0,
                waitingTime = segment.waitingTime ?: 0,
                departureDate = segment.departureDateTime,
                arrivalDate = segment.arrivalDateTime,
                arrival = segment.arrival.toDomain(),
                departure = segment.departure.toDomain(),
                flight = segment.flight.toDomain(),
                remainingSeats = it.remainingSeats,
                segmentId = it.segmentId,
                overnight = segment.overnight ?: false,
                fareFamilyCondition = fareFamilies.find { condition -> condition.commercialCode == it.fareFamily }?.toDomain()
            )
        }
    }

    /**
     * A null city description or terminal becomes an empty string. A missing country object falls
     * back to a Country holding only countryCode, which is empty when that is null too.
     */
    private fun AvailabilityResponseDTO.AirportDTO.toDomain(): SegmentEventModel {
        return SegmentEventModel(
            airport = AirportModel(
                code = this.code,
                name = this.name,
            ),
            city = SegmentCityModel(
                code = this.city.code,
                name = this.city.description ?: "",
                coordinate = Geolocation(
                    latitude = this.city.latitude,
                    longitude = this.city.longitude
                )
            ),
            country = this.city.country?.toDomain() ?: Country(countryCode = this.city.countryCode ?: ""),
            terminal = this.terminal ?: ""
        )
    }

    /**
     * The receiver is nullable: a null flight still yields a FlightModel, with every carrier,
     * number, disclosure and aircraft field set to an empty string.
     */
    private fun AvailabilityResponseDTO.FlightDTO?.toDomain(): FlightModel {
        return FlightModel(
            marketCarrier = Carrier(
                code = this?.marketingCarrier?.code ?: "",
                name = this?.marketingCarrier?.name ?: ""
            ),
            operationCarrier = Carrier(
                code = this?.operationalCarrier?.code ?: "",
                name = this?.operationalCarrier?.name ?: ""
            ),
            flightNumber = this?.marketingFlightNumber ?: "",
            operationDisclosure = this?.operationalDisclosure ?: "",
            aircraft = Aircraft(
                code = this?.aircraft?.code ?: "",
                description = this?.aircraft?.description ?: ""
            ),
            operationFlightNumber = this?.operationalFlightNumber ?: "",
        )
    }

    /**
     * A null carrier maps to a Carrier with an empty code and name.
     */
    private fun AvailabilityResponseDTO.CarrierDTO?.toDomain(): Carrier =
        Carrier(
            code = this?.code ?: "",
            name = this?.name ?: ""
        )

    /**
     * Builds AvailabilityResult.Aircraft, a different type from the common Aircraft used inside
     * FlightModel. A null receiver gives empty strings.
     */
    private fun AvailabilityResponseDTO.AircraftDTO?.toDomain(): AvailabilityResult.Aircraft {
        return AvailabilityResult.Aircraft(
            code = this?.code ?: "",
            description = this?.description ?: "",
        )
    }
}
