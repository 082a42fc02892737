/*
 * Holds travel preferences; every field is nullable and defaults to null, so callers may construct
 * it with any subset.
 */
package com.quanorex.android.user_data.dto.travelpreferences

data class TravelPreferencesDTO(
    val airportCode: String? = null,
    val blind: Boolean? = null,
    val deaf: Boolean? = null,
    val dietPreference: String? = null,
    val seatPreference: String? = null,
    val svan: Boolean? = null,
    val wheelChair: String? = null,
    val airport: String? = null
)
