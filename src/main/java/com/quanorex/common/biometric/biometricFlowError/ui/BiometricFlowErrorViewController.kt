/*
 * Contract the presenter uses to push a built error view model to the screen, on top of the base
 * controller.
 */
package com.quanorex.common.biometric.biometricFlowError.ui

import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorViewModel
import com.quanorex.core.ui.base.BaseViewController

/**
 * View controller for biometric flow error */
interface BiometricFlowErrorViewController : BaseViewController {
    fun update(viewModel: BiometricFlowErrorViewModel)
}
