/*
 * Reports that the baggage tracking empty screen was shown: initialize, called by the screen on
 * ON_CREATE, sends one screen-shown event to the injected analytics.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.lifecycle.ViewModel
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingAnalytics.AnalyticsEvent
import javax.inject.Inject

class BaggageTrackingEmptyViewModel @Inject constructor(
    private val baggageTrackingAnalytics: BaggageTrackingAnalytics
): ViewModel() {

    fun initialize() {
        baggageTrackingAnalytics.emitAnalyticEvent(
            event = AnalyticsEvent.OnBaggageTrackingEmptyScreenShow
        )
    }
}
