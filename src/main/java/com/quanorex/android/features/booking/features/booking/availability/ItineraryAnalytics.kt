/*
 * Turns itinerary screen events into calls on an injected IBAnalyticsBaseInterface.
 * emitAnalyticEvent switches over the sealed AnalyticsEvent. On init it sends a view event named
 * for the outbound or return leg, attaching the flight haul parameter only when flightRatio is not
 * null, and then sends a quantum availability event. A flight info click sends a single detail
 * view event.
 */
package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.QuantumEvents

import javax.inject.Inject

class ItineraryAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface,
) {
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.SendAnalyticsOnInit -> {
                if (!event.isReturnTrip){
                    sendViewEvent(
                        "disponibilidad ida",
                        event.flightRatio?.let { mapOf(AnalyticsParameters.FLIGHT_HAUL_EP12 to it) }
                            ?: emptyMap()
                    )
                    // Only the outbound branch also sends the parameterless availability event.
                    analyticsManager.sendEventWithOutParams(Analytics.AvailabilityEvents.AVAILABILITY.value )

                }else{
                    sendViewEvent("disponibilidad vuelta",
                        event.flightRatio?.let {
                            mapOf(AnalyticsParameters.FLIGHT_HAUL_EP12 to it) }
                            ?: emptyMap())

                }
                // This runs for both outbound and return trips, after the leg-specific calls.
                analyticsManager.sendQuantumEvent(
                    QuantumEvents.AVAILABILITY,
                    "",
                    Analytics.FlowViews.BOOKING
                )
            }



            AnalyticsEvent.OnInfoFlightClicked -> {

                sendViewEvent(
                    "detalle vuelo"
                )
            }


        }
    }

    /**
     * Wraps the manager's view event, and callers that pass no extra parameters get an empty map
     * by default.
     */
    private fun sendViewEvent(
        event: String,
        customConfig: Map<AnalyticsParameters, Any> = emptyMap(),
    ) {
        analyticsManager.sendViewEvent(event, customConfig)
    }

    private fun sendAnalyticsLink(eventParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(eventParams)
    }

    /**
     * Any new subtype needs its own branch in emitAnalyticEvent.
     */
    sealed interface AnalyticsEvent {
        data class SendAnalyticsOnInit(val isReturnTrip: Boolean, val flightRatio: String?) : AnalyticsEvent
        data object OnInfoFlightClicked : AnalyticsEvent
    }
}
