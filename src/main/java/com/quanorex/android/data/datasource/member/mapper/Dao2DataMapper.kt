/*
 * Converts stored partner records back into data-layer models, field for field under the same
 * names. The partner mapper calls the product mapper for a non-null product, which calls the tier
 * mapper for a non-null tier, and absent parts stay null.
 */
package com.quanorex.android.data.datasource.member.mapper

import com.quanorex.android.data.datasource.member.model.PartnerDaoModel
import com.quanorex.android.data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel

internal fun PartnerDaoModel.toData() = PartnerDataModel(
    identifier = identifier,
    name = name,
    type = type,
    product = product?.toData()
)

/**
 * All product fields pass through unchanged except tier.
 */
internal fun PartnerProductDaoModel.toData() = PartnerProductDataModel(
    identifier = identifier,
    name = name,
    percentDiscount = percentDiscount,
    description = description,
    tier = tier?.toData(),
    priority = priority,
    startDate = startDate
)

/**
 * Tiers map by name, and a new stored constant breaks the build until it is mapped.
 */
internal fun PartnerProductTierDaoModel.toData() = when (this) {
    PartnerProductTierDaoModel.BASIC -> PartnerProductTierDataModel.BASIC
    PartnerProductTierDaoModel.PREMIUM -> PartnerProductTierDataModel.PREMIUM
    PartnerProductTierDaoModel.ELITE -> PartnerProductTierDataModel.ELITE
    PartnerProductTierDaoModel.UNKNOWN -> PartnerProductTierDataModel.UNKNOWN
}
