/*
 * Actions for the plans screen; the only action forwards an analytics event.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

sealed interface PlansAction {
    data class SendAnalytics(val analyticEvent: PlansAnalytics.AnalyticsEvent) : PlansAction
}
