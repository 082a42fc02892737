/*
 * Carries a traveller's stored preferences: airport code, seat and diet choices, and accessibility
 * needs.
 */
package com.quanorex.core.net.responses

data class GetTravelPrefResponse(
    var airportCode: String?,
    var seatPreference: String?,
    var dietPreference: String?,
    var blind: Boolean?,
    var deaf: Boolean?,
    var svan: Boolean?,
    var wheelChair: String?
)
