/*
 * Product record with every field nullable but none defaulted; startDate comes last, so positional
 * calls must follow this order.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnerProductDaoModel(
    val identifier: String?,
    val name: String?,
    val percentDiscount: Int?,
    val description: String?,
    val tier: PartnerProductTierDaoModel?,
    val priority: String?,
    val startDate: String?
)
