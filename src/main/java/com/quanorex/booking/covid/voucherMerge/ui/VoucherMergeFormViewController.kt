/*
 * Lets the form presenter redraw the email and voucher code fields and move on to the merge info
 * screen.
 */
package com.quanorex.booking.covid.voucherMerge.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.viewModels.TextFieldViewModel

interface VoucherMergeFormViewController : BaseViewController {
    fun update(
        email: TextFieldViewModel,
        voucherCodesViewModel: List<TextFieldViewModel>
    )

    fun navigateToMergeInfo()
}
