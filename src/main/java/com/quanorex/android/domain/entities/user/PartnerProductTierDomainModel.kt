/*
 * Fixed set of partner product tiers, including an UNKNOWN constant.
 */
package com.quanorex.android.domain.entities.user

enum class PartnerProductTierDomainModel {
    BASIC,
    PREMIUM,
    ELITE,
    UNKNOWN
}
