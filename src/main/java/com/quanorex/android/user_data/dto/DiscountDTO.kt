package com.quanorex.android.user_data.dto

import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.core.DomainMappeable

data class DiscountDTO(
    val familyDiscount: FamilyDiscountDTO?,
    val residentDiscount: ResidentDiscountDTO?,
) : DomainMappeable<DiscountsDataModel> {

    data class FamilyDiscountDTO(
        val communityCode: CommunityCodeDTO?,
        val documentNumber: String?,
        val familyType: String?,
    ) : DomainMappeable<DiscountsDataModel.FamilyDiscount> {

        /**
         * Here communityCode is an object with a description and a value, unlike
         * ResidentDiscountDTO, where the same name is a plain String copied straight across.
         */
        override fun toDomain(): DiscountsDataModel.FamilyDiscount =
            DiscountsDataModel.FamilyDiscount(
                communityCode = communityCode?.toDomain(),
                documentNumber = documentNumber,
                familyType = familyType,
            )

        data class CommunityCodeDTO(
            val description: String?,
            val value: String?,
        ) : DomainMappeable<DiscountsDataModel.FamilyDiscount.CommunityCode> {

            override fun toDomain(): DiscountsDataModel.FamilyDiscount.CommunityCode =
                DiscountsDataModel.FamilyDiscount.CommunityCode(
                    description = description,
                    value = value,
                )
        }
    }

    data class ResidentDiscountDTO(
        val communityCode: String?,
        val municipality: MunicipalityDTO?
    ) : DomainMappeable<DiscountsDataModel.ResidentDiscount> {

        override fun toDomain(): DiscountsDataModel.ResidentDiscount =
            DiscountsDataModel.ResidentDiscount(
                communityCode = communityCode,
                municipality = municipality?.toDomain(),
            )

        data class MunicipalityDTO(
            val code: String?,
            val description: String?,
            val stateCode: String?,
        ) : DomainMappeable<DiscountsDataModel.ResidentDiscount.Municipality> {

            override fun toDomain(): DiscountsDataModel.ResidentDiscount.Municipality =
                DiscountsDataModel.ResidentDiscount.Municipality(
                    code = code,
                    description = description,
                    stateCode = stateCode,
                )
        }
    }

    /**
     * Because of the safe calls, a DTO with both parts null yields DiscountsDataModel(null, null)
     * rather than throwing.
     */
    override fun toDomain(): DiscountsDataModel =
        DiscountsDataModel(
            familyDiscount = familyDiscount?.toDomain(),
            residentDiscount = residentDiscount?.toDomain(),
        )
}
