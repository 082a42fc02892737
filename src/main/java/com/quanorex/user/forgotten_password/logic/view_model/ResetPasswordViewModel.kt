/*
 * View model for the reset screen, holding only the password field.
 */
package com.quanorex.user.forgotten_password.logic.view_model

import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class ResetPasswordViewModel(
        val password: TextFieldViewModel
)
