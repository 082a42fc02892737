/*
 * Declares how the presenter pushes view models to the screen, with Id naming the two editable
 * form fields.
 */
package com.quanorex.user.residentInfoForm.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.residentInfoForm.logic.viewModels.ResidentInfoFormViewModel

interface ResidentInfoFormViewController : BaseViewController {
    enum class Id {
        COMMUNITY,
        MUNICIPALITY
    }

    fun update(viewModel: ResidentInfoFormViewModel)
}
