/*
 * Serializable partner record whose three boolean checks each compare the non-null identifier
 * against one fixed ID constant from the companion object.
 */
package com.quanorex.android.domain.common.entities.user

import kotlinx.serialization.Serializable

@Serializable
data class PartnerDomainModel(
    val identifier: String,
    val name: String?,
    val type: String?,
    val product: PartnerProductDomainModel?
) {
    /**
     * Exact, case-sensitive string equality, so a lowercase or space-padded identifier returns
     * false.
     */
    fun dumboApplied() = identifier == SANTANDER_ID

    fun iberiaCardsApplied() = identifier == IBERIA_CARDS_ID

    fun universityApplied() = identifier == UNIVERSITY_ID

    companion object {
        const val SANTANDER_ID = "SAN"
        const val IBERIA_CARDS_ID = "IBC"
        const val UNIVERSITY_ID = "SUN"
        const val PARTNER_TYPE = "PARTNER"
    }
}
