/*
 * Contract the presenter uses to push the email field state into the view.
 */
package com.quanorex.user.assignEmail.ui

import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.common.ui.UserBaseViewController

interface AssignEmailToFFViewController: UserBaseViewController {
    fun update(viewModel: TextFieldViewModel)
}
