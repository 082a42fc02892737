/*
 * Data-layer partner passed between mappers, with a required identifier and nullable other fields.
 */
package com.quanorex.android.data.datasource.member.model

import com.quanorex.android.user_data.datasource.member.model.PartnerProductDataModel

data class PartnerDataModel(
    val identifier: String,
    val name: String?,
    val type: String?,
    val product: PartnerProductDataModel?
)
