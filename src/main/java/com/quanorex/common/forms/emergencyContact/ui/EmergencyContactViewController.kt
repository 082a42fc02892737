/*
 * Defines what the emergency contact screen exposes to its presenter: one update call that takes
 * the full view model, plus Id values that name each field.
 */
package com.quanorex.common.forms.emergencyContact.ui

import com.quanorex.common.forms.emergencyContact.logic.viewModel.EmergencyContactViewModel
import com.quanorex.core.ui.base.BaseViewController

interface EmergencyContactViewController : BaseViewController {

    fun update(viewModel: EmergencyContactViewModel)

    enum class Id {
        NAME,
        PHONE,
        USEFORALL,
        PHONE_CODE
    }
}
