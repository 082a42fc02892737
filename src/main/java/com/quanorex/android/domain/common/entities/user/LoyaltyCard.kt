/*
 * Every field defaults to null, false or zero, so a card can be built from any subset of its
 * values; isKid derives a child flag from plasticType.
 */
package com.quanorex.android.domain.common.entities.user

/**
 * An entity class representing a loyalty programme card
 */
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
     * Case-sensitive substring match; a null plasticType yields false.
     */
    fun isKid() = plasticType?.contains("KID") ?: false
}
