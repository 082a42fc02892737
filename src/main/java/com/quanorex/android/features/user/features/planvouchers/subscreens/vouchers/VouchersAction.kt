/*
 * Defines the intents the vouchers screen sends upward: opening one voucher, merging vouchers,
 * showing onboarding and forwarding an analytics event.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers

import com.quanorex.android.domain.user.voucher.entities.Vouchers

sealed interface VouchersAction {
    data class OnVoucherClicked(val voucher: Vouchers.VouchersData.Voucher) : VouchersAction
    data object OnMergeVouchersClicked : VouchersAction
    data object ShowOnBoarding : VouchersAction
    data class SendAnalytics(val analyticEvent: VouchersAnalytics.AnalyticsEvent) : VouchersAction
}
