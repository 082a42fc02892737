/*
 * Turns card list analytics events into calls on the injected analytics manager. emitAnalyticEvent
 * maps each event to a sender, and OnInit sends a view event named by URL with no parameters.
 */
package com.quanorex.android.features.user.features.paymentcards

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class UserCardListAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(URL, params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    sealed interface AnalyticsEvent {

        data object OnInit : AnalyticsEvent

    }

    companion object {

        /**
         * Sent as the screen name of every view event.
         */
        private const val URL = "mis tarjetas credito"

    }

}
