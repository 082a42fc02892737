/*
 * Callback pair for a flight-status request; failure reports no cause, only that the call failed.
 */
package com.quanorex.flightStatus.common.net.listener

import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse

interface GetFlightStatusListener {

    fun onGetFlightStatusSuccess(flightStatusResponse: GetFlightStatusResponse)

    fun onGetFlightStatusFailed()
}
