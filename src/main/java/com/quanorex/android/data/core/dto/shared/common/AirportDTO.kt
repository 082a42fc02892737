/*
 * Maps an airport code and description to AirportModel, and replaces each null with an empty
 * string.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.core.DomainMappeable

data class AirportDTO(
    val code: String?,
    val description: String?
) : DomainMappeable<AirportModel> {

    /**
     * No extra input is needed here, unlike AircraftDTO, so the plain DomainMappeable override is
     * enough.
     */
    override fun toDomain(): AirportModel {
        return AirportModel(
            code = code ?: "",
            description = description ?: "",
        )
    }
}
