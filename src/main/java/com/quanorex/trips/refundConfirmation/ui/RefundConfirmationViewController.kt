/*
 * Lets the attached presenter hand the refund screen a complete view model to render in one call.
 */
package com.quanorex.trips.refundConfirmation.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.refundConfirmation.logic.viewModels.RefundConfirmationViewModel

interface RefundConfirmationViewController : BaseViewController {
    fun update(viewModel: RefundConfirmationViewModel)
}
