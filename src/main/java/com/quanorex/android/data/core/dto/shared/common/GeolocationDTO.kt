/*
 * Copies latitude and longitude straight into a Geolocation. A missing coordinate stays null
 * instead of being defaulted, so consumers must handle null.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.core.DomainMappeable

data class GeolocationDTO(
    val latitude: Double?,
    val longitude: Double?
) : DomainMappeable<Geolocation> {

    override fun toDomain() = Geolocation(
        latitude = latitude,
        longitude = longitude
    )

}
