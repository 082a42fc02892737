/*
 * Converts an emergency contact payload into the domain EmergencyContactModel and nests the phone
 * conversion.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.common.entities.security.form.EmergencyContactModel
import com.quanorex.android.domain.core.DomainMappeable

data class EmergencyContactDTO(
    val refused: Boolean,
    val name: String?,
    val phone: PhoneDTO?
): DomainMappeable<EmergencyContactModel> {
    /**
     * The refused flag is not carried over. A missing phone becomes a Phone built from an empty
     * string and null.
     */
    override fun toDomain(): EmergencyContactModel {
        return EmergencyContactModel(
            name = this.name ?: "",
            phone = this.phone?.toDomain() ?: Phone("", null)
        )
    }
}
