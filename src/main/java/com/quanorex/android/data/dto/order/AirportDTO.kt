/*
 * Maps an airport payload to the domain Airport, rebuilding its city so that missing country
 * details become empty strings instead of nulls.
 */
package com.quanorex.android.data.dto.order

import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.location.Airport
import com.quanorex.android.domain.entities.location.City

data class AirportDTO(
    val code: String,
    val name: String,
    val terminal: String?,
    val city: CityDTO,
    val gate: String?,
    val baggage: String?
) : DomainMappeable<Airport> {

    /**
     * The mapped city is copied into a new City whose Country is never null: a missing country
     * yields a Country of three empty strings, and a null countryCode becomes empty. The name goes
     * last, after the city.
     */
    override fun toDomain(): Airport = Airport(code, terminal, city.toDomain().let { City(it.code, Country(it.country?.code.orEmpty(), it.country?.description.orEmpty(), it.country?.isoCode.orEmpty()), it.countryCode.orEmpty(), it.description, it.coordinate) }, name)
}
