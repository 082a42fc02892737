/*
 * Holds one composable lambda that draws SecurityAndLoginContent filling its parent. Its state has
 * an email input with a fixed sample address and a string-resource hint, and its action handler
 * does nothing.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText

object `ComposableSingletons$SecurityAndLoginContentKt` {
    // Security and login content filled with sample data, with no-op actions
    internal val `lambda$1229398462`: @Composable () -> Unit = {
        SecurityAndLoginContent(
            Modifier.fillMaxSize(),
            SecurityAndLoginViewModel.State(
                inputEmail = FormInputModel.InputTextModel(
                    value = "test@mail.example",
                    hint = UiText.StringResource(R.string.hint_ib_plus_mail)
                )
            ),
            {}
        )
    }
}
