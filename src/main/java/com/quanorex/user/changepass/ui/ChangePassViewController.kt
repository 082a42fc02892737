/*
 * Sets out what the presenter may ask of its view: render a ChangePassViewModel, open the
 * biometric registration prompt, navigate to the user area and report the temporary-password flag.
 */
package com.quanorex.user.changepass.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.changepass.logic.viewmodel.ChangePassViewModel

interface ChangePassViewController : BaseViewController {

    enum class Id {
        PREV_EMAIL,
        CURRENT_PIN,
        NEW_PIN,
        NEW_PIN_CONFIRMATION,
    }

    fun update(viewModel: ChangePassViewModel)

    fun showRegisterFingerprintDialog()

    fun navigateToUserArea()

    fun isTemporalPassword(): Boolean
}
