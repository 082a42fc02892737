/*
 * Lets VoucherMergePresenter render the merge summary and send the user on to the confirmation
 * screen.
 */
package com.quanorex.booking.covid.voucherMerge.ui

import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherMergeInfoViewModel
import com.quanorex.core.ui.base.BaseViewController

interface VoucherMergeViewController : BaseViewController {
    fun update(model: VoucherMergeInfoViewModel)

    fun navigateToMergeConfirm()
}
