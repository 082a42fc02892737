/*
 * Immutable record of a loyalty card's number, tiers, issuer, dates, age data and status, with a
 * default for every field so partially known cards can be built.
 */
package com.quanorex.core.entities.user

data class LoyaltyCard(
        val ibPlusNumber: String? = null,
        val category: String? = null,
        val oneWorldCategory: String? = null,
        val plasticType: String? = null,
        val name: String? = null,
        val issuer: String? = null,
        val creationDate: String? = null,
        val expirationDate: String? = null,
        val lastUseDate: Any? = null,
        val ageGroup: String? = null,
        val ageIndicator: String? = null,
        val isCompanion: Boolean = false,
        val isSingular: Boolean = false,
        val importance: Int = 0,
        val status: Status? = null
) {
    /**
     * True only when plasticType is non-null and contains the case-sensitive substring KID, so a
     * null plasticType gives false.
     */
    fun isKid() =
            plasticType?.contains("KID") == true
}
