/*
 * Holds one airport's code and name, plus an optional terminal, gate, baggage value and city.
 */
package com.quanorex.android.domain.entities.home

data class AirportFlightInfoDomainModel(
    val code: String,
    val name: String,
    val terminal: String?,
    val gate: String?,
    val baggage: String?,
    val city: CityDomainModel?
)
