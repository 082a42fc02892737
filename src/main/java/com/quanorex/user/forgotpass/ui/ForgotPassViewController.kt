/*
 * Callbacks the forgot-PIN presenter calls on its view, in addition to those of
 * UserBaseViewController.
 */
package com.quanorex.user.forgotpass.ui

import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.common.ui.UserBaseViewController

interface ForgotPassViewController : UserBaseViewController {

    enum class Id{
        IBPLUS_NUMBER, EMAIL
    }


    fun update(viewModel: TextFieldViewModel)
    fun onPinResetSuccess()
}
