/*
 * Screen actions the biometric check presenter drives. The presenter shown never calls
 * navigateToStatusInfo.
 */
package com.quanorex.common.biometric

import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.ui.base.BaseViewController

interface BiometricCheckViewController : BaseViewController {

    fun navigateToStatusInfo()

    fun navigateToBiometricWait()

    fun navigateToBiometricFlowError()

    fun navigateToSdk(response: GetBiometricTokenResponse, isDni: Boolean)
}
