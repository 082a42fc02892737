/*
 * Operations the login screen exposes: navigation targets, credential and browser error displays,
 * revealing the email or ffNumber form, the fingerprint login entry, and update, which takes a
 * rebuilt LoginViewModel.
 */
package com.quanorex.user.login.ui

import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic.BiometricTarget
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.login.logic.viewModel.LoginViewModel

interface LoginViewController: UserBaseViewController {

    /**
     * These keys index the success and error sets of ValidationResult. LoginViewModelBuilder
     * repeats the same names as its string field ids.
     */
    enum class Id {USERNAME, EMAIL, PASSWORD, FFNUMBER}

    fun navigateToExpiredPassword()

    fun navigateToAddMail()

    fun navigateToRegisterWithRRSS(authorizationUrl: String)

    fun navigateToRegister()

    fun navigateToRegisterForResult()

    fun setLoginResult(result: Int)

    fun showErrorCredentials()

    fun showErrorChrome()

    fun showEmailForm()

    fun showFFnumberForm()

    fun update(viewModel: LoginViewModel)

    fun showFingerprintLoginButton()

    fun onFingerprintAccessClick(target: BiometricTarget)

    fun navigateToBlockedUser(errorType: UserLockedError.TYPE)
}
