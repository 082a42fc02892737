package com.quanorex.android.data.bookingsearch.dto.availability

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

/**
 * Root of the response. Both offers and the route tree keep their own originDestinations list,
 * typed OfferOriginDestinationDTO and OriginDestinationDTO respectively.
 */
data class ItineraryResponseDTO(
    val contextMetadata: ContextMetadataDTO?,
    val fareFamilyConditions: List<FareFamilyConditionDTO>?,
    val offers: List<OfferDTO>?,
    val originDestinations: List<OriginDestinationDTO>?,
    val passengers: List<PassengerDTO>?,
    val responseId: String?,
    val flightRatio: String?
) {

    /**
     * One offer: price holds the offer-level amount, and originDestinations holds the price and
     * seat data for each leg.
     */
    data class OfferDTO(
        val offerId: String?,
        val offerItems: List<OfferItemDTO>?,
        val originDestinations: List<OfferOriginDestinationDTO>?,
        val price: PriceDTO?,
        val timeLimits: String?,
        val discountsApplied: DiscountsAppliedDTO?,
        val specialDiscountsApplied: List<SpecialDiscountAppliedDTO>?
    )

    data class DiscountsAppliedDTO(
        val discounts: List<OfferDiscountInfoDTO>?
    )

    data class OfferDiscountInfoDTO(
        val type: String?,
        val description: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val partner: PartnerDTO?,
        val userMustFly: Boolean?
    ): DomainMappeable<AvailabilityResult.OfferDiscountInfoModel> {
        /**
         * Every nullable field gets a fixed fallback, so a payload with only type = "X" maps to
         * percentDiscount 0.0, totalDiscount 0.0, userMustFly false and empty strings elsewhere.
         */
        override fun toDomain(): AvailabilityResult.OfferDiscountInfoModel {
            // A null partner becomes PartnerModel("", "") rather than null, so the domain model
            // always has a partner object.
            return AvailabilityResult.OfferDiscountInfoModel(
                type = this.type ?: "",
                description = this.description ?: "",
                percentDiscount = this.percentDiscount ?: 0.0,
                totalDiscount = this.totalDiscount ?: 0.0,
                partner = this.partner?.toDomain() ?: AvailabilityResult.PartnerModel("", ""),
                userMustFly = this.userMustFly ?: false
            )
        }
    }

    data class PartnerDTO(
        val partnerId: String?,
        val productId: String?
    ): DomainMappeable<AvailabilityResult.PartnerModel> {
        /**
         * Each null id becomes "", so a partner with only partnerId set maps to productId "".
         */
        override fun toDomain(): AvailabilityResult.PartnerModel {
            return AvailabilityResult.PartnerModel(
                partnerId = this.partnerId ?: "",
                productId = this.productId ?: ""
            )
        }
    }


    data class SpecialDiscountAppliedDTO(
        val type : String?,
        val discountType : String?,
        val description : String?,
        val percentDiscount : Double?,
        val totalDiscount : Double?,
        val discountCode : String?
    ): DomainMappeable<AvailabilityResult.SpecialDiscountApplied> {
        /**
         * Builds the domain object from type, discountType and description only, with "" for any
         * that are null.
         */
        override fun toDomain(): AvailabilityResult.SpecialDiscountApplied {
            return AvailabilityResult.SpecialDiscountApplied(
                type = this.type ?: "",
                discountType = this.discountType ?: "",
                description = this.description ?: "",
            )
        }
    }

    data class OfferItemDTO(
        val offerItemId: String?,
        val price: PriceDTO?
    )

    /**
     * Price breakdown of an offer for one leg, keyed by originDestinationId, with separate adult,
     * per-passenger and total prices plus discount data for the adult and total prices.
     */
    data class OfferOriginDestinationDTO(
        val originDestinationId: String?,
        val adultPrice: PriceDTO?,
        val adultPriceDiscountData: PriceDiscountDTO?,
        val applicableSlices: List<ApplicableSlicesDTO>?,
        val perPassengerPrice: PriceDTO?,
        val totalPrice: PriceDTO?,
        val priceDiscountApplied: Boolean?,
        val totalPriceDiscountData: TotalPriceDiscountDataDTO?
    )

    data class TotalPriceDiscountDataDTO(
        val totalDiscount: Double?,
        val percentDiscount: Double?,
        val totalOriginal: Double?,
    ): DomainMappeable<AvailabilityResult.TotalPriceDiscountData> {
        /**
         * Each absent amount becomes 0.0, so an empty object maps to 0.0 for totalDiscount,
         * percentDiscount and totalOriginal.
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
     * sliceId defaults to null and remainingSeats to 0 only when a Kotlin caller omits them, so
     * ApplicableSlicesDTO(segments = null) has 0 seats.
     */
    data class ApplicableSlicesDTO(
        val segments: List<SliceSegmentReferenceDTO>?,
        val sliceId: String? = null,
        val remainingSeats: Int? = 0
    )

    /**
     * Fare choice for one segment within an applicable slice, with remainingSeats given per
     * segment as well as per slice.
     */
    data class SliceSegmentReferenceDTO(
        val cabinDescription : String?,
        val fareFamily : String?,
        val segmentId : String?,
        val remainingSeats: Int?
    )

    data class OriginDestinationDTO(
        val originDestinationId: String?,
        val origin: String?,
        val destination: String?,
        val originCity: CityDTO?,
        val destinationCity: CityDTO?,
        val slices: List<SliceDTO>?
    )

    /**
     * One slice of an origin-destination. The departure and arrival times are LocalDateTime, so
     * they carry no zone or offset. Only cashAvios has a default.
     */
    data class SliceDTO(
        val sliceId: String?,
        val arrivalDateTime: LocalDateTime?,
        val departureDateTime: LocalDateTime?,
        val segments: List<SegmentDTO>?,
        val duration: Int?,
        val stopsNumber: Int?,
        val overnight: Boolean?,
        val flightOfTheHouse: Boolean?,
        val cashAvios : Boolean? = null,
    )

    /**
     * One flight leg inside a slice, with airports, times, flight details, warnings and an
     * optional stop.
     */
    data class SegmentDTO(
        val segmentId: String?,
        val departure: AirportDTO?,
        val arrival: AirportDTO?,
        val departureDateTime: LocalDateTime?,
        val arrivalDateTime: LocalDateTime?,
        val flight: FlightDTO?,
        val overnight: Boolean?,
        val duration: Int?,
        val waitingTime : Int?,
        val warnings : List<WarningDTO>?,
        val stop: StopDTO?
    )

    data class AirportDTO(
        val code: String?,
        val name: String?,
        val terminal: String?,
        val city: CityDTO?
    )

    /**
     * Every property defaults to null, so FlightDTO() can be built with no arguments. The
     * marketing and operating carrier and flight number are kept as separate fields.
     */
    data class FlightDTO(
        val aircraft: AircraftDTO? = null,
        val marketingCarrier: CarrierDTO? = null,
        val marketingFlightNumber: String? = null,
        val operationalCarrier: CarrierDTO? = null,
        val operationalDisclosure: String? = null,
        val operationalFlightNumber: String? = null
    )

    data class CarrierDTO(
        val code: String? = null,
        val name: String? = null
    )


    data class WarningDTO(
        val code : String? = null,
        val description: String? = null
    )

    data class PassengerDTO(
        val passengerId: String?,
        val passengerType: String?
    ): DomainMappeable<AvailabilityResult.Passenger> {
        // Null passengerId or passengerType each map to "".
        override fun toDomain(): AvailabilityResult.Passenger {
            return AvailabilityResult.Passenger(
                passengerId = this.passengerId ?: "",
                passengerType = this.passengerType ?: ""
            )
        }
    }

}
