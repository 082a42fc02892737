/*
 * Turns a LoginPresenterState and the ValidationResult from LoginFormValidator into a
 * LoginViewModel holding one TextFieldViewModel per field. Each field copies its value and the
 * shared formDirty flag. Validity is looked up in the result by LoginViewController.Id, so the
 * validator must run on the same state first.
 */
package com.quanorex.user.login.logic.viewModel

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.login.logic.LoginPresenterState
import com.quanorex.user.login.ui.LoginViewController
import javax.inject.Inject

/**
 * Both dependencies are used only by the username error lambda. It validates the text passed in,
 * not the stored userNumber. Because the lambda captures presenterState, formDirty is read when
 * the lambda is called, not when build runs.
 */
class LoginViewModelBuilder @Inject constructor(
        private val validationUtils: ValidationUtils,
        private val localizationUtils: LocalizationUtils) {

    /**
     * Password, email and ffNumber get no error lambda, so only their valid flag signals a
     * problem, and unlike the username they can show as invalid before the form is dirty. The
     * string ids repeat the Id enum names by hand, so renaming an enum constant leaves them
     * unchanged.
     */
    fun build(
            presenterState: LoginPresenterState,
            validations: ValidationResult<LoginViewController.Id>): LoginViewModel {

        val isNotRequired = (!presenterState.ffRequired && !presenterState.emailRequired)

        // Arguments are positional, so reordering them would wire the wrong field. The username
        // counts as valid until the form is dirty, then follows the validator, while its error
        // lambda shows the problem; the other fields follow the validator only.
        return LoginViewModel(
                TextFieldViewModel(
                        id = "USERNAME",
                        hint = null,
                        value = presenterState.userNumber,
                        valid = (!presenterState.formDirty || validations.isValid(LoginViewController.Id.USERNAME)),
                        dirty = presenterState.formDirty,
                        error = { text -> if (presenterState.formDirty) validationUtils.validateUser(text).getErrorString(localizationUtils) else null }),
                TextFieldViewModel(
                        id = "PASSWORD",
                        hint = null,
                        value = presenterState.password,
                        valid = (validations.isValid(LoginViewController.Id.PASSWORD)),
                        dirty = presenterState.formDirty,
                        error = null),
                TextFieldViewModel(
                        id = "EMAIL",
                        hint = null,
                        value = presenterState.email,
                        valid = (validations.isValid(LoginViewController.Id.EMAIL)),
                        dirty = presenterState.formDirty,
                        error = null),
                TextFieldViewModel(
                        id = "FFNUMBER",
                        hint = null,
                        value = presenterState.ffNumber,
                        valid = (validations.isValid(LoginViewController.Id.FFNUMBER)),
                        dirty = presenterState.formDirty,
                        error = null))
    }
}
