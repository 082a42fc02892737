package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

/**
 * Ways out of the merge confirmation screen. A confirmed merge carries the code of the new voucher.
 */
sealed interface VoucherMergeConfirmationNavigation {
    data object NavigateBack : VoucherMergeConfirmationNavigation

    data class NavigateMergedConfirmed(val code: String) : VoucherMergeConfirmationNavigation
}
