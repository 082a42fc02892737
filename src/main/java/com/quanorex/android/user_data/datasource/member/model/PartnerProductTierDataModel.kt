/*
 * Another enum with the identical four tier constants, in the same order.
 */
package com.quanorex.android.user_data.datasource.member.model

enum class PartnerProductTierDataModel {
    BASIC,
    PREMIUM,
    ELITE,
    UNKNOWN
}
