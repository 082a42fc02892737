/*
 * Holds nullable travel preferences for an update: airport code, seat, diet and assistance needs.
 */
package com.quanorex.core.net.requests

data class UpdateTravelPrefRequest(
    var airportCode: String?,
    var seatPreference: String?,
    var dietPreference: String?,
    var blind: Boolean?,
    var deaf: Boolean?,
    var svan: Boolean?,
    var wheelChair: String?
)
