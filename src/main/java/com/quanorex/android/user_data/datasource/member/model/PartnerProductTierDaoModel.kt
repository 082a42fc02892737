/*
 * Holds the same four tier constants as the API enum, as its own type.
 */
package com.quanorex.android.user_data.datasource.member.model

enum class PartnerProductTierDaoModel {
    BASIC,
    PREMIUM,
    ELITE,
    UNKNOWN
}
