/*
 * Stored form of a partner, where every field but identifier may be null and none has a default.
 */
package com.quanorex.android.data.datasource.member.model

import com.quanorex.android.user_data.datasource.member.model.PartnerProductDaoModel

data class PartnerDaoModel(
    val identifier: String,
    val name: String?,
    val type: String?,
    val product: PartnerProductDaoModel?
)
