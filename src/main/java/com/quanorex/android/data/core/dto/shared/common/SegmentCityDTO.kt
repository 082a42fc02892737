/*
 * Maps a city's code, description and optional geolocation to SegmentCityModel. Null strings
 * become "", and a missing geolocation becomes Geolocation(null, null) rather than null, so the
 * model still holds a Geolocation object.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.core.DomainMappeable

data class SegmentCityDTO(
    val code: String?,
    val description: String?,
    val geolocation: GeolocationDTO?
) : DomainMappeable<SegmentCityModel> {

    override fun toDomain(): SegmentCityModel {
        return SegmentCityModel(
            code ?: "",
            description ?: "",
            geolocation?.toDomain() ?: Geolocation(null, null)
        )
    }
}
