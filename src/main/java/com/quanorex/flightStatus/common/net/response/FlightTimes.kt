/*
 * Holds a flight's departure and arrival timestamps (published, scheduled, estimated and actual,
 * at gate and at runway) as a serializable value in which any time may be absent. The companion
 * factory builds one from route operational times by copying only the published and scheduled-gate
 * values.
 */
package com.quanorex.flightStatus.common.net.response

import com.quanorex.flightStatus.common.net.response.routes.OperationalTimes
import kotlinx.serialization.Serializable

@Serializable
data class FlightTimes(
    val publishedDeparture: FlightDate?,
    val publishedArrival: FlightDate?,
    val scheduledGateDeparture: FlightDate?,
    val estimatedGateDeparture: FlightDate?,
    val actualGateDeparture: FlightDate?,
    val estimatedRunwayDeparture: FlightDate?,
    val actualRunawyDeparture: FlightDate?,
    val scheduledGateArrival: FlightDate?,
    val estimatedGateArrival: FlightDate?,
    val actualGateArrival: FlightDate?,
    val estimatedRunwayArrival: FlightDate?,
    val actualRunwayArrival: FlightDate?,
) {
    companion object {
        /**
         * A null input still yields an object, with every field null, so callers never get null
         * back.
         */
        fun fromOperationalTimes(operationalTimes: OperationalTimes?): FlightTimes {
            // The estimated and actual fields are always left null here, whatever the input
            // carries.
            return FlightTimes(
                publishedDeparture = operationalTimes?.publishedDeparture,
                publishedArrival = operationalTimes?.publishedArrival,
                scheduledGateDeparture = operationalTimes?.scheduledGateDeparture,
                estimatedGateDeparture = null,
                actualGateDeparture = null,
                estimatedRunwayDeparture = null,
                actualRunawyDeparture = null,
                scheduledGateArrival = operationalTimes?.scheduledGateArrival,
                estimatedGateArrival = null,
                actualGateArrival = null,
                estimatedRunwayArrival = null,
                actualRunwayArrival = null,
            )
        }
    }
}
