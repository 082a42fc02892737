/*
 * Turns screen analytics events into calls on the injected analytics manager. Each event handled
 * here is sent as a view event under a fixed screen name.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class MyFrequentCompanionsAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    /**
     * The when covers every case of the sealed interface, so adding a new AnalyticsEvent does not
     * compile until it gets a branch here.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    /**
     * Sends an empty parameter map unless a caller passes parameters.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(
            "pasajeros frecuentes",
            params
        )
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(
            extraParams
        )
    }
}
