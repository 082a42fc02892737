/*
 * Turns analytics events into calls on the injected analytics manager. OnInit, the only event,
 * sends a view event with a fixed screen name and no parameters.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class VoucherMergeAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

        fun emitAnalyticEvent(event: AnalyticsEvent) {
        // This when has no else branch, so any event added to the sealed interface needs its own
        // branch before this compiles.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(
            "agregar para mezclar bonos",
            params,
        )
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }
}
