/*
 * Maps screen analytics events to analytics manager calls. emitAnalyticEvent switches on the event
 * type, and OnInit sends a view event under a fixed screen name with no parameters.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class UpsertFrequentCompanionAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    sealed interface AnalyticsEvent{
        data object OnInit : AnalyticsEvent
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = mapOf()) {
        analyticsManager.sendViewEvent("mis pasajeros frecuentes agregar", params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when covers the sealed interface exhaustively, so adding an AnalyticsEvent without a
        // matching branch stops compilation.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }
}
