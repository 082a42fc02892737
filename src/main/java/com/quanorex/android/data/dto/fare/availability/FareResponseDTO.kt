package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.AdviceDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.dto.order.AirportDTO
import com.quanorex.android.data.core.dto.shared.common.CabinDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import java.time.LocalDateTime
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel.FareSliceModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel.ReferenceCityModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel.PrivateFareInformationWebResponse
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel.SegmentPriceModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel.SlicePriceSpecialDiscountModel

/**
 * Response DTO mapped to FareResponseModel. Its nested offer items map to the domain without
 * nulls: a null id or fare calculation becomes an empty string, null fare components an empty
 * list, and a null price a zero Price with empty currency. Passenger ids and detailed taxes must
 * be non-null.
 *
 * Container for fare availability data mapped to FareResponseModel. Its segments are described by
 * the nested FareSegmentDTO, which maps itself to FareResponseModel.FareSegmentModel.
 */
data class FareResponseDTO(
    val responseId: String?,
    val offers: List<FareOfferDTO>,
    val passengers: List<PassengerDTO>,
    val contextMetadata: ContextMetadataDTO?,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val advices: List<AdviceDTO>,
    val services: List<Any?>,
    val relatedContent: List<RelatedContentPairDTO>,
    val brandedFares: Any?,
    val warnings: Any?,
    val flightsOfTheHouse: Boolean?,
    val providerDisplayName: String?
) : DomainMappeable<FareResponseModel> {

    override fun toDomain(): FareResponseModel {
        return FareResponseModel(
            responseId = responseId ?: "",
            offers = offers.toDomain(),
            passengers = passengers.toDomain(),
            // Missing metadata falls back to an empty placeholder
            contextMetadata = contextMetadata?.toDomain()
                ?: ContextMetadata("", "", listOf()),
            fareFamilyConditions = fareFamilyConditions.toDomain(),
            relatedContent = relatedContent.toDomain(),
            flightsOfTheHouse = flightsOfTheHouse ?: false,
            providerDisplayName = providerDisplayName ?: "",
            advices = advices.toDomain(),
            warnings = emptyList()
        )
    }

    /**
     * Points pair for an offer. When the whole quote is absent, FareOfferDTO substitutes
     * AccrualQuoteModel(0, 0), so a missing quote and a quote with both fields null map to the
     * same model.
     */
    data class AccrualQuoteDTO(
        val redemptionPoints: Int?,
        val qualificationPoints: Int?
    ) : DomainMappeable<FareResponseModel.AccrualQuoteModel> {

        /**
         * Arguments are positional: redemption first, qualification second. Example:
         * redemptionPoints = 1200 and qualificationPoints = null give AccrualQuoteModel(1200, 0).
         */
        override fun toDomain() = FareResponseModel
            .AccrualQuoteModel(
                redemptionPoints ?: 0,
                qualificationPoints ?: 0
            )
    }

    /**
     * Shared shape for both allowance lists of FareOfferDTO. Carry-on and checked-bag allowances
     * use this same type and map to the same model.
     */
    data class CarryOnBaggageAllowanceDTO(
        val totalQuantity: Int?,
        val segmentIds: List<String>,
        val pieceAllowances: List<PieceAllowanceDTO>?
    ) : DomainMappeable<FareResponseModel.CarryOnBaggageAllowanceModel> {

        /**
         * segmentIds is required and is handed over as the same list reference. A null
         * totalQuantity becomes 0 and a null pieceAllowances becomes an empty list, so the model
         * cannot tell an absent piece list from an empty one.
         */
        override fun toDomain(): FareResponseModel.CarryOnBaggageAllowanceModel {
            return FareResponseModel.CarryOnBaggageAllowanceModel(
                totalQuantity ?: 0, segmentIds,
                pieceAllowances?.toDomain() ?: listOf()
            )
        }
    }

// Nested DTOs for cash and Avios possibilities, component details and detailed prices,
// each mapping itself to its domain model with empty or zero defaults for missing values.
    data class CashAviosPossibilityDTO(
        val totalDiscount: Double?,
        val currency: String?,
        val aviosRequired: Int?,
        val offerAvailable: Boolean?,
        val perPassengerDiscounts: List<PerPassengerDiscountDTO>
    ) : DomainMappeable<FareResponseModel.CashAviosPossibilityModel> {
        /**
         * Each field falls back on its own. An entry with offerAvailable = null is treated as
         * false even if aviosRequired holds a value. perPassengerDiscounts must be non-null
         * because it is mapped without a null check.
         */
        override fun toDomain(): FareResponseModel.CashAviosPossibilityModel =
            FareResponseModel.CashAviosPossibilityModel(
                totalDiscount = totalDiscount ?: 0.0,
                currency = currency.orEmpty(),
                aviosRequired = aviosRequired ?: 0,
                offerAvailable = offerAvailable ?: false,
                perPassengerDiscounts = perPassengerDiscounts.toDomain()
            )
    }

    /**
     * Per-passenger price breakdown held by FareSliceDTO.detailedPrices. Each entry ties a fare to
     * the passengers in passengerIds and splits it into segment prices.
     */
    data class DetailedPriceDTO(
        val fare: Double?,
        val currency: String?,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPriceDTO>,
        val commission: Double?
    ) : DomainMappeable<FareResponseModel.DetailedPriceModel> {
        /**
         * fare and commission default to 0.0 and currency to "". passengerIds and segmentPrices
         * must be present: the first is passed through unchanged and each SegmentPriceDTO maps
         * itself.
         */
        override fun toDomain(): FareResponseModel.DetailedPriceModel =
            FareResponseModel.DetailedPriceModel(
                fare = fare ?: 0.0,
                currency = currency.orEmpty(),
                passengerIds = passengerIds,
                segmentPrices = segmentPrices.toDomain(),
                commission = commission ?: 0.0
            )
    }

    /**
     * Rule flags of one fare component entry. Both FareComponentDTO.details and
     * OriginalOfferDTO.fareComponents are lists of this type.
     */
    data class ComponentDetailDTO(
        val type: String?,
        val application: String?,
        val minPrice: Any?,
        val maxPrice: Any?,
        val nonrefundable: Boolean?,
        val cancelFeeInd: Boolean?,
        val changeFeeInd: Boolean?,
        val isRefundable: Boolean?,
        val isChangeable: Boolean?
    ) : DomainMappeable<FareResponseModel.ComponentDetailModel> {
        /**
         * Every flag defaults to false. A component with isRefundable = null therefore reads as
         * non-refundable, and one with isChangeable = null as non-changeable, so consumers cannot
         * tell "unknown" from "no".
         */
        override fun toDomain(): FareResponseModel.ComponentDetailModel =
            FareResponseModel.ComponentDetailModel(
                type = type.orEmpty(),
                application = application.orEmpty(),
                nonrefundable = nonrefundable ?: false,
                cancelFeeInd = cancelFeeInd ?: false,
                changeFeeInd = changeFeeInd ?: false,
                isRefundable = isRefundable ?: false,
                isChangeable = isChangeable ?: false
            )
    }

    /**
     * One applied discount. It is used directly in FareOfferDTO.specialDiscountsApplied and inside
     * DiscountsAppliedDTO.discounts.
     */
    data class DiscountDTO(
        val type: String?,
        val discountType: String?,
        val description: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val corporateCodes: String?,
        val partner: PartnerDTO?,
    ): DomainMappeable<FareResponseModel.DiscountModel> {
        /**
         * Arguments are passed positionally, so their order here decides which model parameter
         * gets each value. Swapping two of the String fields would still compile and put the text
         * in the wrong field. A null partner becomes PartnerModel("", "").
         */
        override fun toDomain(): FareResponseModel.DiscountModel {
            return FareResponseModel.DiscountModel(
                type.orEmpty(),
                discountType.orEmpty(),
                description.orEmpty(),
                percentDiscount ?: 0.0,
                totalDiscount ?: 0.0,
                corporateCodes.orEmpty(),
                partner?.toDomain() ?: FareResponseModel.DiscountModel.PartnerModel("", ""),
            )
        }

        /**
         * Partner identifiers of a discount. A null partner object and a partner whose two ids are
         * both null produce the same PartnerModel("", "").
         */
        data class PartnerDTO(
            val partnerId: String?,
            val productId: String?,
        ): DomainMappeable<FareResponseModel.DiscountModel.PartnerModel> {
            override fun toDomain(): FareResponseModel.DiscountModel.PartnerModel {
                return FareResponseModel.DiscountModel.PartnerModel(
                    partnerId.orEmpty(),
                    productId.orEmpty(),
                )
            }
        }
    }

    /**
     * Before-and-after view of discounting for one offer: the original price and items, the
     * discounts and their total. FareOfferDTO keeps its model null when this whole object is
     * absent.
     */
    data class DiscountsAppliedDTO(
        val originalPrice: PriceDTO?,
        val discounts: List<DiscountDTO>?,
        val originalOfferItems: List<OriginalOfferDTO>?,
        val totalDiscount: Double?,
    ): DomainMappeable<FareResponseModel.DiscountsAppliedModel> {
        override fun toDomain(): FareResponseModel.DiscountsAppliedModel {
            return FareResponseModel.DiscountsAppliedModel(
                originalPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                discounts?.toDomain().orEmpty(),
                originalOfferItems?.toDomain().orEmpty(),
                totalDiscount ?: 0.0,
            )
        }
    }

    /**
     * Fare rules grouped over the segments named in segmentIds. That list must be non-null and is
     * passed through unchanged.
     */
    data class FareComponentDTO(
        val remarks: String?,
        val segmentIds: List<String>,
        val details: List<ComponentDetailDTO>?,
        val privateFareInformationWebResponse: List<PrivateFareInformationWebResponseDTO>?,
        val penaltyFlags: Any?,
        val ticketDesignator: Any?,
    ): DomainMappeable<FareResponseModel.FareComponentModel> {
        override fun toDomain(): FareResponseModel.FareComponentModel {
            return FareResponseModel.FareComponentModel(
                remarks = remarks.orEmpty(),
                segmentIds = segmentIds,
                details = details?.toDomain().orEmpty(),
                privateFareInformationWebResponse = privateFareInformationWebResponse?.toDomain().orEmpty(),
            )
        }
    }

// FareOfferDTO carries one fare offer's fields and converts it to its domain model.
    data class FareOfferDTO(
        val offerId: String?,
        val price: PriceDTO?,
        val priceSpecialDiscount: PriceSpecialDiscountDTO?,
        val slices: List<FareSliceDTO>,
        val offerExpiration: String?,
        val paymentTimeLimit: String?,
        val onHoldOptions: List<OnHoldOptionDTO>,
        val onHoldOptionsIfUserIsLogged: List<OnHoldOptionDTO>,
        val cashAviosPossibilities: List<CashAviosPossibilityDTO>,
        val carryOnBaggageAllowances: List<CarryOnBaggageAllowanceDTO>,
        val checkedBagAllowances: List<CarryOnBaggageAllowanceDTO>,
        val availableServices: List<Any>,
        val selectedServices: List<Any>,
        val specialDiscountsApplied: List<DiscountDTO>,
        val accrualQuote: AccrualQuoteDTO?,
        val offerItems: List<FareOfferItemsDTO>,
        val type: String?,
        val flightRatio: String?,
        val isUpsellingOffer: Boolean?,
        val discountsApplied: DiscountsAppliedDTO?
    ) : DomainMappeable<FareResponseModel.FareOfferModel> {
        override fun toDomain(): FareResponseModel.FareOfferModel = FareResponseModel.FareOfferModel(
            offerId = offerId.orEmpty(),
            price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            priceSpecialDiscount = priceSpecialDiscount?.toDomain(),
            slices = slices.toDomain(),
            offerExpiration = offerExpiration.orEmpty(),
            paymentTimeLimit = paymentTimeLimit.orEmpty(),
            onHoldOptions = onHoldOptions.toDomain(),
            onHoldOptionsIfUserIsLogged = onHoldOptionsIfUserIsLogged.toDomain(),
            cashAviosPossibilities = cashAviosPossibilities.toDomain(),
            carryOnBaggageAllowances = carryOnBaggageAllowances.toDomain(),
            checkedBagAllowances = checkedBagAllowances.toDomain(),
            specialDiscountsApplied = specialDiscountsApplied.toDomain(),
            accrualQuote = accrualQuote?.toDomain() ?: FareResponseModel.AccrualQuoteModel(0, 0),
            offerItems = offerItems.toDomain(),
            type = type.orEmpty(),
            flightRatio = flightRatio.orEmpty(),
            isUpsellingOffer = isUpsellingOffer ?: false,
            discountsApplied = discountsApplied?.toDomain()
        )
    }

    // One fare offer item and its mapping to the domain model.
    data class FareOfferItemsDTO(
        val offerItemId: String?,
        val passengerIds: List<String>,
        val price: PriceDTO?,
        val originCurrencyPrice: PriceDTO?,
        val detailedTaxes: List<DetailedTaxDTO>,
        val fareCalculation: String?,
        val fareComponents: List<FareComponentDTO>?,
        val surcharges: Any?
    ) : DomainMappeable<FareResponseModel.FareOfferItemsModel> {

        // Missing prices map to a zero price with an empty currency.
        override fun toDomain(): FareResponseModel.FareOfferItemsModel = FareResponseModel.FareOfferItemsModel(
            offerItemId = offerItemId.orEmpty(),
            passengerIds = passengerIds,
            price = this.price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            originCurrencyPrice = originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            detailedTaxes = detailedTaxes.toDomain(),
            fareCalculation = fareCalculation.orEmpty(),
            fareComponents = fareComponents?.toDomain() ?: emptyList()
        )
    }

    /**
     * One flight leg. departureDateTime and arrivalDateTime are non-null, so whoever builds this
     * DTO must supply them, and the model gets them unchanged. Departure and arrival are rebuilt
     * from AirportDTO through airport, city and country with safe calls. A null airport, city or
     * country each ends in empty codes and Country("", "", ""). Geolocation latitude and longitude
     * are always null. A missing flight or cabin becomes a placeholder with empty strings,
     * remainingSeats 0 and an empty Seat.
     */
    data class FareSegmentDTO(
        val departure: AirportDTO?,
        val arrival: AirportDTO?,
        val flight: FlightDTO?,
        val cabin: CabinDTO?,
        val overnight: Boolean?,
        val id: String?,
        val duration: Int?,
        val waitingTime: Int?,
        val providerId: String?,
        val ticketDesignator: String?,
        val accrualQuote: String?,
        val delayInformation: String?,
        val stop: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val secureFlightInformed: Boolean?,
        val secureFlight: Boolean?,
    ) : DomainMappeable<FareResponseModel.FareSegmentModel> {
        // Missing values fall back to empty strings, zero, false or empty placeholder models.
        override fun toDomain(): FareResponseModel.FareSegmentModel = FareResponseModel.FareSegmentModel(
            segmentId = id.orEmpty(),
            departure = SegmentEventModel(
                airport = AirportModel(
                    code = this.departure?.code.orEmpty(),
                    description = this.departure?.name.orEmpty()
                ),
                city = SegmentCityModel(
                    code = this.departure?.city?.code.orEmpty(),
                    description = this.departure?.city?.description.orEmpty(),
                    geolocation = Geolocation(
                        latitude = null,
                        longitude = null
                    )
                ),
                country = this.departure?.city?.country?.toDomain() ?: Country("", "", ""),
                terminal = this.departure?.terminal.orEmpty()
            ),
            arrival = SegmentEventModel(
                airport = AirportModel(
                    code = arrival?.code.orEmpty(),
                    description = arrival?.name.orEmpty()
                ),
                city = SegmentCityModel(
                    code = arrival?.city?.code.orEmpty(),
                    description = arrival?.city?.description.orEmpty(),
                    geolocation = Geolocation(
                        latitude = null,
                        longitude = null
                    )
                ),
                country = arrival?.city?.country?.toDomain() ?: Country("", "", ""),
                terminal = arrival?.terminal.orEmpty()
            ),
            flight = flight?.toDomain() ?: FlightModel(
                operationalCarrier = Carrier("", ""),
                marketingCarrier = Carrier("", ""),
                operationalDisclosure = "",
                marketingFlightNumber = "",
                aircraft = Aircraft("", ""),
                operationalFlightNumber = ""
            ),
            departureDateTime = departureDateTime,
            arrivalDateTime = arrivalDateTime,
            overnight = overnight ?: false,
            duration = duration ?: 0,
            waitingTime = waitingTime ?: 0,
            cabin = cabin?.toDomain() ?: CabinModel(
                rbd = "",
                bookingCode = "",
                bookingClass = "",
                remainingSeats = 0,
                fareFamily = "",
                fareBases = "",
                seatDisplays = Seat(
                    row = "",
                    column = ""
                ),
                extendedFareCode = "",
                ticketDesignator = "",
                brandCode = "",
                cabinDescription = ""
            ),
            providerId = providerId.orEmpty(),
            ticketDesignator = ticketDesignator.orEmpty(),
            accrualQuote = accrualQuote.orEmpty(),
            delayInformation = delayInformation.orEmpty(),
            stop = null,
            secureFlightInformed = secureFlightInformed ?: false,
            secureFlight = secureFlight ?: false,
            warnings = emptyList()
        )
    }

    /**
     * One direction of travel. It groups its segments and the per-passenger detailed prices that
     * refer to them.
     */
    data class FareSliceDTO(
        val sliceId: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val duration: Int?,
        val stopsNumber: Int?,
        val price: PriceDTO?,
        val priceSpecialDiscount: SlicePriceSpecialDiscountDTO?,
        val detailedPrices: List<DetailedPriceDTO>,
        val segments: List<FareSegmentDTO>,
        val overnight: Boolean?,
        val origin: String?,
        val destination: String?,
        val originDestinationKey: Any?
    ) : DomainMappeable<FareSliceModel> {

        /**
         * Arguments are positional, so this order decides the model field each value lands in: id,
         * departure, arrival, duration, stops, price, special discount, detailed prices, segments,
         * overnight, origin, destination. priceSpecialDiscount stays nullable. A null stopsNumber
         * reads as 0, the same as a slice declared with zero stops.
         */
        override fun toDomain(): FareSliceModel {
            return FareSliceModel (
                sliceId.orEmpty(),
                departureDateTime,
                arrivalDateTime,
                duration ?: 0,
                stopsNumber ?: 0,
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                priceSpecialDiscount?.toDomain(),
                detailedPrices.toDomain(),
                segments.toDomain(),
                overnight ?: false,
                origin.orEmpty(),
                destination.orEmpty()
            )
        }
    }

    data class OnHoldOptionDTO(
        val onHoldOptionId: String?,
        val hours: Int?,
        val securityMargin: Int?,
        val timeLimits: String,
        val referenceTimeLimit: String?,
        val price: PriceDTO?,
        val referenceCity: ReferenceCityDTO?,
        val reasonOnHold: String?
    ) : DomainMappeable<OnHoldOptionModel> {

        /**
         * Both date-times go through LocalDateTime.parse, which expects ISO local date-time text
         * and throws DateTimeParseException otherwise; nothing here catches it. For timeLimits the
         * text before the first "+" is kept: "A+B" parses "A", and text without "+" is parsed
         * whole. Text starting with "+" leaves "", which fails, and an offset written with "-" is
         * not removed, so it fails too. referenceTimeLimit is parsed whole without splitting. When
         * it is null, the option reuses the value parsed from timeLimits.
         */
        override fun toDomain(): OnHoldOptionModel {
            return OnHoldOptionModel(
                onHoldOptionId.orEmpty(),
                hours ?: 0,
                securityMargin ?: 0,
                // Only the part before any "+" offset is parsed as a local date-time
                LocalDateTime.parse(timeLimits.split("+")[0]),
                referenceTimeLimit?.let { LocalDateTime.parse(it) } ?: LocalDateTime.parse(timeLimits.split("+")[0]),
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                referenceCity?.toDomain() ?: ReferenceCityModel("", "", ""),
                reasonOnHold.orEmpty()
            )
        }
    }

    /**
     * Pre-discount offer item listed in DiscountsAppliedDTO. Unlike FareOfferItemsDTO, its
     * passengerIds may be null, its fareComponents are ComponentDetailDTO entries rather than
     * FareComponentDTO groups, and surcharges is a String.
     */
    data class OriginalOfferDTO(
        val offerItemId: String?,
        val passengerIds: List<String>?,
        val price: PriceDTO?,
        val fareComponents: List<ComponentDetailDTO>?,
        val surcharges: String?
    ) : DomainMappeable<FareResponseModel.OriginalOfferModel> {
        override fun toDomain(): FareResponseModel.OriginalOfferModel = FareResponseModel.OriginalOfferModel(
            offerItemId = offerItemId.orEmpty(),
            passengerIds = passengerIds.orEmpty(),
            price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            fareComponents = fareComponents?.toDomain().orEmpty(),
            surcharges = surcharges.orEmpty()
        )
    }

    /**
     * Traveller as listed at response level. Offer items and detailed prices refer to it through
     * passengerId.
     */
    data class PassengerDTO(
        val passengerId: String?,
        val passengerType: String?,
        val firstName: String?,
        val surname: String?,
        val frequentFlyerInfo: String?
    ) : DomainMappeable<FareResponseModel.FarePassengerModel> {
        /**
         * passengerType is resolved with Enum.valueOf, which matches constant names exactly and
         * throws IllegalArgumentException otherwise; runCatching turns any failure into ADULT.
         * Example: null becomes "", valueOf("") throws, and the result is ADULT. A lowercase
         * "adult" or an unknown code also throws, so it reads as an adult passenger.
         */
        override fun toDomain(): FareResponseModel.FarePassengerModel = FareResponseModel.FarePassengerModel(
            passengerId = passengerId.orEmpty(),
            passengerType = runCatching { PassengerType.valueOf(passengerType.orEmpty()) }.getOrDefault(PassengerType.ADULT),
            firstName = firstName.orEmpty(),
            surname = surname.orEmpty(),
            frequentFlyerInfo = frequentFlyerInfo.orEmpty()
        )
    }

    /**
     * Discount for one passenger category inside CashAviosPossibilityDTO.
     */
    data class PerPassengerDiscountDTO(
        val discount: Double?,
        val passengerType: String?,
        val numberOfPassengers: Int?
    ) : DomainMappeable<FareResponseModel.PerPassengerDiscountModel> {
        /**
         * passengerType stays a plain String here, so unlike PassengerDTO no enum lookup or ADULT
         * fallback applies. discount defaults to 0.0 and numberOfPassengers to 0.
         */
        override fun toDomain(): FareResponseModel.PerPassengerDiscountModel =
            FareResponseModel.PerPassengerDiscountModel(
                discount = discount ?: 0.0,
                passengerType = passengerType.orEmpty(),
                numberOfPassengers = numberOfPassengers ?: 0
            )
    }

    /**
     * One piece entry of a baggage allowance, reached through
     * CarryOnBaggageAllowanceDTO.pieceAllowances.
     */
    data class PieceAllowanceDTO(
        val totalQuantity: Int?,
        val commercialName: String?,
        val descriptions: List<String>?,
        val type: String?,
        val subcode: String?
    ) : DomainMappeable<FareResponseModel.PieceAllowanceModel> {
        /**
         * All fields are optional. A null descriptions list becomes empty, totalQuantity becomes 0
         * and each String becomes "".
         */
        override fun toDomain(): FareResponseModel.PieceAllowanceModel = FareResponseModel.PieceAllowanceModel(
            totalQuantity = totalQuantity ?: 0,
            commercialName = commercialName.orEmpty(),
            descriptions = descriptions.orEmpty(),
            type = type.orEmpty(),
            subcode = subcode.orEmpty()
        )
    }

    /**
     * Offer-level discount totals. FareOfferDTO keeps the model null when this object is absent.
     * Zeros are filled in only for null fields of an object that exists.
     */
    data class PriceSpecialDiscountDTO(
        val totalDiscount: Double?,
        val total: Double?
    ) : DomainMappeable<FareResponseModel.PriceSpecialDiscount> {
        override fun toDomain(): FareResponseModel.PriceSpecialDiscount = FareResponseModel.PriceSpecialDiscount(
            totalDiscount = totalDiscount ?: 0.0,
            total = total ?: 0.0
        )
    }

// Nested DTO holders for private fare information, reference cities, segment prices and slice special
// discounts. Each maps to its domain model, replacing missing values with empty or zero defaults.
    data class PrivateFareInformationWebResponseDTO(
        val segmentReferences: List<String>?,
        val productName: String?,
        val subProductName: String?,
        val fareCode: String?,
        val fareBasisCode: String?,
        val accountCode: String?,
        val tourBoxcode: String?,
        val fareBoxText: String?,
        val accountCodeAmadeus: String?
    ) : DomainMappeable<PrivateFareInformationWebResponse> {

        /**
         * Named arguments mirror the DTO one to one. Every null String becomes "" and a null
         * segmentReferences becomes an empty list, so the resulting entry carries no nulls.
         */
        override fun toDomain() =
            PrivateFareInformationWebResponse(
                segmentReferences = segmentReferences ?: emptyList(),
                productName = productName.orEmpty(),
                subProductName = subProductName.orEmpty(),
                fareCode = fareCode.orEmpty(),
                fareBasisCode = fareBasisCode.orEmpty(),
                accountCode = accountCode.orEmpty(),
                tourBoxcode = tourBoxcode.orEmpty(),
                fareBoxText = fareBoxText.orEmpty(),
                accountCodeAmadeus = accountCodeAmadeus.orEmpty()
            )

    }

    /**
     * City that an on-hold option's time limit refers to. A null city in OnHoldOptionDTO gives
     * ReferenceCityModel("", "", ""), the same result as a city whose three fields are all null.
     */
    data class ReferenceCityDTO(
        val code: String?,
        val countryCode: String?,
        val description: String?
    ) : DomainMappeable<ReferenceCityModel> {

        override fun toDomain() =
            ReferenceCityModel(
                code = code.orEmpty(),
                countryCode = countryCode.orEmpty(),
                description = description.orEmpty()
            )

    }

    /**
     * Price share for the segments in segmentsIds, nested in DetailedPriceDTO.segmentPrices. Both
     * prices fall back to the zero Price placeholder and a null segmentsIds becomes an empty list.
     */
    data class SegmentPriceDTO(
        val price: PriceDTO?,
        val originCurrencyPrice: PriceDTO?,
        val fareCode: String?,
        val segmentsIds: List<String>?,
        val ticketDesignator: String?,
        val endorsement: String?
    ) : DomainMappeable<SegmentPriceModel> {

        override fun toDomain() =
            SegmentPriceModel(
                price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                originCurrencyPrice = originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                fareCode = fareCode.orEmpty(),
                segmentsIds = segmentsIds ?: emptyList(),
                ticketDesignator = ticketDesignator.orEmpty(),
                endorsement = endorsement.orEmpty()
            )

    }

    /**
     * Slice-level discount split. FareSliceDTO leaves its model null when this object is missing
     * and zeros only the null fields of an object that exists. Example: resident = 12.5,
     * largeFamily = null, total = 12.5 map to 12.5, 0.0 and 12.5.
     */
    data class SlicePriceSpecialDiscountDTO(
        val resident: Double?,
        val largeFamily: Double?,
        val total: Double?
    ) : DomainMappeable<SlicePriceSpecialDiscountModel> {

        override fun toDomain() =
            SlicePriceSpecialDiscountModel(
                resident = resident ?: 0.0,
                largeFamily = largeFamily ?: 0.0,
                total = total ?: 0.0
            )

    }
}
