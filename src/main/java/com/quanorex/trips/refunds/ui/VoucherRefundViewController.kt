/*
 * Contract for the refund summary screen: its presenter pushes a RefundViewModel to it and picks
 * the next screen from four destinations.
 */
package com.quanorex.trips.refunds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.refunds.logic.viewModels.RefundViewModel

interface VoucherRefundViewController : BaseViewController {

    fun update(viewModel: RefundViewModel)

    fun navigateToPassengerRights()

    fun navigateToVoucherRefundBreakdown()

    fun navigateToRefundConfirmation()

    fun navigateToConfirmMail()
}
