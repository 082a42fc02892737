/*
 * Contract the presenter drives: update redraws from a view model, and the navigate methods open
 * the named preference screens.
 */
package com.quanorex.user.special_diet.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.special_diet.logic.viewModels.SpecialDietViewModel

interface SpecialDietViewController : BaseViewController {

    fun update(viewModel: SpecialDietViewModel)

    fun navigateToPreferredAirport()

    fun navigateToSeatPreference()

    fun navigateToSpecialDiet()

    fun navigateToSpecialNeeds()
}
