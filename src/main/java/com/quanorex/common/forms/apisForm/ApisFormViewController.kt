/*
 * Declares the view contract that takes an ApisFormViewModel and redraws the APIS form.
 */
package com.quanorex.common.forms.apisForm

import com.quanorex.common.forms.apisForm.logic.viewModels.ApisFormViewModel
import com.quanorex.core.ui.base.BaseViewController

interface ApisFormViewController : BaseViewController {
    fun updateView(viewModel: ApisFormViewModel)
}
