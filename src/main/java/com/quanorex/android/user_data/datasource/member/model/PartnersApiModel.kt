/*
 * Holds an optional partner list that defaults to null when omitted.
 */
package com.quanorex.android.user_data.datasource.member.model

data class PartnersApiModel(
    val partners: List<PartnerApiModel>? = null
)
