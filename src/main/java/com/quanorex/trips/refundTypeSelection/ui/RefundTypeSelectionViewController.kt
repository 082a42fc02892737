/*
 * Contract through which the refund type presenter pushes a view model and asks to open the refund
 * screen.
 */
package com.quanorex.trips.refundTypeSelection.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.refundTypeSelection.logic.viewModels.RefundTypeSelectionViewModel

interface RefundTypeSelectionViewController : BaseViewController {
    fun update(viewModel: RefundTypeSelectionViewModel)
    fun navigateToRefundActivity()
}
