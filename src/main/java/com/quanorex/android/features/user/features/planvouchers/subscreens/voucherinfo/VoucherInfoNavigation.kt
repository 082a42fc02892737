/*
 * Closed set of navigation events for the voucher info screen, so a when over it can be
 * exhaustive.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel

sealed interface VoucherInfoNavigation {

    /**
     * Carries the model that the voucher merge screen is opened with.
     */
    data class NavigateToVoucherMerge(
        val screenModel: VoucherMergeScreenModel,
    ) : VoucherInfoNavigation

    data object NavigateBack : VoucherInfoNavigation

}
