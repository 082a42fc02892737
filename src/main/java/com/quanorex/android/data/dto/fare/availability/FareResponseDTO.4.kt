package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel

// FareOfferDTO carries one fare offer's fields and converts it to its domain model.
data class FareResponseDTO(
    val searchRequest: SearchRequestDTO,
    val dateTable: DateTableDTO,
    val marketInfoID: String,
    val contextMetadata: ContextMetadataDTO,
    val offerList: OfferListDTO,
    val recommendations: RecommendationsDTO,
    val commercialCards: List<Any>,
    val contentPairs: List<RelatedContentPairDTO>,
    val bookingData: Any,
    val saverDateModalContent: Any,
    val anyServiceExclusiveOffer: Boolean,
    val status: String
) : DomainMappeable<FareResponseModel> {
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
        /**
         * Null inputs get defaults rather than failing. Null strings become empty, a null price
         * becomes a Price of zeros, a null accrualQuote becomes AccrualQuoteModel(0, 0), and a
         * null isUpsellingOffer becomes false. priceSpecialDiscount and discountsApplied stay null
         * when absent. For example, an offer with price = null and type = null maps to a
         * zero-amount Price and an empty type.
         */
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
}
