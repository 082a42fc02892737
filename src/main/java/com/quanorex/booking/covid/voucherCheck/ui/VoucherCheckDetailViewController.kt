/*
 * Contract for the voucher detail screen: the implementer renders a VoucherDetailViewModel passed
 * to update.
 */
package com.quanorex.booking.covid.voucherCheck.ui

import com.quanorex.booking.covid.voucherCheck.logic.viewModels.VoucherDetailViewModel
import com.quanorex.core.ui.base.BaseViewController

interface VoucherCheckDetailViewController : BaseViewController {

    fun update(voucherCheckDetailViewModel: VoucherDetailViewModel)

}
