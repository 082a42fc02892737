/*
 * Contract for the price breakdown screen: its presenter refreshes it through update and sends the
 * user to passenger rights, the confirmation or the email step.
 */
package com.quanorex.trips.refunds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.refunds.logic.viewModels.VoucherRefundPriceBreakdownViewModel

interface VoucherRefundPriceBreakdownViewController : BaseViewController {

    fun update(viewModel: VoucherRefundPriceBreakdownViewModel)

    fun navigateToPassengerRights()
    fun navigateToVoucherConfirmation()
    fun navigateToConfirmMail()


}
