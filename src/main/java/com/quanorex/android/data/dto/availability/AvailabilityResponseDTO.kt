package com.quanorex.android.data.dto.availability

import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import java.time.LocalDateTime

data class AvailabilityResponseDTO(
    val contextMetadata: ContextMetadataDTO,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val offers: List<OfferDTO>,
    val originDestinations: List<OriginDestinationDTO>,
    val passengers: List<PassengerDTO>,
    val responseId: String,
    val flightRatio: String,
) {
    data class AircraftDTO(
        val code: String? = null,
        val description: String? = null,
    )

    data class AirportDTO(
        val code: String,
        val name: String,
        val terminal: String?,
        val city: CityDTO,
    )

    /**
     * remainingSeats defaults to 0 and sliceId to null only when the constructor is called without
     * them. The per-segment seat counts are separate values and are not summed into this one.
     */
    data class ApplicableSlicesDTO(
        val segments: List<SliceSegmentReferenceDTO>,
        val sliceId: String? = null,
        val remainingSeats: Int = 0,
    )

    data class CarrierDTO(
        val code: String? = null,
        val name: String? = null,
    )

    data class DiscountsAppliedDTO(
        val discounts: List<OfferDiscountInfoDTO>,
    )

    data class FlightDTO(
        val aircraft: AircraftDTO? = null,
        val marketingCarrier: CarrierDTO? = null,
        val marketingFlightNumber: String? = null,
        val operationalCarrier: CarrierDTO? = null,
        val operationalDisclosure: String? = null,
        val operationalFlightNumber: String? = null,
    )

    /**
     * offerItems and discountsApplied are nullable, so callers must null-check them.
     * specialDiscountsApplied is a non-null list and can be iterated directly.
     */
    data class OfferDTO(
        val offerId: String,
        val offerItems: List<OfferItemDTO>?,
        val originDestinations: List<OfferOriginDestinationDTO>,
        val price: PriceDTO,
        val timeLimits: String,
        val discountsApplied: DiscountsAppliedDTO?,
        val specialDiscountsApplied: List<SpecialDiscountAppliedDTO>,
    )

    data class OfferDiscountInfoDTO(
        val type: String,
        val description: String,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val partner: PartnerDTO?,
        val userMustFly: Boolean?,
    ): DomainMappeable<AvailabilityResult.OfferDiscountInfoModel> {
        // A missing amount becomes 0.0 and a missing userMustFly becomes false. A null partner and
        // a partner with null ids end the same way, with empty ids. For example, percentDiscount
        // null and totalDiscount 12.5 map to 0.0 and 12.5.
        override fun toDomain() = AvailabilityResult.OfferDiscountInfoModel(
            type = this.type,
            description = this.description,
            percentDiscount = this.percentDiscount ?: 0.0,
            totalDiscount = this.totalDiscount ?: 0.0,
            partner = this.partner?.toDomain() ?: AvailabilityResult.PartnerModel(
                partnerId = "",
                productId = "",
            ),
            userMustFly = this.userMustFly ?: false,
        )
    }

    data class OfferItemDTO(
        val offerItemId: String?,
        val price: PriceDTO?,
    )

    data class OfferOriginDestinationDTO(
        val originDestinationId: String,
        val adultPrice: PriceDTO,
        val applicableSlices: List<ApplicableSlicesDTO>,
        val perPassengerPrice: PriceDTO,
        val totalPrice: PriceDTO,
        val priceDiscountApplied: Boolean,
        val totalPriceDiscountData: TotalPriceDiscountDataDTO?,
    )

    data class OriginDestinationDTO(
        val originDestinationId: String,
        val origin: String,
        val destination: String,
        val originCity: CityDTO,
        val destinationCity: CityDTO,
        val slices: List<SliceDTO>,
    )

    data class PartnerDTO(
        val partnerId: String?,
        val productId: String?,
    ): DomainMappeable<AvailabilityResult.PartnerModel> {
        /**
         * Null ids become empty strings, and a non-null id passes through unchanged.
         */
        override fun toDomain() = AvailabilityResult.PartnerModel(
            partnerId = this.partnerId ?: "",
            productId = this.productId ?: "",
        )
    }

    data class PassengerDTO(
        val passengerId: String,
        val passengerType: String,
    )

    /**
     * overnight and flight may be null here, unlike SliceDTO's overnight, which defaults to false.
     */
    data class SegmentDTO(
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
    )

    /**
     * The slice keeps its own departure and arrival times beside those of its segments. Nothing
     * here checks that the two agree or that segments are in time order.
     */
    data class SliceDTO(
        val sliceId: String,
        val arrivalDateTime: LocalDateTime,
        val departureDateTime: LocalDateTime,
        val segments: List<SegmentDTO>,
        val duration: Int = 0,
        val stopsNumber: Int = 0,
        val overnight: Boolean = false,
        val flightOfTheHouse: Boolean = false,
        val cashAvios: Boolean? = null,
    )

    data class SliceSegmentReferenceDTO(
        val cabinDescription: String,
        val fareFamily: String,
        val segmentId: String,
        val remainingSeats: Int,
    )

    data class SpecialDiscountAppliedDTO(
        val type: String?,
        val discountType: String?,
        val description: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val discountCode: String?,
    ): DomainMappeable<AvailabilityResult.SpecialDiscountApplied> {
        /**
         * Only type, discountType and description are carried over, each null becoming an empty
         * string. percentDiscount, totalDiscount and discountCode do not reach the domain model.
         */
        override fun toDomain() = AvailabilityResult.SpecialDiscountApplied(
            type = this.type ?: "",
            discountType = this.discountType ?: "",
            description = this.description ?: "",
        )
    }

    data class TotalPriceDiscountDataDTO(
        val totalDiscount: Double?,
        val percentDiscount: Double?,
        val totalOriginal: Double?,
    ): DomainMappeable<AvailabilityResult.TotalPriceDiscountData> {
        /**
         * Each amount falls back to 0.0 on its own. For example, totalDiscount 20.0 with
         * percentDiscount and totalOriginal null gives 20.0, 0.0 and 0.0.
         */
        override fun toDomain() = AvailabilityResult.TotalPriceDiscountData(
            totalDiscount = this.totalDiscount ?: 0.0,
            percentDiscount = this.percentDiscount ?: 0.0,
            totalOriginal = this.totalOriginal ?: 0.0,
        )
    }

    data class WarningDTO(
        val code: String? = null,
        val description: String? = null,
    )
}
