package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class AncillaryFlexibilityOnDemandDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val priceFrom: Double?,
    val flexibilityAncillaries: List<FlexibilityAncillaryItemDTO>?,
) : AncillariesDTO.AncillaryItemDTO {

    /**
     * The type is fixed to FLEXIBILITY_ON_DEMAND, and a null item list becomes an empty list, so
     * the model's list is never null.
     */
    override fun toDomain(): AncillariesModel.AncillaryModel.FlexibilityModel {
        return AncillariesModel.AncillaryModel.FlexibilityModel(
            AncillaryType.FLEXIBILITY_ON_DEMAND,
            status.toDomain(),
            currency,
            priceFrom,
            flexibilityAncillaries?.map { it.toDomain() }
                ?: emptyList()
        )
    }

    data class FlexibilityAncillaryItemDTO(
        val subtype: String?,
        val description: String?,
        val status: AncillariesDTO.AncillaryStatusDTO?,
        val total: Double?,
        val percentage: Double?,
        val passengerPrices: List<AncillaryPassengerPriceDTO>?
    ) : DomainMappeable<AncillariesModel.FlexibilityAncillaryItemModel> {

        override fun toDomain(): AncillariesModel.FlexibilityAncillaryItemModel {
            return AncillariesModel.FlexibilityAncillaryItemModel(
                subtype?.let {
                    // valueOf needs an exact, case-sensitive match with a constant name. Any other
                    // string throws IllegalArgumentException and maps to UNKNOWN, as a null
                    // subtype does.
                    try {
                        AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.UNKNOWN
                    }
                } ?: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.UNKNOWN,
                description.orEmpty(),
                status?.toDomain() ?: AncillariesModel.AncillaryStatusModel("", ""),
                total ?: 0.0,
                percentage
            )
        }

        data class AncillaryPassengerPriceDTO(
            val id: String?,
            val amount: Double?,
            val status: AncillariesDTO.AncillaryStatusDTO?
        ) : DomainMappeable<AncillariesModel.AncillaryPassengerPriceModel> {

            override fun toDomain(): AncillariesModel.AncillaryPassengerPriceModel {
                // A null id becomes an empty string, and a null amount becomes 0.0.
                return AncillariesModel.AncillaryPassengerPriceModel(
                    id.orEmpty(),
                    amount ?: 0.0,
                    status?.toDomain() ?: AncillariesModel.AncillaryStatusModel(
                        "",
                        ""
                    )
                )
            }
        }
    }
}
