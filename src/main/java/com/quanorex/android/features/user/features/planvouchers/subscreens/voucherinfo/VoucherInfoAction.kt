/*
 * Defines the actions voucher info content can emit: a merge-voucher click, or an analytics event
 * to forward.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

sealed interface VoucherInfoAction {
    data object OnMergeVoucherClicked : VoucherInfoAction
    data class SendAnalytics(val analytic: VoucherInfoAnalytics.AnalyticsEvent) : VoucherInfoAction
}
