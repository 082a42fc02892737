/*
 * Enumerates partner product tiers: BASIC, PREMIUM, ELITE and a separate UNKNOWN value.
 */
package com.quanorex.android.user_data.datasource.member.model

enum class PartnerProductTierApiModel {
    BASIC,
    PREMIUM,
    ELITE,
    UNKNOWN
}
