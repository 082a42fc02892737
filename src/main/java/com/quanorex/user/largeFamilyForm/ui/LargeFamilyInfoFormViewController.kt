/*
 * Lets the presenter drive the form screen: Id names each editable field in updates, and update
 * redraws from one view model.
 */
package com.quanorex.user.largeFamilyForm.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.largeFamilyForm.logic.viewModels.LargeFamilyInfoFormViewModel

interface LargeFamilyInfoFormViewController: BaseViewController {
    enum class Id{
        TYPE,
        DOCNUMBER,
        COMMUNITY
    }

    fun update(viewModel: LargeFamilyInfoFormViewModel)

}
