package com.quanorex.android.data.dto.order

import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.location.Airport

data class AirportDTO(
    val code: String,
    val name: String,
    val terminal: String?,
    val city: CityDTO,
    val gate: String?,
    val baggage: String?
) : DomainMappeable<Airport> {

    /**
     * Gate and baggage are not carried into Airport, and name is passed last, after the mapped
     * city.
     */
    override fun toDomain(): Airport = Airport(code, terminal, city.toDomain(), name)
}
