/*
 * Airport details with code and name required; terminal, gate, baggage and city are optional.
 */
package com.quanorex.android.data.datasource.customer.model

data class AirportFlightInfoDataModel(
    val code: String,
    val name: String,
    val terminal: String?,
    val gate: String?,
    val baggage: String?,
    val city: CityDataModel?
)
