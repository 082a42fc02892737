/*
 * Converts data-layer partner models into the DAO form that MembersLocalDataSourceImpl writes to
 * preferences. Every field is copied under the same name, the nested product and tier are
 * converted, and nulls stay null.
 */
package com.quanorex.android.user_data.datasource.member.mapper

import com.quanorex.android.user_data.datasource.member.model.PartnerDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierDataModel

fun PartnerDataModel.toDao() = PartnerDaoModel(
    identifier = this.identifier,
    name = this.name,
    type = this.type,
    product = this.product?.toDao()
)

/**
 * A new field on the data model needs a matching DAO field here and in Dao2DataMapper. Without
 * both, the field is dropped when the list is saved.
 */
fun PartnerProductDataModel.toDao() = PartnerProductDaoModel(
    identifier = this.identifier,
    name = this.name,
    percentDiscount = this.percentDiscount,
    description = this.description,
    tier = this.tier?.toDao(),
    priority = this.priority,
    startDate = this.startDate
)

/**
 * Tiers map one to one, UNKNOWN included, so a stored tier reads back as the same constant.
 */
fun PartnerProductTierDataModel.toDao() = when (this) {
    PartnerProductTierDataModel.BASIC -> PartnerProductTierDaoModel.BASIC
    PartnerProductTierDataModel.ELITE -> PartnerProductTierDaoModel.ELITE
    PartnerProductTierDataModel.PREMIUM -> PartnerProductTierDaoModel.PREMIUM
    PartnerProductTierDataModel.UNKNOWN -> PartnerProductTierDaoModel.UNKNOWN
}
