/*
 * Converts data-layer partner models into their stored form, the inverse of the stored-to-data
 * mapping, so a partner that is written and read back keeps the same values. The partner, product
 * and tier mappers nest, and each converts only non-null children.
 */
package com.quanorex.android.data.datasource.member.mapper

import com.quanorex.android.data.datasource.member.model.PartnerDaoModel
import com.quanorex.android.data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel

internal fun PartnerDataModel.toDao() = PartnerDaoModel(
    identifier = identifier,
    name = name,
    type = type,
    product = product?.toDao()
)

/**
 * Names pass through as they are, and tier is converted only when present.
 */
internal fun PartnerProductDataModel.toDao() = PartnerProductDaoModel(
    identifier = identifier,
    name = name,
    percentDiscount = percentDiscount,
    description = description,
    tier = tier?.toDao(),
    priority = priority,
    startDate = startDate
)

/**
 * Tiers map to same-named constants, and without an else branch any new data constant needs a
 * mapping here.
 */
internal fun PartnerProductTierDataModel.toDao() = when (this) {
    PartnerProductTierDataModel.BASIC -> PartnerProductTierDaoModel.BASIC
    PartnerProductTierDataModel.PREMIUM -> PartnerProductTierDaoModel.PREMIUM
    PartnerProductTierDataModel.ELITE -> PartnerProductTierDaoModel.ELITE
    PartnerProductTierDataModel.UNKNOWN -> PartnerProductTierDaoModel.UNKNOWN
}
