/*
 * Maps network partner models to data-layer models. The list wrapper maps each partner, each
 * partner maps its product, and each product maps its tier. Several fields get new names along the
 * way.
 */
package com.quanorex.android.user_data.datasource.member.mapper

import com.quanorex.android.user_data.datasource.member.model.PartnerApiModel
import com.quanorex.android.user_data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductApiModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierApiModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnersApiModel

/**
 * A null partners list gives an empty list, so this never returns null.
 */
fun PartnersApiModel.toData() = partners?.map { it.toData() } ?: emptyList()

/**
 * partnerIdentifier and partnerName become identifier and name. A null partnerProduct becomes a
 * null product.
 */
fun PartnerApiModel.toData() = PartnerDataModel(
    identifier = this.partnerIdentifier,
    name = this.partnerName,
    type = this.type,
    product = this.partnerProduct?.toData()
)

/**
 * productName, productDescription and productTier are renamed. identifier, percentDiscount,
 * priority and startDate are copied unchanged.
 */
fun PartnerProductApiModel.toData() = PartnerProductDataModel(
    identifier = this.identifier,
    name = this.productName,
    percentDiscount = this.percentDiscount,
    description = this.productDescription,
    tier = this.productTier?.toData(),
    priority = this.priority,
    startDate = this.startDate
)

/**
 * The when covers the enum exhaustively. Adding an API tier without a matching data tier stops
 * this from compiling.
 */
fun PartnerProductTierApiModel.toData() = when (this) {
    PartnerProductTierApiModel.BASIC -> PartnerProductTierDataModel.BASIC
    PartnerProductTierApiModel.ELITE -> PartnerProductTierDataModel.ELITE
    PartnerProductTierApiModel.PREMIUM -> PartnerProductTierDataModel.PREMIUM
    PartnerProductTierApiModel.UNKNOWN -> PartnerProductTierDataModel.UNKNOWN
}
