/*
 * Turns screen analytics events into calls on the injected analytics manager, routing each event
 * through emitAnalyticEvent to a private sender.
 */
package com.quanorex.android.features.user.features.planvouchers

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class PlansAndVouchersAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // Exhaustive over the sealed event type, so a new event needs its own branch here.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(
        params: Map<AnalyticsParameters, Any> = emptyMap(),
    ) {
        analyticsManager.sendViewEvent(
            screenName = "planes y bonos",
            extraParams = params,
        )
    }
}
