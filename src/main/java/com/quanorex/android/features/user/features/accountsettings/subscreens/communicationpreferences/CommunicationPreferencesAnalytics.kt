/*
 * Turns communication preferences analytics events into calls on the injected analytics interface.
 * emitAnalyticEvent routes each event through a when on the sealed AnalyticsEvent. OnInit reports
 * a screen view under a fixed screen name with no extra parameters.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class CommunicationPreferencesAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    sealed interface AnalyticsEvent {
        data object OnInit: AnalyticsEvent
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // Because AnalyticsEvent is sealed, each new subtype needs its own branch here.
        when(event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    /**
     * Defaults to an empty map, so a view event carries only the screen name unless parameters are
     * passed.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = mapOf()) {
        analyticsManager.sendViewEvent(
            screenName = COMMUNICATION_PREFERENCES_SCREEN,
            extraParams = params
        )
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    companion object {
        /**
         * Screen name sent with every view event from this class.
         */
        private const val COMMUNICATION_PREFERENCES_SCREEN = "mis suscripciones"
    }
}
