/*
 * Defines the two navigation outcomes of the voucher merge screen: going back, or opening the
 * confirmation screen with its screen model.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import com.android.core.navigation.model.user.vouchers.VoucherMergeConfirmationScreenModel

sealed interface VoucherMergeNavigation {
    data object NavigateBack : VoucherMergeNavigation

    data class NavigateToConfirmation(val screenModel: VoucherMergeConfirmationScreenModel) :
        VoucherMergeNavigation
}
