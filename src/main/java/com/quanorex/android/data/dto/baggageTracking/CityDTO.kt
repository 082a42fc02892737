/*
 * Holds a city's code, description and country code, all non-nullable.
 */
package com.quanorex.android.data.dto.baggageTracking

data class CityDTO(
    val code: String,
    val description: String,
    val countryCode: String
)
