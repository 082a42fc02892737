/*
 * Contract the presenter uses to redraw the baggage screen and open price breakdown, on top of the
 * check-in base callbacks.
 */
package com.quanorex.common.ancillaries.baggage.ui

import com.quanorex.checkin.ui.base.CheckinBaseViewController
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageSelectionViewModel

interface BaggageNewViewController : CheckinBaseViewController {
    fun update(viewModel: BaggageSelectionViewModel)
    fun navigateToPriceBreakdown()
}
