/*
 * Bundles the four text-field view models the login screen renders, one per input.
 */
package com.quanorex.user.login.logic.viewModel

import com.quanorex.core.ui.viewModels.TextFieldViewModel

class LoginViewModel(
        val userName: TextFieldViewModel,
        val password: TextFieldViewModel,
        val email: TextFieldViewModel,
        val ffNumber: TextFieldViewModel)
