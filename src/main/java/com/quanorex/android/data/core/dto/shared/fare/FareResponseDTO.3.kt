package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

/**
 * Declares no fields. Its nested classes are not inner, so they are built and mapped without an
 * instance of this class.
 */
class FareResponseDTO (
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments
{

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
         * passengerIds is not nullable and passes through unchanged. Only fare and commission get
         * defaults: fare null with commission 12.5 gives fare 0.0 and commission 12.5.
         */
        override fun toDomain() = FareResponseModel.DetailedPriceModel(
            fare = fare ?: 0.0,
            currency = currency ?: "",
            passengerIds = passengerIds,
            segmentPrices = segmentPrices.toDomain(),
            commission = commission ?: 0.0
        )
    }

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
            override fun toDomain() = FareResponseModel.DiscountModel.PartnerModel(
                partnerId = partnerId ?: "",
                productId = productId ?: ""
            )
        }

        /**
         * A null partner becomes PartnerModel("", ""), the same result as a partner whose two ids
         * are both null. Domain code therefore cannot tell a missing partner from an empty one.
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
         * A null originalPrice becomes a fixed placeholder Price, and null discount or offer lists
         * become empty lists. totalDiscount is copied, not summed from discounts.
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
         * total is copied, not computed. unitPrice 20.0, quantity 2 and total null give total 0.0,
         * not 40.0.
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

}
