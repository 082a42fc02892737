/*
 * Callback contract for the outcome of an airport-list request.
 */
package com.quanorex.user.preferred_airport.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.user.preferred_airport.domain.DictionaryAirports

interface RequestAirportsListener : BaseServiceListener {
    /**
     * Receives the airport dictionary when the request succeeds.
     */
    fun onRequestAirportsSuccess(dictionaryAirports: DictionaryAirports)
    /**
     * Receives the service error when the request fails.
     */
    fun onRequestAirportsFailed(error: AGLErrorResponse)
}
