/*
 * Lets the confirmation presenter show the notification email and the merged voucher's detail.
 */
package com.quanorex.booking.covid.voucherMerge.ui

import com.quanorex.booking.covid.voucherCheck.logic.viewModels.VoucherDetailViewModel
import com.quanorex.core.ui.base.BaseViewController

interface VoucherMergeConfirmationViewController : BaseViewController {
    fun update(email: String, detailViewModel: VoucherDetailViewModel)
}
