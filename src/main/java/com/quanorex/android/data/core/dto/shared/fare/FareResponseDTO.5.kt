package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments
import java.time.LocalDateTime

data class FareResponseDTO(
    val fareComponents: List<FareComponentDTO>?,
    val fareOffers: List<FareOfferDTO>?,
    val passengers: List<PassengerDTO>?,
    val contextMetadata: ContextMetadataDTO?,
    val compensationInfo: CompensationInfoDTO?,
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments {
    data class FareComponentDTO(
        val remarks: String?,
        val segmentIds: List<String>,
        val details: List<ComponentDetailDTO>?,
        val privateFareInformationWebResponse: List<PrivateFareInformationWebResponseDTO>?,
        val penaltyFlags: Any?,
        val ticketDesignator: Any?,
    ) : DomainMappeable<FareResponseModel.FareComponentModel> {
        /**
         * Null remarks become an empty string and null detail or private-fare lists become empty
         * lists; segmentIds is non-null and is passed through as is.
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
    ) : DomainMappeable<FareResponseModel.FareOfferModel>, MapDomainWithArguments {
        /**
         * Untyped entry point for callers passing the on-hold flag as Any; the argument must be a
         * non-null Boolean, otherwise the cast throws.
         */
        override fun toDomain(value: Any?): Any {
            return toDomain(value as Boolean)
        }

        /**
         * With no argument the on-hold flag is off, so on-hold options are mapped one-to-one.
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
            // A missing price becomes a Price of zeros with null and empty-string fields, and a
            // missing accrual quote becomes AccrualQuoteModel(0, 0). Only onHoldOptions pass
            // through mapperOnHold; the logged-in list is mapped directly and never gets the free
            // option.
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
         * Example: one option priced 50.0 with the flag on yields two entries, the original at
         * 50.0 and a copy at 0.0 total and base lasting 2 hours.
         */
        private fun mapperOnHold(dto: List<OnHoldOptionDTO>, remoteConfigOnHold2Hours: Boolean): List<OnHoldOptionModel> {
            // An empty list short-circuits to an empty result. In the next condition a null price
            // makes price?.total null, which is not equal to 0.0, so an option without a price
            // also gets the free copy.
            return if (dto.isEmpty()){
                emptyList()
            }else if (dto.size == 1 && dto.first().price?.total != 0.0  && remoteConfigOnHold2Hours ) {
                val installment = dto.first().toDomain()
                // The copy keeps the mapped option's other fields but swaps in the free-on-hold
                // office id and blanks the reference city. Its deadline is read from the device
                // clock at mapping time, so mapping the same DTO twice gives different deadlines.
                val freeInstallment = installment.copy(
                    officeId = Constants.Payment.FREE_2_HOURS_ON_HOLD,
                    hours = 2,
                    price = installment.price.copy(
                        total = 0.0,
                        base = 0.0
                    ),
                    deadline = LocalDateTime.now().plusHours(2),
                    referenceCity = FareResponseModel.ReferenceCityModel(cityCode = "", cityName = "", stateCode = "")
                )
                // The paid option stays first and the free copy follows it.
                listOf(
                    installment,
                    freeInstallment
                )
            } else {
                // A zero-priced single option, two or more options, or a disabled flag all fall
                // through to a one-to-one mapping.
                dto.toDomain()
            }
        }
    }

}
