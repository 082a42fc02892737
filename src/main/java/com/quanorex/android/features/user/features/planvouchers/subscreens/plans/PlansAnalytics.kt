/*
 * Turns plans-screen analytics events into calls on the injected analytics manager. OnInit sends a
 * view event with an empty parameter map.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class PlansAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when covers every subtype of the sealed interface, so adding an event fails to
        // compile until it gets a branch here.
        return when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }
    
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent("tus planes", params)
    }

    sealed interface AnalyticsEvent {
       data object OnInit : AnalyticsEvent
    }

}
