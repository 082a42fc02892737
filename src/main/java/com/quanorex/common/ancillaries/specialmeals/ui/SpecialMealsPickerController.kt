/*
 * Contract through which a presenter pushes option rows to the picker screen, on top of the
 * check-in base controller.
 */
package com.quanorex.common.ancillaries.specialmeals.ui

import com.quanorex.checkin.ui.base.CheckinBaseViewController
import com.quanorex.common.ancillaries.specialmeals.ui.views.OptionViewModel

interface SpecialMealsPickerController : CheckinBaseViewController {
    /**
     * Receives the full option list each time, and the activity replaces its adapter contents with
     * it.
     */
    fun update(viewModel: List<OptionViewModel>)
}
