/*
 * Holds an airport as parsed from an order payload and maps it to two domain shapes: a location
 * Airport and a segment event model for an itinerary leg. Gate and baggage are kept on the DTO,
 * but neither mapping reads them.
 */
package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.location.Airport
import com.quanorex.android.domain.core.DomainMappeable

data class AirportDTO(
    val code: String,
    val name: String,
    val terminal: String?,
    val city: CityDTO,
    val gate: String?,
    val baggage: String?
) : DomainMappeable<Airport> {
    /**
     * Copies code, name and terminal and converts the city; terminal stays nullable in this shape.
     */
    override fun toDomain(): Airport {
        return Airport(
            code = code,
            terminal = terminal,
            city = city.toDomain(),
            name = name
        )
    }

    fun toSegmentEventModel(): SegmentEventModel {
        return SegmentEventModel(
            airport = AirportModel(
                code = this.code,
                description = this.name
            ),
            city = SegmentCityModel(
                code = this.city.code,
                description = this.city.description ?: "",
                geolocation = Geolocation(
                    latitude = this.city.latitude,
                    longitude = this.city.longitude
                )
            ),
            country = Country(
                code = this.city.countryCode ?: this.city.country?.code ?: "",
                description = this.city.country?.description ?: "",
                isoCode = this.city.country?.isoCode ?: ""
            ),
            terminal = this.terminal ?: ""
        )
    }
}
