/*
 * Lists the two ways voucher search can end: opening a found voucher together with the email used,
 * or going back.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import com.quanorex.android.domain.user.voucher.entities.Vouchers

sealed interface VoucherSearchNavigation {
    data class NavigateToVoucher(val email: String, val voucher: Vouchers.VouchersData.Voucher): VoucherSearchNavigation
    data object NavigateBack: VoucherSearchNavigation
}
