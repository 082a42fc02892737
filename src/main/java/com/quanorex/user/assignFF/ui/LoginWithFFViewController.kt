/*
 * Declares the calls the login presenter makes on its screen beyond the shared user view
 * controller.
 */
package com.quanorex.user.assignFF.ui

import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.common.ui.UserBaseViewController

interface LoginWithFFViewController : UserBaseViewController {

    fun update(viewModel: TextFieldViewModel)
    fun onRecoverIbPlusNumber(email: String)

}
