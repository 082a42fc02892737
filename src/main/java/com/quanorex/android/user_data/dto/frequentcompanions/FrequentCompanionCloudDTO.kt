/*
 * Models a single-companion response in which data holds the companion, errors holds a list of
 * CloudErrorDTO and meta holds a CloudMetaDTO; each field is nullable, so an absent part is simply
 * null.
 */
package com.quanorex.android.user_data.dto.frequentcompanions

import com.quanorex.android.data.core.dto.shared.cloud.CloudErrorDTO
import com.quanorex.android.data.core.dto.shared.cloud.CloudMetaDTO

data class FrequentCompanionCloudDTO(
    val data: CompanionDTO?,
    val errors: List<CloudErrorDTO>?,
    val meta: CloudMetaDTO?
) {

    /**
     * FrequentCompanionListCloudDTO reuses this record, so any change here alters both the single
     * and the list response.
     */
    data class CompanionDTO(
        val associate_id: String?,
        val birthdate: String?,
        val first_surname: String?,
        val gender: String?,
        val is_loyalty_cardholder: Boolean?,
        val loyalty_cardholder: LoyaltyCardholderDTO?,
        val name: String?,
        val relationship: String?,
        val second_surname: String?,
        val document_type: String?,
        val document_number: String?
    )

    data class LoyaltyCardholderDTO(
        val is_member_identifier_valid: Boolean?,
        val member_identifier: String?,
        val programme_identifier: String?
    )
}
