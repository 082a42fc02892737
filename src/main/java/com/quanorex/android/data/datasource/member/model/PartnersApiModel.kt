package com.quanorex.android.data.datasource.member.model

/**
 * Data-tree form of user_data's PartnersApiModel, holding this package's PartnerApiModel.
 * Defaults to null, so callers must handle null and empty separately.
 */
data class PartnersApiModel(
    val partners: List<PartnerApiModel>? = null
)
