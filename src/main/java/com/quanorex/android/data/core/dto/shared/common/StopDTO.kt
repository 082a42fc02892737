/*
 * Maps a stop to a StopModel, which exists only when its city maps.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.fare.StopModel
import com.quanorex.android.domain.core.DomainMappeable

data class StopDTO(
    val duration: Int?,
    val city: CityDTO?,
): DomainMappeable<StopModel?> {

    override fun toDomain(): StopModel? =
        city?.toDomain()?.let {city ->
            StopModel(
                duration = duration,
                city = city
            )
        }

}
