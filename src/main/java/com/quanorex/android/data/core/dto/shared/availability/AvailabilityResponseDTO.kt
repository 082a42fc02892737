package com.quanorex.android.data.core.dto.shared.availability

import com.quanorex.android.data.core.dto.shared.common.AircraftDTO
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDiscountDTO
import com.quanorex.android.data.core.dto.shared.common.StopDTO
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

public data class AvailabilityResponseDTO(
    val contextMetadata: ContextMetadataDTO,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val offers: List<OfferDTO>,
    val originDestinations: List<OriginDestinationDTO>,
    val passengers: List<PassengerDTO>,
    val responseId: String,
    val flightRatio: String?,
) {
    public data class PassengerDTO(
        val passengerId: String,
        val passengerType: String,
    ) : DomainMappeable<AvailabilityResult.Passenger> {
        /**
         * The arguments are passed by position, so their order must stay id first and type second
         * to match the Passenger constructor.
         */
        override fun toDomain(): AvailabilityResult.Passenger {
            return AvailabilityResult.Passenger(
                this.passengerId,
                this.passengerType,
            )
        }
    }

    public data class OfferDTO(
        val offerId: String,
        val offerItems: List<OfferItemDTO>?,
        val originDestinations: List<OfferOriginDestinationDTO>,
        val price: PriceDTO,
        val timeLimits: String,
        val discountsApplied: DiscountsAppliedDTO?,
        val specialDiscountsApplied: List<SpecialDiscountAppliedDTO>,
    )

    public data class DiscountsAppliedDTO(
        val originalPrice: PriceDTO?,
        val discounts: List<OfferDiscountInfoDTO>,
    )

    public data class SpecialDiscountAppliedDTO(
        val type: String?,
        val discountType: String?,
        val description: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val discountCode: String?,
    ) : DomainMappeable<AvailabilityResult.SpecialDiscountApplied> {
        /**
         * Only the three text fields are carried over, with null becoming an empty string.
         * percentDiscount, totalDiscount and discountCode are dropped during this conversion.
         */
        override fun toDomain(): AvailabilityResult.SpecialDiscountApplied {
            return AvailabilityResult.SpecialDiscountApplied(
                type = this.type.orEmpty(),
                discountType = this.discountType.orEmpty(),
                description = this.description.orEmpty(),
            )
        }
    }

    public data class OfferDiscountInfoDTO(
        val type: String,
        val description: String,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val partner: PartnerDTO?,
        val userMustFly: Boolean?,
    ) : DomainMappeable<AvailabilityResult.OfferDiscountInfoModel> {
        /**
         * Missing numbers become 0.0, so a null discount and a real zero look the same after
         * mapping. For example, type "X" with a null partner, a null percent and a total of 5.0
         * maps to partner ("", ""), percentDiscount 0.0, totalDiscount 5.0 and userMustFly false.
         */
        override fun toDomain(): AvailabilityResult.OfferDiscountInfoModel {
            return AvailabilityResult.OfferDiscountInfoModel(
                type = this.type,
                description = this.description,
                percentDiscount = this.percentDiscount ?: 0.0,
                totalDiscount = this.totalDiscount ?: 0.0,
                partner = this.partner?.toDomain() ?: AvailabilityResult.PartnerModel("", ""),
                userMustFly = this.userMustFly ?: false,
            )
        }
    }

    public data class PartnerDTO(
        val partnerId: String?,
        val productId: String?,
    ) : DomainMappeable<AvailabilityResult.PartnerModel> {
        /**
         * A null partnerId or productId becomes an empty string, which matches the fallback
         * PartnerModel built in OfferDiscountInfoDTO.
         */
        override fun toDomain(): AvailabilityResult.PartnerModel {
            return AvailabilityResult.PartnerModel(
                partnerId = partnerId.orEmpty(),
                productId = productId.orEmpty(),
            )
        }
    }

    public data class OfferItemDTO(
        val offerItemId: String?,
        val price: PriceDTO?,
    )

    public data class OfferOriginDestinationDTO(
        val originDestinationId: String,
        val adultPrice: PriceDTO?,
        val adultPriceDiscountData: PriceDiscountDTO?,
        val applicableSlices: List<ApplicableSlicesDTO>,
        val perPassengerPrice: PriceDTO,
        val totalPrice: PriceDTO,
        val priceDiscountApplied: Boolean,
        val totalPriceDiscountData: TotalPriceDiscountDataDTO?,
    )

    public data class TotalPriceDiscountDataDTO(
        val totalDiscount: Double?,
        val percentDiscount: Double?,
        val totalOriginal: Double?,
    ) : DomainMappeable<AvailabilityResult.TotalPriceDiscountData> {
        /**
         * Each null field becomes 0.0 on its own. For example, a total of 12.5, a null percent and
         * an original of 100.0 map to (12.5, 0.0, 100.0).
         */
        override fun toDomain(): AvailabilityResult.TotalPriceDiscountData {
            return AvailabilityResult.TotalPriceDiscountData(
                totalDiscount = this.totalDiscount ?: 0.0,
                percentDiscount = this.percentDiscount ?: 0.0,
                totalOriginal = this.totalOriginal ?: 0.0,
            )
        }
    }

    /**
     * The defaults apply only when an argument is left out. An explicit null for remainingSeats
     * stays null rather than becoming 0.
     */
    public data class ApplicableSlicesDTO(
        val segments: List<SliceSegmentReferenceDTO>,
        val sliceId: String? = null,
        val remainingSeats: Int? = 0,
    )

    /**
     * Here remainingSeats has no default, unlike the slice-level count, so it stays null whenever
     * it is not given.
     */
    public data class SliceSegmentReferenceDTO(
        val cabinDescription: String,
        val fareFamily: String,
        val segmentId: String,
        val remainingSeats: Int?,
    )

    public data class OriginDestinationDTO(
        val originDestinationId: String,
        val origin: String,
        val destination: String,
        val originCity: CityDTO,
        val destinationCity: CityDTO,
        val slices: List<SliceDTO>,
    )

    /**
     * Both times are LocalDateTime values with no zone or offset, so comparing times across slices
     * assumes they were written on the same basis. The one-argument-free default of null applies
     * only to cashAvios.
     */
    public data class SliceDTO(
        val sliceId: String,
        val arrivalDateTime: LocalDateTime,
        val departureDateTime: LocalDateTime,
        val segments: List<SegmentDTO>,
        val duration: Int?,
        val stopsNumber: Int?,
        val overnight: Boolean?,
        val flightOfTheHouse: Boolean?,
        val cashAvios: Boolean? = null,
    )

    /**
     * flight, warnings and stop may all be absent, so code that reads a segment must handle null
     * for each of them.
     */
    public data class SegmentDTO(
        val segmentId: String,
        val departure: AirportDTO,
        val arrival: AirportDTO,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val flight: FlightDTO?,
        val overnight: Boolean?,
        val duration: Int?,
        val waitingTime: Int?,
        val warnings: List<WarningDTO>?,
        val stop: StopDTO?,
    )

    /**
     * Every field defaults to null, so FlightDTO() with no arguments builds a valid, fully empty
     * flight.
     */
    public data class FlightDTO(
        val aircraft: AircraftDTO? = null,
        val marketingCarrier: CarrierDTO? = null,
        val marketingFlightNumber: String? = null,
        val operationalCarrier: CarrierDTO? = null,
        val operationalDisclosure: String? = null,
        val operationalFlightNumber: String? = null,
    )

    public data class WarningDTO(
        val code: String? = null,
        val description: String? = null,
    )

    public data class CarrierDTO(
        val code: String? = null,
        val name: String? = null,
    )

    /**
     * Of the four fields, terminal is the only nullable one. Code, name and city are always
     * expected to be present.
     */
    public data class AirportDTO(
        val code: String,
        val name: String,
        val terminal: String?,
        val city: CityDTO,
    )
}
