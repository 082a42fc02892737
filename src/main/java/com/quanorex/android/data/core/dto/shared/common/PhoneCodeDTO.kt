/*
 * Maps a phone code entry to PhoneCode. The code is required, a missing description falls back to
 * the code itself, and a missing country code becomes empty.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.core.DomainMappeable

data class PhoneCodeDTO(
    val code: String,
    val description: String?,
    val countryCode: String?
) : DomainMappeable<PhoneCode> {
    override fun toDomain() = PhoneCode(
        code = code,
        description = description ?: code,
        countryCode = countryCode.orEmpty(),
    )
}
