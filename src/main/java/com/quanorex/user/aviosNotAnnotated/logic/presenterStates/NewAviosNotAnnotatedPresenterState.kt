/*
 * Holds mutable state for a form: text fields that default to empty strings, nullable selected
 * airports, candidate city lists and an airport dictionary. It also holds a status that starts as
 * STATUSFILL and a last-selected id that starts as ARRIVAL. Every property has a default, so a
 * no-argument constructor gives a blank state.
 */
package com.quanorex.user.aviosNotAnnotated.logic.presenterStates

import com.quanorex.booking.search.logic.entities.City
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController
import com.quanorex.user.aviosNotAnnotated.ui.STATUSFILL
import com.quanorex.user.preferred_airport.domain.AirportItem
import com.quanorex.user.preferred_airport.domain.DictionaryAirports
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null property value is itself
 * serializable. copy() is shallow, so copied states share the same lists and airport objects.
 */
data class NewAviosNotAnnotatedPresenterState(
    var isDirty: Boolean = false,
    var isEmailActivated: Boolean = false,
    var firstName: String = "",
    var familyName: String = "",
    var flightNumber: String = "",
    var code: String = "",
    var ticketNumber: String = "",
    var departureAirportLocation: String = "",
    var arrivalAirportLocation: String = "",
    var departureDate: String = "",
    var email: String = "",
    var airlinePrefix: String = "",
    var departureAirport: AirportItem? = null,
    var arrivalAirport: AirportItem? = null,
    var departureCities: List<City>? = null,
    var arrivalCities: List<City>? = null,
    var status: String = STATUSFILL,
    var dictionaryAirports: DictionaryAirports? = null,
    var lastSelected: NewAviosNotAnnotatedViewController.Id? = NewAviosNotAnnotatedViewController.Id.ARRIVAL
) : Serializable
