/*
 * Partner record with a required identifier and a nullable name, type and nested product.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnerDataModel(
    val identifier: String,
    val name: String?,
    val type: String?,
    val product: PartnerProductDataModel?
)
