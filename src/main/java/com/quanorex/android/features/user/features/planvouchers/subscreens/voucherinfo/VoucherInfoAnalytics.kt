/*
 * Turns voucher-info analytics events into view events on the injected analytics manager. OnInit,
 * the only event, becomes a view event named "bonos detalle" with an empty parameter map.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class VoucherInfoAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when covers every AnalyticsEvent subtype, so each new event needs its own branch
        // before this compiles.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent("bonos detalle", params)
    }

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }

}
