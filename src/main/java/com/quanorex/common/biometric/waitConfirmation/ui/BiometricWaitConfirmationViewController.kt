/*
 * Defines how the presenter draws this screen: each update passes a complete view model. State
 * lists three outcome names.
 */
package com.quanorex.common.biometric.waitConfirmation.ui

import com.quanorex.common.biometric.waitConfirmation.logic.BiometricWaitConfirmationViewModel
import com.quanorex.core.ui.base.BaseViewController

interface BiometricWaitConfirmationViewController : BaseViewController {

    fun update(viewModel: BiometricWaitConfirmationViewModel)

    enum class State {
        FAIL,
        IN_PROCCES,
        SUCCESS
    }
}
