/*
 * Holds one frequent companion's details for a save request, with snake_case field names and the
 * relationship kept as plain text rather than the Relationships enum.
 */
package com.quanorex.android.domain.user.companions.entities

import java.time.LocalDate

data class SaveFrequentCompanionCloudRequest(
    val birthdate: LocalDate,
    val document_number: String,
    val document_type: String,
    val first_surname: String,
    val gender: String,
    val is_loyalty_cardholder: Boolean,
    val loyalty_cardholder: LoyaltyCardholderRequest?,
    val name: String,
    val relationship: String,
    val second_surname: String?
) {
    /**
     * Pairs a member identifier with its programme identifier.
     */
    data class LoyaltyCardholderRequest(
        val member_identifier: String,
        val programme_identifier: String
    )
}
