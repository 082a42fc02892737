/*
 * Same fields and order as PartnerProductDaoModel, but it nests a tier data model.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnerProductDataModel(
    val identifier: String?,
    val name: String?,
    val percentDiscount: Int?,
    val description: String?,
    val tier: PartnerProductTierDataModel?,
    val priority: String?,
    val startDate: String?
)
