/*
 * Maps an airport code and description into the domain AirportModel, and either field that is null
 * becomes an empty string.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.common.AirportModel

data class AirportDTO(
    val code: String?,
    val description: String?
) : DomainMappeable<AirportModel> {

    override fun toDomain() = AirportModel(code = code ?: "", description = description ?: "")
}
