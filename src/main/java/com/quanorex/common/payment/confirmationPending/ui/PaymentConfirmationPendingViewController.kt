/*
 * The view contract for the pending-confirmation screen: render a view model, or return to the
 * booking start.
 */
package com.quanorex.common.payment.confirmationPending.ui

import com.quanorex.booking.common.ui.base.BookingBaseViewController
import com.quanorex.common.payment.confirmationPending.logic.viewModels.ConfirmationPendingViewModel

interface PaymentConfirmationPendingViewController : BookingBaseViewController {

    fun update( viewModel: ConfirmationPendingViewModel )
    fun navigateToBookingStart()
}
