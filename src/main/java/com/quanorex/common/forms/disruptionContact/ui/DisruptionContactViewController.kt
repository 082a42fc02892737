/*
 * Defines the contract between the contact screen and its presenter: update takes a view model,
 * and Id names each form field.
 */
package com.quanorex.common.forms.disruptionContact.ui

import com.quanorex.common.forms.disruptionContact.logic.viewModel.DisruptionContactViewModel
import com.quanorex.core.ui.base.BaseViewController

interface DisruptionContactViewController: BaseViewController {
    fun update(viewModel: DisruptionContactViewModel)

    enum class Id{
        EMAIL, PHONE, USEFORALL, PHONE_CODE
    }
}
