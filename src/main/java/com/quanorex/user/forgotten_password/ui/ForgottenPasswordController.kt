/*
 * Lists the callbacks that drive the forgotten-password screen. Two of them push view models, and
 * the rest report invalid fields, lookup outcomes, navigation triggers and the result of the token
 * check. The nested ID enum tags which field or button an event came from.
 */
package com.quanorex.user.forgotten_password.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.forgotten_password.logic.view_model.ForgottenPasswordViewModel
import com.quanorex.user.forgotten_password.logic.view_model.ResetPasswordViewModel

interface ForgottenPasswordController : UserBaseViewController {
    fun update(viewModel: ForgottenPasswordViewModel)
    fun resetPassword(viewModel: ResetPasswordViewModel)
    fun onInvalidFields()
    fun onIbPlusNumberNeeded(email: String)
    fun onRecoverIbPlusNumber(email: String)
    fun onPasswordChangeRequested()
    fun onIbPlusNumberNotExists()
    fun onEmailNotExists()
    fun onNoLinkedEmail()
    fun onContactCenter(phone: String)
    fun onResetPasswordTokenChecked()

    enum class ID { EMAIL_OR_IB_PLUS_NUMBER, RESET_PASSWORD, IB_PLUS_NUMBER, CONTACT_CENTER, FLIGHT_SEARCH }
}
