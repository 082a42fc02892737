/*
 * Callbacks the biometric register presenter invokes on its screen.
 */
package com.quanorex.user.biometric.ui

import com.quanorex.core.ui.base.BaseViewController

interface BiometricRegisterViewController: BaseViewController {
    fun updateView()
    fun navigateToBiometricsForm()
}
