package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.AdviceDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.common.common.Constants
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import java.time.LocalDateTime
import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import com.quanorex.android.data.core.dto.shared.common.CabinDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.data.core.dto.shared.common.StopDTO
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.common.PassengerType

/**
 * Root of the response. Its non-null lists (offers, passengers, fareFamilyConditions, advices)
 * must be present when it is built, while the nullable fields get defaults in mapDomain. It
 * implements both the plain and the argument-taking mapping contracts, so callers can map with or
 * without the on-hold flag.
 */
data class FareResponseDTO(
    val responseId: String?,
    val offers: List<FareOfferDTO>,
    val passengers: List<PassengerDTO>,
    val contextMetadata: ContextMetadataDTO?,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val advices: List<AdviceDTO>,
    val services: List<Any>,
    val relatedContent: List<RelatedContentPairDTO>?,
    val brandedFares: Any?,
    val warnings: List<WarningDTO>?,
    val flightsOfTheHouse: Boolean?,
    val providerDisplayName: String?,
    val compensationInfo: CompensationInfoDTO?,
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments<Any, FareResponseModel> {

    /**
     * Plain mapping is the same as passing false, so no free two-hour on-hold option is added on
     * this path.
     */
    override fun toDomain(): FareResponseModel = mapDomain()

    /**
     * Generic entry point used through MapDomainWithArguments. The argument must be a Boolean,
     * because the cast throws for any other type, and it is then used as the on-hold flag.
     */
    override fun toDomain(arguments: Any): FareResponseModel =
        toDomain(arguments as Boolean)

    /**
     * Typed entry point that hands the flag unchanged to every offer. For example, true with an
     * offer that holds one paid on-hold option gives that offer two options.
     */
    fun toDomain(remoteConfigOnHold2Hours: Boolean): FareResponseModel =
        mapDomain(arguments = remoteConfigOnHold2Hours)

    private fun mapDomain(
        arguments: Boolean = false,
    ) = FareResponseModel(
        responseId = responseId.orEmpty(),
        offers = this.offers.map { offerDTO -> offerDTO.toDomain(arguments) },
        passengers = this.passengers.toDomain(),
        contextMetadata = this.contextMetadata?.toDomain()
            ?: ContextMetadata("", "", emptyList()),
        fareFamilyConditions = this.fareFamilyConditions.toDomain(),
        relatedContent = this.relatedContent?.toDomain().orEmpty(),
        flightsOfTheHouse = this.flightsOfTheHouse ?: false,
        providerDisplayName = this.providerDisplayName.orEmpty(),
        advices = this.advices.toDomain(),
        compensationInfo = this.compensationInfo?.toDomain(),
        warnings = this.warnings?.toDomain().orEmpty()
    )

    /**
     * Used for both the carry-on and the checked-bag allowances of an offer. A missing
     * totalQuantity maps to 0 and missing piece allowances to an empty list, while segmentIds is
     * passed through as is.
     */
    data class CarryOnBaggageAllowanceDTO(
        val totalQuantity: Int?,
        val segmentIds: List<String>,
        val pieceAllowances: List<PieceAllowanceDTO>?,
    ) : DomainMappeable<FareResponseModel.CarryOnBaggageAllowanceModel> {
        override fun toDomain(): FareResponseModel.CarryOnBaggageAllowanceModel =
            FareResponseModel.CarryOnBaggageAllowanceModel(
                totalQuantity = totalQuantity ?: 0,
                segmentIds = segmentIds,
                pieceAllowances = pieceAllowances?.toDomain().orEmpty()
            )
    }

    /**
     * Points quote of an offer; each missing count maps to 0. An offer with no quote at all also
     * gets a (0, 0) model in FareOfferDTO.
     */
    data class AccrualQuoteDTO(
        val redemptionPoints: Int?,
        val qualificationPoints: Int?,
    ) : DomainMappeable<FareResponseModel.AccrualQuoteModel> {
        override fun toDomain(): FareResponseModel.AccrualQuoteModel =
            FareResponseModel.AccrualQuoteModel(
                redemptionPoints = redemptionPoints ?: 0,
                qualificationPoints = qualificationPoints ?: 0
            )
    }

    /**
     * Cash-plus-points option of an offer. A missing discount and aviosRequired become 0, currency
     * becomes empty and offerAvailable false, while the per-passenger list is required and mapped
     * element by element.
     */
    data class CashAviosPossibilityDTO constructor(
        val totalDiscount: Double?,
        val currency: String?,
        val aviosRequired: Int?,
        val offerAvailable: Boolean?,
        val perPassengerDiscounts: List<PerPassengerDiscountDTO>
    ) : DomainMappeable<FareResponseModel.CashAviosPossibilityModel> {
        override fun toDomain(): FareResponseModel.CashAviosPossibilityModel {
            return FareResponseModel.CashAviosPossibilityModel(
                totalDiscount = totalDiscount ?: 0.0,
                currency = currency.orEmpty(),
                aviosRequired = aviosRequired ?: 0,
                offerAvailable = offerAvailable ?: false,
                perPassengerDiscounts = perPassengerDiscounts.toDomain()
            )
        }
    }

    /**
     * Compensation and cost summary, used both at response level and per offer. Each absent total
     * becomes 0.0 and each absent list an empty list, so consumers can iterate without null
     * checks.
     */
    data class CompensationInfoDTO constructor(
        val totalCompensation: Double?,
        val totalCost: Double?,
        val currency: String?,
        val fareChangesCompensation: List<FareChangesCompensationDTO>?,
        val fareChangesCost: List<FareChangesCostDTO>?,
        val fareChanges: List<FareChangesDTO>?,
        val emds: List<EmdsDTO>?
    ) : DomainMappeable<FareResponseModel.CompensationInfo> {
        override fun toDomain(): FareResponseModel.CompensationInfo {
            return FareResponseModel.CompensationInfo(
                totalCompensation = totalCompensation ?: 0.0,
                totalCost = totalCost ?: 0.0,
                currency = currency.orEmpty(),
                fareChangesCompensation = fareChangesCompensation?.toDomain() ?: emptyList(),
                fareChangesCost = fareChangesCost?.toDomain() ?: emptyList(),
                fareChanges = fareChanges?.toDomain() ?: emptyList(),
                emds = emds?.toDomain() ?: emptyList()
            )
        }
    }

    /**
     * Fare rule detail of a fare component. Every Boolean indicator defaults to false when
     * missing, so an absent isRefundable reads as not refundable in the domain. minPrice and
     * maxPrice are not passed to the model.
     */
    data class ComponentDetailDTO constructor(
        val type: String?,
        val application: String?,
        val minPrice: Any?,
        val maxPrice: Any?,
        val nonrefundable: Boolean?,
        val cancelFeeInd: Boolean?,
        val changeFeeInd: Boolean?,
        val isRefundable: Boolean?,
        val isChangeable: Boolean?,
    ) : DomainMappeable<FareResponseModel.ComponentDetailModel> {
        override fun toDomain(): FareResponseModel.ComponentDetailModel {
            return FareResponseModel.ComponentDetailModel(
                type = type.orEmpty(),
                application = application.orEmpty(),
                nonrefundable = nonrefundable ?: false,
                cancelFeeInd = cancelFeeInd ?: false,
                changeFeeInd = changeFeeInd ?: false,
                isRefundable = isRefundable ?: false,
                isChangeable = isChangeable ?: false
            )
        }
    }

    ////////////////////////////////////// NESTED DTOS //////////////////////////////////////

    data class DetailedPriceDTO(
        val fare: Double?,
        val currency: String?,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPriceDTO>,
        val commission: Double?
    ): DomainMappeable<FareResponseModel.DetailedPriceModel>
    {
        /**
         * Per-passenger price breakdown of a slice. passengerIds passes through and segment prices
         * are mapped one by one; a missing fare or commission becomes 0.0 and a missing currency
         * an empty string.
         */
        override fun toDomain() = FareResponseModel.DetailedPriceModel(
            fare = fare ?: 0.0,
            currency = currency ?: "",
            passengerIds = passengerIds,
            segmentPrices = segmentPrices.toDomain(),
            commission = commission ?: 0.0
        )
    }

    /**
     * Discount applied to an offer, listed either in specialDiscountsApplied or inside
     * DiscountsAppliedDTO.
     */
    data class DiscountDTO(
        val type: String?,
        val discountType: String?,
        val description: String?,
        val percentDiscount: Double?,
        val totalDiscount: Double?,
        val corporateCodes: String?,
        val partner: PartnerDTO?
    ): DomainMappeable<FareResponseModel.DiscountModel>
    {
        data class PartnerDTO(
            val partnerId: String?,
            val productId: String?
        ): DomainMappeable<FareResponseModel.DiscountModel.PartnerModel>
        {
            /**
             * Missing identifiers become empty strings.
             */
            override fun toDomain() = FareResponseModel.DiscountModel.PartnerModel(
                partnerId = partnerId ?: "",
                productId = productId ?: ""
            )
        }

        /**
         * A missing partner is replaced by a PartnerModel with two empty strings, so the domain
         * partner is never null. Missing texts become empty and missing amounts 0.0.
         */
        override fun toDomain() = FareResponseModel.DiscountModel(
            type = type ?: "",
            discountType = discountType ?: "",
            description = description ?: "",
            percentDiscount = percentDiscount ?: 0.0,
            totalDiscount = totalDiscount ?: 0.0,
            corporateCodes = corporateCodes ?: "",
            partner = partner?.toDomain() ?: FareResponseModel.DiscountModel.PartnerModel("", "")
        )
    }

    data class DiscountsAppliedDTO(
        val originalPrice: PriceDTO?,
        val discounts: List<DiscountDTO>?,
        val originalOfferItems: List<OriginalOfferDTO>?,
        val totalDiscount: Double?
    ): DomainMappeable<FareResponseModel.DiscountsAppliedModel>
    {
        /**
         * A missing original price becomes the zeroed Price used throughout this file, missing
         * lists become empty, and a missing total becomes 0.0. At offer level the whole model
         * stays null when this DTO is absent.
         */
        override fun toDomain() = FareResponseModel.DiscountsAppliedModel(
            originalPrice = originalPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            discounts = discounts?.toDomain() ?: emptyList(),
            originalOfferItems = originalOfferItems?.toDomain() ?: emptyList(),
            totalDiscount = totalDiscount ?: 0.0
        )
    }

    data class EmdItemDTO(
        val sliceId: String?,
        val concept: String?,
        val unitPrice: Double?,
        val quantity: Int?,
        val total: Double?,
        val emdNumbers: List<String>?
    ): DomainMappeable<FareResponseModel.EmdItem>
    {
        /**
         * One line of an EMD group. Missing numbers become 0 or 0.0, missing texts become empty,
         * and missing emdNumbers become an empty list. total is taken as sent and not recomputed,
         * so unitPrice 10.0 with quantity 3 and total 25.0 stays 25.0.
         */
        override fun toDomain() = FareResponseModel.EmdItem(
            sliceId = sliceId ?: "",
            concept = concept ?: "",
            unitPrice = unitPrice ?: 0.0,
            quantity = quantity ?: 0,
            total = total ?: 0.0,
            emdNumbers = emdNumbers ?: emptyList()
        )
    }

    data class EmdTicketDTO(
        val emdNumber: String?,
        val total: Double?,
    ) : DomainMappeable<FareResponseModel.EmdTicket> {
        /**
         * A missing number becomes an empty string and a missing total becomes 0.0.
         */
        override fun toDomain() = FareResponseModel.EmdTicket(
            emdNumber = emdNumber.orEmpty(),
            total = total ?: 0.0
        )
    }

    data class EmdsDTO(
        val type: String?,
        val items: List<EmdItemDTO>?,
        val tickets: List<EmdTicketDTO>?,
    ) : DomainMappeable<FareResponseModel.Emds> {
        /**
         * Groups items and tickets under one type; each absent list becomes empty.
         */
        override fun toDomain() = FareResponseModel.Emds(
            type = type.orEmpty(),
            items = items?.toDomain() ?: emptyList(),
            tickets = tickets?.toDomain() ?: emptyList(),
        )
    }

    data class FareChangesCompensationDTO(
        val passengerType: String?,
        val unitPrice: Double?,
        val quantity: Int?,
        val total: Double?,
        val ticketNumbers: List<String>?,
    ) : DomainMappeable<FareResponseModel.FareChangesCompensation> {
        /**
         * As in EmdItemDTO, total is passed through and not derived, so unitPrice 40.0 with
         * quantity 2 and a missing total maps to total 0.0.
         */
        override fun toDomain() = FareResponseModel.FareChangesCompensation(
            passengerType = passengerType.orEmpty(),
            unitPrice = unitPrice ?: 0.0,
            quantity = quantity ?: 0,
            total = total ?: 0.0,
            ticketNumbers = ticketNumbers ?: emptyList()
        )
    }

    data class FareChangesCostDTO(
        val passengerType: String?,
        val unitPrice: Double?,
        val quantity: Int?,
        val total: Double?,
        val ticketNumbers: List<String>?,
    ) : DomainMappeable<FareResponseModel.FareChangesCost> {
        /**
         * Has the same shape and defaults as FareChangesCompensationDTO but maps to the cost
         * model, and fills the separate fareChangesCost list of CompensationInfoDTO.
         */
        override fun toDomain() = FareResponseModel.FareChangesCost(
            passengerType = passengerType.orEmpty(),
            unitPrice = unitPrice ?: 0.0,
            quantity = quantity ?: 0,
            total = total ?: 0.0,
            ticketNumbers = ticketNumbers ?: emptyList()
        )
    }

    data class FareChangesDTO(
        val totalCost: Double?,
        val compensation: Double?,
        val reIssue: Double?,
        val penalty: Double?,
        val passengerIds: List<String>?,
    ) : DomainMappeable<FareResponseModel.FareChanges> {
        /**
         * Change amounts for a group of passengers. Each missing amount is 0.0 and a missing
         * passenger list is empty.
         */
        override fun toDomain() = FareResponseModel.FareChanges(
            totalCost = totalCost ?: 0.0,
            compensation = compensation ?: 0.0,
            reIssue = reIssue ?: 0.0,
            penalty = penalty ?: 0.0,
            passengerIds = passengerIds ?: emptyList(),
        )
    }

    data class FareComponentDTO(
        val remarks: String?,
        val segmentIds: List<String>,
        val details: List<ComponentDetailDTO>?,
        val privateFareInformationWebResponse: List<PrivateFareInformationWebResponseDTO>?,
        val penaltyFlags: Any?,
        val ticketDesignator: Any?,
    ) : DomainMappeable<FareResponseModel.FareComponentModel> {
        /**
         * segmentIds is required and passed through, and missing details or private fare
         * information become empty lists. penaltyFlags and ticketDesignator are not passed to the
         * model.
         */
        override fun toDomain() = FareResponseModel.FareComponentModel(
            remarks = this.remarks.orEmpty(),
            segmentIds = this.segmentIds,
            details = this.details?.toDomain().orEmpty(),
            privateFareInformationWebResponse = this.privateFareInformationWebResponse?.toDomain().orEmpty()
        )
    }

    data class FareOfferDTO(
        val offerId: String?,
        val price: PriceDTO?,
        val priceSpecialDiscount: PriceSpecialDiscountDTO?,
        val slices: List<FareSliceDTO>,
        val offerExpiration: String?,
        val paymentTimeLimit: String?,
        val onHoldOptions: List<OnHoldOptionDTO>?,
        val onHoldOptionsIfUserIsLogged: List<OnHoldOptionDTO>?,
        val cashAviosPossibilities: List<CashAviosPossibilityDTO>,
        val carryOnBaggageAllowances: List<CarryOnBaggageAllowanceDTO>,
        val checkedBagAllowances: List<CarryOnBaggageAllowanceDTO>,
        val availableServices: List<Any>,
        val selectedServices: List<Any>,
        val specialDiscountsApplied: List<DiscountDTO>,
        val accrualQuote: AccrualQuoteDTO?,
        val offerItems: List<FareOfferItemsDTO>,
        val reshopOfferInformation: ReshopOfferInformationDTO?,
        val type: String?,
        val flightRatio: String?,
        val isUpsellingOffer: Boolean?,
        val discountsApplied: DiscountsAppliedDTO?,
        val compensationInfo: CompensationInfoDTO?,
    ) : DomainMappeable<FareResponseModel.FareOfferModel>, MapDomainWithArguments<Any?, Any> {
        /**
         * Generic overload. value must be a non-null Boolean or the cast throws, and the result is
         * a FareOfferModel even though the declared return type is Any.
         */
        override fun toDomain(value: Any?): Any {
            return toDomain(value as Boolean)
        }

        /**
         * Passes false, so the plain mapping never adds the free two-hour option.
         */
        override fun toDomain(): FareResponseModel.FareOfferModel {
            return toDomain(false)
        }

        /**
         * Maps the offer to its domain model.
         * @param remoteConfigOnHold2Hours when on and there is a single on-hold option with a non-zero price,
         * a free 2-hour on-hold option is added to it
         */
        fun toDomain(remoteConfigOnHold2Hours: Boolean): FareResponseModel.FareOfferModel {
            // Only onHoldOptions goes through mapperOnHold. onHoldOptionsIfUserIsLogged is mapped
            // directly and never receives the extra free option. A missing price becomes the
            // zeroed Price and a missing accrual quote becomes (0, 0), while priceSpecialDiscount,
            // discountsApplied and compensationInfo stay null when absent.
            return FareResponseModel.FareOfferModel(
                offerId = this.offerId.orEmpty(),
                price = this.price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                priceSpecialDiscount = this.priceSpecialDiscount?.toDomain(),
                slices = this.slices.toDomain(),
                offerExpiration = this.offerExpiration.orEmpty(),
                paymentTimeLimit = this.paymentTimeLimit.orEmpty(),
                onHoldOptions = this.onHoldOptions?.let { mapperOnHold(it, remoteConfigOnHold2Hours) }.orEmpty(),
                onHoldOptionsIfUserIsLogged = this.onHoldOptionsIfUserIsLogged?.toDomain().orEmpty(),
                cashAviosPossibilities = this.cashAviosPossibilities.toDomain(),
                carryOnBaggageAllowances = this.carryOnBaggageAllowances.toDomain(),
                checkedBagAllowances = this.checkedBagAllowances.toDomain(),
                specialDiscountsApplied = this.specialDiscountsApplied.toDomain(),
                accrualQuote = this.accrualQuote?.toDomain() ?: FareResponseModel.AccrualQuoteModel(0, 0),
                offerItems = this.offerItems.toDomain(),
                type = this.type.orEmpty(),
                flightRatio = this.flightRatio.orEmpty(),
                isUpsellingOffer = this.isUpsellingOffer ?: false,
                discountsApplied = this.discountsApplied?.toDomain(),
                compensationInfo = this.compensationInfo?.toDomain()
            )
        }

        /**
         * Builds the domain on-hold list and, in one case, adds a free two-hour hold next to a
         * single paid one.
         */
        private fun mapperOnHold(dto: List<OnHoldOptionDTO>, remoteConfigOnHold2Hours: Boolean): List<OnHoldOptionModel> {
            // Empty input gives an empty list, whatever the flag.
            return if (dto.isEmpty()){
                emptyList()
            }else if (dto.size == 1 && dto.first().price?.total != 0.0  && remoteConfigOnHold2Hours ) {
                // Reached only with exactly one option, the flag on, and a total other than 0.0. A
                // missing price also passes, because null compares unequal to 0.0, and it then
                // maps to the zeroed Price. Two or more options, or a single option priced at 0.0,
                // skip this branch.
                val installment = dto.first().toDomain()
                // The free option is a copy of the paid one, so it inherits securityMargin,
                // referenceTimeLimit and reasonOnHold; only the id, hours, price total and fare,
                // time limit and reference city are replaced. The limit is counted from the moment
                // of mapping, so mapping the same DTO twice gives different limits. Example: a
                // 24-hour option costing 30.0 yields a second option of 2 hours costing 0.0,
                // expiring two hours after now.
                val freeInstallment = installment.copy(
                    onHoldOptionId = Constants.Payment.FREE_2_HOURS_ON_HOLD,
                    hours = 2,
                    price = installment.price.copy(
                        total = 0.0,
                        fare = 0.0
                    ),
                    timeLimits = LocalDateTime.now().plusHours(2),
                    referenceCity = FareResponseModel.ReferenceCityModel(code = "", countryCode = "", description = "")
                )
                // The paid option stays first and the free one second.
                listOf(
                    installment,
                    freeInstallment
                )
            } else {
                // Covers several options, a single option priced at exactly 0.0, or the flag
                // turned off.
                dto.toDomain()
            }
        }
    }

  /**
   * Priced item of an offer for a set of passengers. It carries the fare components and one tax
   * list chosen from two sources.
   */
  data class FareOfferItemsDTO(
    val offerItemId: String?,
    val passengerIds: List<String>,
    val price: PriceDTO?,
    val originCurrencyPrice: PriceDTO?,
    val detailedTaxes: List<DetailedTaxDTO>,
    val reshopDetailedTaxes: List<DetailedTaxDTO>?,
    val fareCalculation: String?,
    val fareComponents: List<FareComponentDTO>?,
    val surcharges: Any?,
  ) : DomainMappeable<FareResponseModel.FareOfferItemsModel> {

    /**
     * surcharges, and whichever tax list is not chosen, have no place in the model.
     */
    @Suppress("ComplexMethod")
    override fun toDomain(): FareResponseModel.FareOfferItemsModel {
      // Both prices fall back to the zeroed Price independently, so one can be real while the
      // other is zero.
      val domainPrice = (price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0))
      val domainCurrencyPrice = (originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0))
      // Reshop taxes are used only when the regular detailed taxes are empty
      val domainTaxes = when {
        // Example: empty detailedTaxes with two reshop entries gives those two. One detailed entry
        // gives that entry even when reshop taxes exist. Empty detailed taxes with null reshop
        // taxes gives an empty list. The smart cast of reshopDetailedTaxes works because it is a
        // val.
        detailedTaxes.isEmpty() && reshopDetailedTaxes != null ->
          reshopDetailedTaxes.toDomain()
        else -> detailedTaxes.toDomain()
      }

      // Missing fare components become an empty list.
      val fareComponentsModel = fareComponents?.toDomain() ?: emptyList()

      // The chosen taxes go into detailedTaxes, and a missing fareCalculation becomes an empty
      // string.
      return FareResponseModel.FareOfferItemsModel(
        offerItemId = offerItemId.orEmpty(),
        passengerIds = passengerIds,
        price = domainPrice,
        originCurrencyPrice = domainCurrencyPrice,
        detailedTaxes = domainTaxes,
        fareCalculation = fareCalculation ?: "",
        fareComponents = fareComponentsModel,
      )
    }
  }

    /**
     * One flight leg of a slice. departureDateTime and arrivalDateTime are required and passed
     * through unchanged; every other field is nullable and gets a default when mapped.
     */
    data class FareSegmentDTO(
        val departure: AvailabilityResponseDTO.AirportDTO?,
        val arrival: AvailabilityResponseDTO.AirportDTO?,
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
        val stop: StopDTO?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val secureFlightInformed: Boolean?,
        val secureFlight: Boolean?,
        val warnings: List<WarningDTO>?
    ) : DomainMappeable<FareResponseModel.FareSegmentModel> {

        /**
         * Departure and arrival are built field by field from the availability airport DTO. A
         * missing airport or city leaves empty codes and names, and the city geolocation is always
         * created with null latitude and longitude. A missing country becomes Country with three
         * empty strings. A missing flight or cabin becomes a placeholder model of empty strings, a
         * zero and an empty seat, while stop stays null when absent.
         */
        override fun toDomain() =
            FareResponseModel.FareSegmentModel(
                segmentId = id.orEmpty(),
                departure = SegmentEventModel(
                    airport = AirportModel(
                        departure?.code.orEmpty(),
                        departure?.name.orEmpty()
                    ),
                    city = SegmentCityModel(
                        departure?.city?.code.orEmpty(),
                        departure?.city?.description.orEmpty(),
                        Geolocation(
                            latitude = null,
                            longitude = null
                        )
                    ),
                    country = departure?.city?.country?.toDomain()
                        ?: Country("", "", ""),
                    terminal = departure?.terminal.orEmpty()
                ),
                arrival = SegmentEventModel(
                    airport = AirportModel(
                        arrival?.code.orEmpty(), arrival?.name.orEmpty()
                    ),
                    city = SegmentCityModel(
                        arrival?.city?.code.orEmpty(),
                        arrival?.city?.description.orEmpty(),
                        Geolocation(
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
                stop = stop?.toDomain(),
                cabin = cabin?.toDomain() ?: CabinModel(
                    "",
                    "",
                    "",
                    0,
                    "",
                    "",
                    Seat(
                        "",
                        ""
                    ),
                    "",
                    "",
                    "",
                    ""
                ),
                providerId = providerId.orEmpty(),
                ticketDesignator = ticketDesignator.orEmpty(),
                accrualQuote = accrualQuote.orEmpty(),
                delayInformation = delayInformation.orEmpty(),
                secureFlightInformed = secureFlightInformed ?: false,
                secureFlight = secureFlight ?: false,
                warnings = warnings?.toDomain() ?: emptyList(),
            )
    }

    /**
     * One direction of travel in an offer, holding its segments and per-passenger prices;
     * originDestinationKey is not passed on.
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
    ) : DomainMappeable<FareResponseModel.FareSliceModel> {
        /**
         * Arguments are positional, so their order must match the FareSliceModel constructor.
         * Reordering same-typed parameters there, such as the two date-times or origin and
         * destination, would swap values here with no compile error. Missing counts become 0,
         * texts become empty, overnight becomes false and the price becomes the zeroed Price.
         */
        override fun toDomain(): FareResponseModel.FareSliceModel = FareResponseModel.FareSliceModel(
            sliceId ?: "",
            departureDateTime,
            arrivalDateTime,
            duration ?: 0,
            stopsNumber ?: 0,
            price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            priceSpecialDiscount?.toDomain(),
            detailedPrices.toDomain(),
            segments.toDomain(),
            overnight ?: false,
            origin ?: "",
            destination ?: ""
        )
    }

    /**
     * Option to hold an offer. timeLimits and referenceCity are required and the other fields are
     * nullable.
     */
    data class OnHoldOptionDTO(
        val onHoldOptionId: String?,
        val hours: Int?,
        val securityMargin: Int?,
        val timeLimits: String,
        val referenceTimeLimit: String?,
        val price: PriceDTO?,
        val referenceCity: ReferenceCityDTO,
        val reasonOnHold: String?
    ) : DomainMappeable<OnHoldOptionModel> {
        /**
         * Arguments follow the positional order of OnHoldOptionModel's constructor. timeLimits is
         * cut at the first "+", and the rest must parse as an ISO local date-time or
         * LocalDateTime.parse throws DateTimeParseException. A value ending in "+01:00" keeps only
         * the part before the plus, with no shift for the offset. A missing referenceTimeLimit
         * reuses the trimmed timeLimits, while a present one is parsed whole.
         */
        override fun toDomain() = OnHoldOptionModel(
            onHoldOptionId ?: "",
            hours ?: 0,
            securityMargin ?: 0,
            // Only the part before any "+" offset suffix is parsed as a local date-time
            LocalDateTime.parse(timeLimits.split("+")[0]),
            LocalDateTime.parse(referenceTimeLimit ?: timeLimits.split("+")[0]),
            price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            referenceCity.toDomain() ?: FareResponseModel.ReferenceCityModel("", "", ""),
            reasonOnHold ?: ""
        )
    }

    data class OriginalOfferDTO(
        val offerItemId: String?,
        val passengerIds: List<String>?,
        val price: PriceDTO?,
        val fareComponents: List<ComponentDetailDTO>?,
        val surcharges: String?
    ) : DomainMappeable<FareResponseModel.OriginalOfferModel> {
        /**
         * Offer item as it was before discounts, nested in DiscountsAppliedDTO. Missing values
         * default to empty, zero or the zeroed Price, and its fareComponents hold component
         * details, not FareComponentDTOs.
         */
        override fun toDomain(): FareResponseModel.OriginalOfferModel {
            return FareResponseModel.OriginalOfferModel(
                offerItemId ?: "",
                passengerIds ?: emptyList(),
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                fareComponents?.toDomain() ?: emptyList(),
                surcharges ?: ""
            )
        }
    }

    data class PieceAllowanceDTO(
        val totalQuantity: Int?,
        val commercialName: String?,
        val descriptions: List<String>?,
        val type: String?,
        val subcode: String?
    ) : DomainMappeable<FareResponseModel.PieceAllowanceModel> {
        /**
         * A missing quantity becomes 0, texts become empty and descriptions an empty list. The
         * arguments follow the constructor order of PieceAllowanceModel.
         */
        override fun toDomain(): FareResponseModel.PieceAllowanceModel {
            return FareResponseModel.PieceAllowanceModel(
                totalQuantity ?: 0,
                commercialName ?: "",
                descriptions ?: emptyList(),
                type ?: "",
                subcode ?: ""
            )
        }
    }

    /**
     * Offer-level discount summary. It stays null in the offer model when absent, and each missing
     * amount becomes 0.0 when it is present.
     */
    data class PriceSpecialDiscountDTO(
        val totalDiscount: Double?,
        val total: Double?
    ) : DomainMappeable<FareResponseModel.PriceSpecialDiscount> {
        override fun toDomain(): FareResponseModel.PriceSpecialDiscount {
            return FareResponseModel.PriceSpecialDiscount(
                totalDiscount = totalDiscount ?: 0.0,
                total = total ?: 0.0
            )
        }
    }

    data class PerPassengerDiscountDTO(
        val discount: Double?,
        val passengerType: String?,
        val numberOfPassengers: Int?
    ) : DomainMappeable<FareResponseModel.PerPassengerDiscountModel> {
        /**
         * A missing discount or passenger count becomes 0 and a missing type an empty string.
         * Values are passed positionally.
         */
        override fun toDomain(): FareResponseModel.PerPassengerDiscountModel {
            return FareResponseModel.PerPassengerDiscountModel(
                discount ?: 0.0,
                passengerType ?: "",
                numberOfPassengers ?: 0
            )
        }
    }

    /**
     * Passenger of the response; its passenger type text is turned into the PassengerType enum.
     */
    data class PassengerDTO(
        val passengerId: String?,
        val passengerType: String?,
        val firstName: String?,
        val surname: String?,
        val frequentFlyerInfo: String?
    ) : DomainMappeable<FareResponseModel.FarePassengerModel> {
        override fun toDomain(): FareResponseModel.FarePassengerModel {
            // Missing or unknown passenger types fall back to ADULT
            val type = try {
                // valueOf needs the exact constant name, so a differently cased or unknown value
                // such as "XYZ" throws IllegalArgumentException and ends as ADULT, the same as a
                // null value.
                passengerType?.let { PassengerType.valueOf(it) } ?: PassengerType.ADULT
            } catch (e: IllegalArgumentException) {
                PassengerType.ADULT
            }
            // A missing id, name or frequent flyer text becomes an empty string.
            return FareResponseModel.FarePassengerModel(
                passengerId = passengerId ?: "",
                passengerType = type,
                firstName = firstName ?: "",
                surname = surname ?: "",
                frequentFlyerInfo = frequentFlyerInfo ?: ""
            )
        }
    }

// Nested data transfer classes of FareResponseDTO; most of them map to their
// FareResponseModel counterparts, using empty or zero defaults for missing values.
    data class SegmentPriceDTO(
        val price: PriceDTO?,
        val originCurrencyPrice: PriceDTO?,
        val fareCode: String?,
        val segmentsIds: List<String>?,
        val ticketDesignator: String?,
        val endorsement: String?
    ) : DomainMappeable<FareResponseModel.SegmentPriceModel> {

        /**
         * Missing prices become the zeroed Price, and missing texts or segment ids become empty.
         * This is the element type mapped from DetailedPriceDTO.segmentPrices.
         */
        override fun toDomain(): FareResponseModel.SegmentPriceModel {
            return FareResponseModel.SegmentPriceModel(
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                fareCode.orEmpty(),
                segmentsIds.orEmpty(),
                ticketDesignator.orEmpty(),
                endorsement.orEmpty()
            )
        }
    }

    data class ReferenceCityDTO(
        val code: String?,
        val countryCode: String?,
        val description: String?
    ) : DomainMappeable<FareResponseModel.ReferenceCityModel> {

        /**
         * A missing code, country code or description becomes an empty string. OnHoldOptionDTO
         * uses this for its reference city.
         */
        override fun toDomain(): FareResponseModel.ReferenceCityModel {
            return FareResponseModel.ReferenceCityModel(
                code.orEmpty(),
                countryCode.orEmpty(),
                description.orEmpty()
            )
        }
    }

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
    ) : DomainMappeable<FareResponseModel.PrivateFareInformationWebResponse> {

        /**
         * Private fare data of a fare component. Every field defaults to an empty string or an
         * empty list and is passed positionally, so the order must follow the model constructor.
         */
        override fun toDomain(): FareResponseModel.PrivateFareInformationWebResponse {
            return FareResponseModel.PrivateFareInformationWebResponse(
                segmentReferences.orEmpty(),
                productName.orEmpty(),
                subProductName.orEmpty(),
                fareCode.orEmpty(),
                fareBasisCode.orEmpty(),
                accountCode.orEmpty(),
                tourBoxcode.orEmpty(),
                fareBoxText.orEmpty(),
                accountCodeAmadeus.orEmpty()
            )
        }
    }

    /**
     * Holds the original price and a required penalty for a reshop offer; it has no domain mapping
     * of its own.
     */
    data class ReshopOfferInformationDTO(
        val originalPrice: PriceDTO?,
        val penalty: Double
    )

    data class SlicePriceSpecialDiscountDTO(
        val resident: Double?,
        val largeFamily: Double?,
        val total: Double?
    ) : DomainMappeable<FareResponseModel.SlicePriceSpecialDiscountModel> {

        /**
         * Slice-level breakdown of special discounts. It stays null in the slice model when
         * absent, and each missing amount is 0.0 when it is present.
         */
        override fun toDomain(): FareResponseModel.SlicePriceSpecialDiscountModel {
            return FareResponseModel.SlicePriceSpecialDiscountModel(
                resident ?: 0.0,
                largeFamily ?: 0.0,
                total ?: 0.0
            )
        }
    }
}
