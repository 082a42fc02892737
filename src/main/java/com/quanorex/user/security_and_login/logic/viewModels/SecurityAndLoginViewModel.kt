/*
 * Bundles the email field model and the two social-network button models that the activity renders
 * together.
 */
package com.quanorex.user.security_and_login.logic.viewModels

import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class SecurityAndLoginViewModel(
    val emailViewModel: TextFieldViewModel,
    val googleButtonViewModel: TextFieldViewModel,
    val facebookButtonViewModel: TextFieldViewModel,
)
