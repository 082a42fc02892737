/*
 * Callback contract for one flight's status, giving GetSingleFlightStatusResponse on success and
 * nothing on failure.
 */
package com.quanorex.flightStatus.common.net.listener

import com.quanorex.flightStatus.common.net.response.GetSingleFlightStatusResponse

interface GetSingleFlightStatusListener {

    fun onGetSingleFlightStatusSuccess(flightStatusResponse: GetSingleFlightStatusResponse)

    fun onGetSingleFlightStatusFailed()
}
