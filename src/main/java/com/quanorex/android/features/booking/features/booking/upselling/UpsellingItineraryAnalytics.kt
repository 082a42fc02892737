/*
 * Turns upselling screen events into calls on the injected IBAnalyticsBaseInterface.
 * emitAnalyticEvent switches over the sealed AnalyticsEvent type. The init event sends a view
 * event named for the outbound or the return leg, chosen by isReturnTrip. Showing fare info sends
 * the cabin information view event.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class UpsellingItineraryAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.SendAnalyticsOnInit -> {
                // Only the outbound case, where isReturnTrip is false, also sends the
                // parameterless availability upselling dev event. It goes out before the view
                // event.
                if (!event.isReturnTrip) {
                    analyticsManager.sendEventWithOutParams(Analytics.AvailabilityDevEvents.AVAILABILITY_UPSELLING_IDA.value)
                    sendViewEvent("upselling ida")
                } else {
                    sendViewEvent("upselling vuelta")
                }
            }
            AnalyticsEvent.OnShowFareInfo -> {
                sendViewEvent("informacion cabina")
            }
        }
    }

    /**
     * Every caller in this class relies on the default, so all view events here are sent with an
     * empty parameter map.
     */
    private fun sendViewEvent(name: String, params: Map<AnalyticsParameters, Any> = emptyMap()) =
        analyticsManager.sendViewEvent(name, params)

    sealed interface AnalyticsEvent {
        data class SendAnalyticsOnInit(val isReturnTrip: Boolean) : AnalyticsEvent
        data object OnShowFareInfo : AnalyticsEvent
    }
}
