/*
 * Callback contract for an airports request: success delivers the parsed GetAirportsResponse, and
 * failure passes no detail.
 */
package com.quanorex.flightStatus.common.net.listener

import com.quanorex.flightStatus.common.net.response.GetAirportsResponse

interface GetAirportsListener {

    fun onGetAirportsSuccess(airportsResponse: GetAirportsResponse)

    fun onGetAirportsFailed()
}
