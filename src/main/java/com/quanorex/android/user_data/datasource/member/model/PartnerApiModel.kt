/*
 * Partner record: only the identifier is required, and every other field defaults to null.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnerApiModel(
    val partnerIdentifier: String,
    val partnerName: String? = null,
    val type: String? = null,
    val partnerProduct: PartnerProductApiModel? = null
)
