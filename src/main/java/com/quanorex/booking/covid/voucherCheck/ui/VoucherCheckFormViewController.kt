/*
 * Contract for the form screen: update refreshes both text fields, and navigateToDetail opens the
 * voucher detail screen.
 */
package com.quanorex.booking.covid.voucherCheck.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.viewModels.TextFieldViewModel

interface VoucherCheckFormViewController : BaseViewController {

    fun update(email: TextFieldViewModel, voucherCodeViewModel: TextFieldViewModel)

    fun navigateToDetail()

}
