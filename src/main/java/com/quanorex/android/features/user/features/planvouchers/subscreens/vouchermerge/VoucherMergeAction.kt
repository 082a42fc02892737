/*
 * Defines the closed set of actions for the voucher merge screen. The data objects carry nothing,
 * while the data classes carry a voucher id, an updated form field model or an analytics event.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface VoucherMergeAction {
    data object OnBack : VoucherMergeAction

    data object OnMergeClicked : VoucherMergeAction

    data class OnVoucherSelected(val id: Int) : VoucherMergeAction

    data object OnAddAnotherVoucher : VoucherMergeAction

    data class OnUpdateVoucherForm(val model: FormInputModel.InputTextModel) : VoucherMergeAction

    data class OnUpdateEmailForm(val model: FormInputModel.InputTextModel) : VoucherMergeAction

    data class SendAnalytics(val analytics: VoucherMergeAnalytics.AnalyticsEvent) :
        VoucherMergeAction
}
