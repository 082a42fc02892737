package com.quanorex.android.data.dto.availability.redemption

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.SegmentEventDTO
import com.quanorex.android.data.core.dto.shared.common.StopDTO
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

/**
 * Root of the response tree, in which every field may be null. The nested classes below describe
 * its children, and incompatibleCabinClasses is carried beside the origin-destination hierarchy
 * rather than inside it.
 */
data class RedemptionAvailabilityResponseDTO(
    val responseId: String?,
    val originDestinations: List<OriginDestinationDTO>?,
    val contextMetadata: ContextMetadataDTO?,
    val fareFamilyConditions: List<FareFamilyConditionDTO>?,
    val relatedContent: List<RelatedContentPairDTO>?,
    val provider: String?,
    val incompatibleCabinClasses: List<IncompatibleCabinClassesDTO>?,
    val flightRatio: String?
) : DomainMappeable<RedemptionAvailabilityModel> {
    override fun toDomain(): RedemptionAvailabilityModel {
        return RedemptionAvailabilityModel(
            id = responseId.orEmpty(),
            originDestinations = originDestinations.orEmpty().map { it.toDomain() },
            contextMetadata = contextMetadata?.toDomain() ?: ContextMetadata("", "", emptyList()),
            fareFamilyConditions = fareFamilyConditions?.toDomain() ?: emptyList(),
            relatedContent = relatedContent?.toDomain() ?: emptyList(),
            provider = provider.orEmpty(),
            flightRatio = flightRatio.orEmpty(),
            incompatibleCabinClassesModel = incompatibleCabinClasses?.toDomain() ?: emptyList()
        )
    }

    /**
     * One origin-destination pair, holding airport codes, optional city details and the slices
     * that serve it.
     */
    data class OriginDestinationDTO(
        val originDestinationId: String?,
        val origin: String?,
        val destination: String?,
        val originCity: CityDTO?,
        val destinationCity: CityDTO?,
        val slices: List<SliceDTO>?,
        val provider: String?
    ) : DomainMappeable<RedemptionAvailabilityModel.OriginDestinationModel> {

        /**
         * A missing origin or destination city becomes a CityModel whose three fields are all "",
         * so callers need no null check. They must instead treat an empty code as absent. A null
         * slices list maps to no slices.
         */
        override fun toDomain(): RedemptionAvailabilityModel.OriginDestinationModel {
            return RedemptionAvailabilityModel.OriginDestinationModel(
                originDestinationId = originDestinationId.orEmpty(),
                origin = origin.orEmpty(),
                destination = destination.orEmpty(),
                originCity = originCity?.toDomain() ?: RedemptionAvailabilityModel.CityModel("", "", ""),
                destinationCity = destinationCity?.toDomain() ?: RedemptionAvailabilityModel.CityModel("", "", ""),
                slices = slices.orEmpty().map { it.toDomain() },
                provider = provider.orEmpty()
            )
        }
    }

    /**
     * Unlike its neighbours, a slice requires its departure and arrival times and its segments
     * list. Duration, stop count and overnight have Kotlin default values that apply only when a
     * constructor call omits them.
     */
    data class SliceDTO(
        val sliceId: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val segments: List<SegmentDTO>,
        val duration: Int = 0,
        val overnight: Boolean = false,
        val provider: String?,
        val stopsNumber: Int = 0,
    ) : DomainMappeable<RedemptionAvailabilityModel.SliceModel> {
        /**
         * Copies the times unchanged and maps each segment in order. The source list has no null
         * guard, so it must be present when the object is built.
         */
        override fun toDomain(): RedemptionAvailabilityModel.SliceModel {
            return RedemptionAvailabilityModel.SliceModel(
                sliceId = sliceId.orEmpty(),
                departureDateTime = departureDateTime,
                arrivalDateTime = arrivalDateTime,
                duration = duration,
                stopsNumber = stopsNumber,
                overnight = overnight,
                segments = segments.map { it.toDomain() },
                provider = provider.orEmpty()
            )
        }

    }

    /**
     * Both timestamps are required here, while the endpoint events, flight, counters, offers and
     * stop may all be missing.
     */
    data class SegmentDTO(
        val segmentId: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val departure: SegmentEventDTO?,
        val arrival: SegmentEventDTO?,
        val flight: FlightDTO?,
        val overnight: Boolean?,
        val waitingTime: Int?,
        val duration: Int?,
        val offers: List<OfferDTO>?,
        val stop: StopDTO?
    ) : DomainMappeable<RedemptionAvailabilityModel.SegmentModel> {
        /**
         * Each missing departure or arrival event becomes a SegmentEventModel built from empty
         * airport, city and country values with a Geolocation(null, null). A missing flight
         * becomes a FlightModel with empty carriers and an empty aircraft. A missing stop stays
         * null. For example, overnight = null, waitingTime = null and duration = 45 map to false,
         * 0 and 45.
         */
        override fun toDomain(): RedemptionAvailabilityModel.SegmentModel {
            return RedemptionAvailabilityModel.SegmentModel(
                segmentId = segmentId.orEmpty(),
                departureDateTime = departureDateTime,
                arrivalDateTime = arrivalDateTime,
                departure = departure?.toDomain() ?: SegmentEventModel(
                    AirportModel("", ""),
                    SegmentCityModel("", "", Geolocation(null, null)),
                    Country(""),
                    ""
                ),
                arrival = arrival?.toDomain() ?: SegmentEventModel(
                    AirportModel("", ""),
                    SegmentCityModel("", "", Geolocation(null, null)),
                    Country(""),
                    ""
                ),
                flight = flight?.toDomain() ?: FlightModel(
                    Carrier("", ""),
                    Carrier("", ""),
                    "",
                    "",
                    Aircraft("", ""),
                    ""
                ),
                overnight = overnight ?: false,
                waitingTime = waitingTime ?: 0,
                duration = duration ?: 0,
                offers = offers.orEmpty().map { it.toDomain() },
                stop = stop?.toDomain()
            )
        }
    }

    /**
     * One bookable fare within a segment, with class, fare family, seat count and optional prices.
     */
    data class OfferDTO(
        val offerId: String?,
        val bookingClass: String?,
        val bookingCode: String?,
        val fareFamily: String?,
        val rbd: String?,
        val remainingSeats: Int?,
        val fareBasis: String?,
        val totalPrice: PriceDTO?,
        val adultPrice: PriceDTO?
    ) : DomainMappeable<RedemptionAvailabilityModel.OfferModel> {
        /**
         * A null remainingSeats maps to 0, so an unknown seat count looks the same as zero seats.
         * totalPrice and adultPrice stay null when missing rather than getting placeholders.
         */
        override fun toDomain(): RedemptionAvailabilityModel.OfferModel {
            return RedemptionAvailabilityModel.OfferModel(
                offerId = offerId.orEmpty(),
                bookingClass = bookingClass.orEmpty(),
                bookingCode = bookingCode.orEmpty(),
                fareFamily = fareFamily.orEmpty(),
                rbd = rbd.orEmpty(),
                remainingSeats = remainingSeats ?: 0,
                fareBasis = fareBasis.orEmpty(),
                totalPrice = totalPrice?.toDomain(),
                adultPrice = adultPrice?.toDomain()
            )
        }
    }

    /**
     * City identified by a code, with a description and a country code, all optional.
     */
    data class CityDTO(
        val code: String?,
        val description: String?,
        val countryCode: String?
    ) : DomainMappeable<RedemptionAvailabilityModel.CityModel> {
        /**
         * Each missing part becomes "". An entirely absent city gets the same all-empty result
         * from the fallback in OriginDestinationDTO.
         */
        override fun toDomain(): RedemptionAvailabilityModel.CityModel {
            return RedemptionAvailabilityModel.CityModel(
                code = code.orEmpty(),
                description = description.orEmpty(),
                countryCode = countryCode.orEmpty()
            )
        }
    }

    /**
     * Pairs one cabin-class selection with the list of selections it conflicts with. Both fields
     * are non-null.
     */
    data class IncompatibleCabinClassesDTO(
        val cabinClassWithIncompatibilities: CabinClassWithIncompatibilitiesDTO,
        val incompatibleCabinClasses: List<CabinClassWithIncompatibilitiesDTO>,
    ) : DomainMappeable<RedemptionAvailabilityModel.IncompatibleCabinClassesModel> {
        /**
         * Maps the main entry and then each conflicting entry in order, with no fallback, because
         * the fields cannot be null.
         */
        override fun toDomain(): RedemptionAvailabilityModel.IncompatibleCabinClassesModel {
            return RedemptionAvailabilityModel.IncompatibleCabinClassesModel(
                cabinClassWithIncompatibilities = cabinClassWithIncompatibilities.toDomain(),
                incompatibleCabinClasses = incompatibleCabinClasses.map { it.toDomain() },
            )
        }
    }

    /**
     * Reference made of four ids whose names match originDestinationId, sliceId, segmentId and
     * offerId on the classes above. All four are required strings.
     */
    data class CabinClassWithIncompatibilitiesDTO(
        val originDestinationId: String,
        val sliceId: String,
        val segmentId: String,
        val offerId: String
    ) : DomainMappeable<RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel> {
        /**
         * Copies the four ids unchanged, with no defaults or checks.
         */
        override fun toDomain(): RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel {
            return RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel(
                originDestinationId = originDestinationId,
                sliceId = sliceId,
                segmentId = segmentId,
                offerId = offerId,
            )
        }
    }
}
