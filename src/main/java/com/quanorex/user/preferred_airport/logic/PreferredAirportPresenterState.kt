/*
 * Serializable holder for the loaded airport dictionary and the user's picked airport; either may
 * be null.
 */
package com.quanorex.user.preferred_airport.logic

import com.quanorex.user.preferred_airport.domain.AirportItem
import com.quanorex.user.preferred_airport.domain.DictionaryAirports

import java.io.Serializable

data class PreferredAirportPresenterState(
    var dictionaryAirports: DictionaryAirports?,
    var airportSelected: AirportItem?
) : Serializable
