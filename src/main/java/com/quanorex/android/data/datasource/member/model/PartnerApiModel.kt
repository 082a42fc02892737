/*
 * Holds one partner from the network, where only partnerIdentifier is required and other fields
 * default to null.
 */
package com.quanorex.android.data.datasource.member.model

import com.quanorex.android.user_data.datasource.member.model.PartnerProductApiModel

data class PartnerApiModel(
    val partnerIdentifier: String,
    val partnerName: String? = null,
    val type: String? = null,
    val partnerProduct: PartnerProductApiModel? = null
)
