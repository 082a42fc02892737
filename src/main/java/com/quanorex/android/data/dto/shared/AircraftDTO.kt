/*
 * Maps an aircraft code and description into the domain Aircraft, with an empty string in place of
 * either field when it is null.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.common.Aircraft

data class AircraftDTO(
    val code: String? = null,
    val description: String? = null
) : DomainMappeable<Aircraft> {

    override fun toDomain() = Aircraft(code = code ?: "", description = description ?: "")
}
