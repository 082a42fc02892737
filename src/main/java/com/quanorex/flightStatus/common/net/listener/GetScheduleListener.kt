/*
 * Callback contract for schedule requests: arrivals and departures succeed through separate
 * methods, both carrying GetFlightStatusResponse, while one failure method serves either kind.
 */
package com.quanorex.flightStatus.common.net.listener

import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse

interface GetScheduleListener {

    fun onGetScheduleArrivalsSuccess(scheduleResponse: GetFlightStatusResponse)

    fun onGetScheduleDeparturesSuccess(scheduleResponse: GetFlightStatusResponse)

    fun onGetScheduleFailed()
}
