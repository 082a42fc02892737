package com.quanorex.android.data.datasource.member.model

/**
 * There are no defaults, so nullable fields must be passed explicitly, even as null.
 */
data class PartnerDaoModel(
    val identifier: String,
    val name: String?,
    val type: String?,
    val product: PartnerProductDaoModel?
)
