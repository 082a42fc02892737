/*
 * Converts city data into a City, filling gaps from the city code and the nested country. Equality
 * and hashing use the code alone, so two CityDTOs with the same code count as duplicates in sets
 * and maps.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Coordinate
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.core.DomainMappeable

data class CityDTO(
    val code: String,
    val description: String?,
    val country: CountryDTO?,
    val countryCode: String?,
    val latitude: Double?,
    val longitude: Double?
) : DomainMappeable<City> {

    override fun toDomain(): City {
        // A coordinate is built only when both latitude and longitude are present; one value alone
        // yields null.
        val coordinate = if (this.latitude != null && this.longitude != null) Coordinate(latitude = this.latitude, longitude = this.longitude) else null
        // countryCode falls back from its own field to the nested country's code, then to empty. A
        // null description falls back to the city code.
        return City(
            code = this.code,
            description = this.description ?: this.code,
            country = this.country?.toDomain() ?: Country("", "", ""),
            countryCode = this.countryCode ?: this.country?.code ?: "",
            coordinate = coordinate
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (javaClass != other?.javaClass) { return false }

        other as CityDTO

        if (this.code != other.code) { return false }

        return true
    }

    override fun hashCode(): Int {
        return this.code.hashCode()
    }
}
