/*
 * Turns presenter state into the screen's view model. The email field shows the presenter's email
 * read-only. Each social button's label is chosen from that network's connect flag.
 */
package com.quanorex.user.security_and_login.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.security_and_login.logic.SecurityAndLoginPresenterState
import javax.inject.Inject

class SecurityAndLoginViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val userState: UserState
) {
    /**
     * Google and Facebook test their flags in opposite order but choose the same way: a true flag
     * gives the disconnect label and a false one gives connect. Example: connectGoogle=true and
     * connectFacebook=false yield disconnect for Google and connect for Facebook.
     */
    fun build(presenterState: SecurityAndLoginPresenterState): SecurityAndLoginViewModel {
        // The email model is built with setEnabled(false), so it is shown but not editable; the
        // buttons set no enabled state and keep the builder's default.
        return SecurityAndLoginViewModel(
            emailViewModel = TextFieldViewModelBuilder(id = "email")
                .setValue(presenterState.email)
                .setValid(true)
                .setVisible(true)
                .setEnabled(false)
                .build(),
            googleButtonViewModel = TextFieldViewModelBuilder(id = "google")
                .setValue(localizationUtils.get(
                    if (presenterState.connectGoogle) R.string.label_disconnect else R.string.label_connect)
                )
                .setValid(true)
                .setVisible(true)
                .build(),
            facebookButtonViewModel = TextFieldViewModelBuilder(id = "facebook")
                .setValue(localizationUtils.get(
                    if (!presenterState.connectFacebook) R.string.label_connect else R.string.label_disconnect)
                )
                .setValid(true)
                .setVisible(true)
                .build()
        )
    }
}
