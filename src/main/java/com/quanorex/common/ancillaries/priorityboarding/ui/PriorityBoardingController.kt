/*
 * Lists what a priority boarding presenter may ask its screen beyond the check-in base: redraw
 * from a view model and open the price breakdown.
 */
package com.quanorex.common.ancillaries.priorityboarding.ui

import com.quanorex.checkin.ui.base.CheckinBaseViewController
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingViewModel

interface PriorityBoardingController: CheckinBaseViewController {
    fun update(viewModel: PriorityBoardingViewModel)
    fun navigateToPriceBreakdown()
}
