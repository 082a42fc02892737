/*
 * Holds the row models, formatted total and merged voucher detail that VoucherMergeActivity.update
 * draws on screen.
 */
package com.quanorex.booking.covid.voucherMerge.logic.viewModels

import com.quanorex.booking.covid.voucherCheck.logic.viewModels.VoucherDetailViewModel
import com.quanorex.booking.covid.voucherMerge.ui.views.VoucherListItemViewModel

class VoucherMergeInfoViewModel(
    val vouchers: List<VoucherListItemViewModel>,
    val total: String,
    val detail: VoucherDetailViewModel
)
