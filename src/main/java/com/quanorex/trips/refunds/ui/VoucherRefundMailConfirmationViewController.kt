/*
 * Contract that the mail-confirmation screen implements, letting its presenter refresh the view or
 * move on to the confirmation.
 */
package com.quanorex.trips.refunds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.refunds.logic.viewModels.RefundMailConfirmationViewModel

interface VoucherRefundMailConfirmationViewController : BaseViewController {

    fun update(viewModel: RefundMailConfirmationViewModel)
    fun navigateToVoucherConfirmation()

}
