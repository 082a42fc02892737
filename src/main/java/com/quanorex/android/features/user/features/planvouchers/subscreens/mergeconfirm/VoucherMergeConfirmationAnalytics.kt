/*
 * Maps screen analytics events to calls on the injected analytics manager; the only event, OnInit,
 * sends a view event under a fixed screen name with no extra parameters.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class VoucherMergeConfirmationAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when is exhaustive over the sealed AnalyticsEvent, so a new event needs a branch
        // here.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }

    private fun sendViewEvent(
        params: Map<AnalyticsParameters, Any> = emptyMap(),
    ) {
        analyticsManager.sendViewEvent(screenName = "confirmar mezcla bonos", extraParams = params)
    }
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }
}
