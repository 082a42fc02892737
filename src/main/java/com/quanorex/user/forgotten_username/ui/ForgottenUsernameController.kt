/*
 * These are the callbacks the forgotten-username presenter drives on its screen: render the bottom
 * controls, report success, show the multiple-email error, and dial the contact center.
 */
package com.quanorex.user.forgotten_username.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.forgotten_username.logic.view_model.ForgottenUsernameViewModel

interface ForgottenUsernameController : UserBaseViewController {

    fun update(viewModel: ForgottenUsernameViewModel)
    fun onRecoverUserNameSuccess()
    fun onMultipleEmailError()
    fun onContactCenter(phone: String)

    enum class ID {
        EMAIL
    }
}
