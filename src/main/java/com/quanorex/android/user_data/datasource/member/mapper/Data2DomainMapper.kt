/*
 * Converts data-layer partners into domain models, copying each field by name and converting the
 * nested product and tier. A null product or tier stays null.
 */
package com.quanorex.android.user_data.datasource.member.mapper

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel
import com.quanorex.android.user_data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel

/**
 * Unlike the API mapper, this one renames no fields, because the names already match between the
 * data and domain models.
 */
fun PartnerDataModel.toDomain() = PartnerDomainModel(
    identifier = this.identifier,
    name = this.name,
    type = this.type,
    product = this.product?.toDomain()
)

fun PartnerProductDataModel.toDomain() = PartnerProductDomainModel(
    identifier = this.identifier,
    name = this.name,
    percentDiscount = this.percentDiscount,
    description = this.description,
    tier = this.tier?.toDomain(),
    priority = this.priority,
    startDate = this.startDate
)

/**
 * The when is exhaustive, so a tier added to the data enum needs a domain counterpart here before
 * the code compiles.
 */
fun PartnerProductTierDataModel.toDomain() = when (this) {
    PartnerProductTierDataModel.BASIC -> PartnerProductTierDomainModel.BASIC
    PartnerProductTierDataModel.ELITE -> PartnerProductTierDomainModel.ELITE
    PartnerProductTierDataModel.PREMIUM -> PartnerProductTierDomainModel.PREMIUM
    PartnerProductTierDataModel.UNKNOWN -> PartnerProductTierDomainModel.UNKNOWN
}
