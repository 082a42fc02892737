/*
 * Turns the partners network response into data-layer models. The list mapper calls the partner
 * mapper for each entry, which calls the product mapper, which calls the tier mapper, so one call
 * converts the whole tree.
 */
package com.quanorex.android.data.datasource.member.mapper

import com.quanorex.android.data.datasource.member.model.PartnerApiModel
import com.quanorex.android.data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductApiModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierApiModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel
import com.quanorex.android.data.datasource.member.model.PartnersApiModel

/**
 * A null partners list gives an empty list, never null, and entries keep their order.
 */
internal fun PartnersApiModel.toData() = partners?.map(PartnerApiModel::toData) ?: emptyList()

/**
 * partnerIdentifier, partnerName and partnerProduct become identifier, name and product, while
 * type passes through unchanged.
 */
internal fun PartnerApiModel.toData() = PartnerDataModel(
    identifier = partnerIdentifier,
    name = partnerName,
    type = type,
    product = partnerProduct?.toData()
)

/**
 * The prefixed product fields are renamed, and a null productTier stays a null tier.
 */
internal fun PartnerProductApiModel.toData() = PartnerProductDataModel(
    identifier = identifier,
    name = productName,
    percentDiscount = percentDiscount,
    description = productDescription,
    tier = productTier?.toData(),
    priority = priority,
    startDate = startDate
)

/**
 * Tiers map by name, and with no else branch a new API constant fails to compile until it is
 * mapped.
 */
internal fun PartnerProductTierApiModel.toData() = when (this) {
    PartnerProductTierApiModel.BASIC -> PartnerProductTierDataModel.BASIC
    PartnerProductTierApiModel.PREMIUM -> PartnerProductTierDataModel.PREMIUM
    PartnerProductTierApiModel.ELITE -> PartnerProductTierDataModel.ELITE
    PartnerProductTierApiModel.UNKNOWN -> PartnerProductTierDataModel.UNKNOWN
}
