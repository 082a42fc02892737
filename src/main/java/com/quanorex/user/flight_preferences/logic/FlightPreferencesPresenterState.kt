/*
 * Mutable holder for an airport dictionary plus nullable diet and seat codes.
 */
package com.quanorex.user.flight_preferences.logic

import com.quanorex.user.preferred_airport.domain.DictionaryAirports

data class FlightPreferencesPresenterState(
    var dictionary: DictionaryAirports,
    var dietCode: String?,
    var seatCode: String?
)
