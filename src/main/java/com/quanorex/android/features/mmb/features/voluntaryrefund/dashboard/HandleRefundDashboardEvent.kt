/*
 * Routes a dashboard view-model event to its callback: Continue calls onContinue, and ShowWebView
 * passes the given url to onMoreInfoPressed.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

internal fun handleRefundDashboardEvent(
    event: RefundDashboardViewModel.Event,
    onContinue: () -> Unit,
    onMoreInfoPressed: (url: String) -> Unit,
    url: String
) {
    when (event) {
        RefundDashboardViewModel.Event.Continue -> onContinue()
        RefundDashboardViewModel.Event.ShowWebView -> onMoreInfoPressed(url)
    }
}
