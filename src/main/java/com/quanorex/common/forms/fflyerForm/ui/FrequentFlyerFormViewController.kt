/*
 * Contract for the frequent-flyer form screen, so the form's logic can redraw it from a
 * FrequentFlyerFormViewModel without knowing the Activity.
 */
package com.quanorex.common.forms.fflyerForm.ui

import com.quanorex.common.forms.fflyerForm.logic.viewModels.FrequentFlyerFormViewModel
import com.quanorex.core.ui.base.BaseViewController

interface FrequentFlyerFormViewController : BaseViewController {

    fun updateView(viewModel: FrequentFlyerFormViewModel)

}
