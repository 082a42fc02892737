/*
 * Rebuilds data-layer partner models from their stored DAO form, field by field with the same
 * names. The nested product and tier are converted the same way, and null ones stay null.
 */
package com.quanorex.android.user_data.datasource.member.mapper

import com.quanorex.android.user_data.datasource.member.model.PartnerDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel

/**
 * This must mirror toDao in Data2DaoMapper, so that a saved list reads back with the values that
 * were written.
 */
fun PartnerDaoModel.toData() = PartnerDataModel(
    identifier = this.identifier,
    name = this.name,
    type = this.type,
    product = this.product?.toData()
)

fun PartnerProductDaoModel.toData() = PartnerProductDataModel(
    identifier = this.identifier,
    name = this.name,
    percentDiscount = this.percentDiscount,
    description = this.description,
    tier = this.tier?.toData(),
    priority = this.priority,
    startDate = this.startDate
)

/**
 * Each DAO tier maps to the data tier with the same name. A new DAO constant needs a branch here,
 * or the exhaustive when fails to compile.
 */
fun PartnerProductTierDaoModel.toData() = when (this) {
    PartnerProductTierDaoModel.BASIC -> PartnerProductTierDataModel.BASIC
    PartnerProductTierDaoModel.ELITE -> PartnerProductTierDataModel.ELITE
    PartnerProductTierDaoModel.PREMIUM -> PartnerProductTierDataModel.PREMIUM
    PartnerProductTierDaoModel.UNKNOWN -> PartnerProductTierDataModel.UNKNOWN
}
