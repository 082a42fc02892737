/*
 * Sends this screen's analytics through the injected analytics manager. emitAnalyticEvent maps
 * each AnalyticsEvent to a manager call; OnInit reports a view under the VIEW name with no extra
 * parameters.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class UpsertCardAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // Because AnalyticsEvent is sealed, a new event type makes this when fail to compile until
        // it gets its own branch.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    /**
     * The empty default map is why OnInit sends only the view name.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(VIEW, params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    companion object {
        /**
         * Screen name attached to every view event from this class.
         */
        private const val VIEW = "nueva tarjeta"
    }
}
