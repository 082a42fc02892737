/*
 * Sealed set of navigation requests for the vouchers screen: going back, opening voucher search,
 * opening a single voucher together with an email, or opening voucher merging with its screen
 * model.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers

import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import com.quanorex.android.domain.user.voucher.entities.Vouchers

sealed interface VouchersNavigation {

    data object NavigateBack : VouchersNavigation

    data object NavigateVoucherSearch : VouchersNavigation

    data class NavigateToVoucher(
        val email: String,
        val voucher: Vouchers.VouchersData.Voucher
    ) : VouchersNavigation

    data class NavigateToVoucherMerge(
        val screenModel: VoucherMergeScreenModel
    ) : VouchersNavigation
}
