/*
 * Lists the partner product tiers, with UNKNOWN as a fourth value.
 */
package com.quanorex.android.domain.common.entities.user

enum class PartnerProductTierDomainModel {
    BASIC,
    PREMIUM,
    ELITE,
    UNKNOWN,
}
