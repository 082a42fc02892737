/*
 * Lists the events the voucher search screen sends upward: an analytics request, an edit to one
 * form input, and a search submission.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface VoucherSearchAction {
    data class SendAnalytics(val analyticEvent: VoucherSearchAnalytics.AnalyticsEvent) :
        VoucherSearchAction

    data class OnUpdate(val formModel: FormInputModel) : VoucherSearchAction
    data object OnSearch : VoucherSearchAction
}
