package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel

class FareResponseDTO : DomainMappeable<FareResponseModel> {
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
         * Missing values take defaults, so a discount with only its description set maps with
         * empty type and codes, 0.0 for both percentages and totals, and a partner whose two ids
         * are empty strings.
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

    data class DiscountsAppliedDTO(
        val originalPrice: PriceDTO?,
        val discounts: List<DiscountDTO>?,
        val originalOfferItems: List<OriginalOfferDTO>?,
        val totalDiscount: Double?,
    ): DomainMappeable<FareResponseModel.DiscountsAppliedModel> {
        /**
         * A null list skips the list mapping and orEmpty yields an empty list. A missing original
         * price becomes a Price holding 0.0 amounts, a null second argument and an empty string.
         */
        override fun toDomain(): FareResponseModel.DiscountsAppliedModel {
            return FareResponseModel.DiscountsAppliedModel(
                originalPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                discounts?.toDomain().orEmpty(),
                originalOfferItems?.toDomain().orEmpty(),
                totalDiscount ?: 0.0,
            )
        }
    }

    data class FareComponentDTO(
        val remarks: String?,
        val segmentIds: List<String>,
        val details: List<ComponentDetailDTO>?,
        val privateFareInformationWebResponse: List<PrivateFareInformationWebResponseDTO>?,
        val penaltyFlags: Any?,
        val ticketDesignator: Any?,
    ): DomainMappeable<FareResponseModel.FareComponentModel> {
        /**
         * Only remarks, segmentIds, details and the private fare list reach the model. segmentIds
         * is non-nullable, so it is passed unchanged with no default, while penaltyFlags and
         * ticketDesignator are not passed on.
         */
        override fun toDomain(): FareResponseModel.FareComponentModel {
            return FareResponseModel.FareComponentModel(
                remarks = remarks.orEmpty(),
                segmentIds = segmentIds,
                details = details?.toDomain().orEmpty(),
                privateFareInformationWebResponse = privateFareInformationWebResponse?.toDomain().orEmpty(),
            )
        }
    }
}
