/*
 * Lists the user actions the plans-and-vouchers screen emits; analytics requests travel through
 * the same callback as clicks and refreshes.
 */
package com.quanorex.android.features.user.features.planvouchers

import com.quanorex.android.features.user.features.planvouchers.PlansAndVouchersAnalytics.AnalyticsEvent

sealed interface PlansAndVouchersAction {
    data object OnRefresh : PlansAndVouchersAction
    data object OnPlansClicked : PlansAndVouchersAction
    data object OnVouchersClicked : PlansAndVouchersAction
    data class SendAnalytics(val analytic: AnalyticsEvent) : PlansAndVouchersAction
}
