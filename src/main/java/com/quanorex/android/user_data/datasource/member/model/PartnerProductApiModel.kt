/*
 * Product record whose fields all default to null, so it can be built without arguments.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnerProductApiModel(
    val identifier: String? = null,
    val productName: String? = null,
    val percentDiscount: Int? = null,
    val productDescription: String? = null,
    val startDate: String? = null,
    val productTier: PartnerProductTierApiModel? = null,
    val priority: String? = null
)
