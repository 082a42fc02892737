/*
 * Closed set of actions the voucher-merge confirmation screen emits: continue, switch toggled, and
 * forwarding an analytics event.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

sealed interface VoucherMergeConfirmationAction {
    data object OnContinueClicked : VoucherMergeConfirmationAction
    /**
     * Carries the switch's new value.
     */
    data class OnSwitchClicked(val value: Boolean) : VoucherMergeConfirmationAction
    data class SendAnalytics(val analytic: VoucherMergeConfirmationAnalytics.AnalyticsEvent) : VoucherMergeConfirmationAction
}
