/*
 * Contract the presenter drives on this screen: update pushes the whole state, and the two
 * navigation calls open the meal picker and price breakdown.
 */
package com.quanorex.common.ancillaries.specialmeals.ui

import com.quanorex.checkin.ui.base.CheckinBaseViewController
import com.quanorex.common.ancillaries.specialmeals.logic.viewModels.SpecialMealsViewModel

interface SpecialMealsController : CheckinBaseViewController {
	fun update(viewModel: SpecialMealsViewModel)
	fun navigateToMenuSelection()
	fun navigateToPriceBreakdown()
}
