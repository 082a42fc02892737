/*
 * Converts data-layer partner models into domain entities for code outside the data layer. The
 * partner mapper calls the product mapper, which calls the tier mapper, each only on a non-null
 * value, so a missing product or tier reaches the domain as null.
 */
package com.quanorex.android.data.datasource.member.mapper

import com.quanorex.android.data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel

internal fun PartnerDataModel.toDomain() = PartnerDomainModel(
    identifier = identifier,
    name = name,
    type = type,
    product = product?.toDomain()
)

/**
 * Field names match on both sides, so only tier needs a conversion.
 */
internal fun PartnerProductDataModel.toDomain() = PartnerProductDomainModel(
    identifier = identifier,
    name = name,
    percentDiscount = percentDiscount,
    description = description,
    tier = tier?.toDomain(),
    priority = priority,
    startDate = startDate
)

/**
 * Each tier maps to its same-named domain constant, and with no else branch new constants must be
 * added here.
 */
internal fun PartnerProductTierDataModel.toDomain() = when (this) {
    PartnerProductTierDataModel.BASIC -> PartnerProductTierDomainModel.BASIC
    PartnerProductTierDataModel.PREMIUM -> PartnerProductTierDomainModel.PREMIUM
    PartnerProductTierDataModel.ELITE -> PartnerProductTierDomainModel.ELITE
    PartnerProductTierDataModel.UNKNOWN -> PartnerProductTierDomainModel.UNKNOWN
}
