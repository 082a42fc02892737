/*
 * Partner record with a required identifier; the other fields are nullable but have no defaults.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnerDaoModel(
    val identifier: String,
    val name: String?,
    val type: String?,
    val product: PartnerProductDaoModel?
)
