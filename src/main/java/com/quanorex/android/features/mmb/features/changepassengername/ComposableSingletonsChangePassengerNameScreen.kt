package com.quanorex.android.features.mmb.features.changepassengername

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.labelLarge

/**
 * Holds composable lambdas as vals of one object, so each is built once when the object is first
 * used and the same instance is handed out each time. The previews pass empty FormField values and
 * no-op callbacks, so they never change state.
 */
object `ComposableSingletons$ChangePassengerNameScreenKt` {
    // Empty composable content
    internal val `lambda$441384548`: @Composable () -> Unit = {}

    // Preview of the name change form with empty fields and no-op callbacks
    internal val `lambda$589077093`: @Composable () -> Unit = {
        ChangePassengerNameView(name = ChangePassengerNameViewModel.FormField(), surname = ChangePassengerNameViewModel.FormField(), update = {}, onShowConfirmation = {}, onCancelClick = {}, onSaveClick = {}, onBackPressed = {})
    }

    // Bold cancel label for the text button
    internal val `lambda$1125849010`: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.button_cancel), style = labelLarge.copy(fontWeight = FontWeight.Bold)) }

    // Preview of the confirmation panel
    internal val `lambda$_2015200097`: @Composable () -> Unit = {
        ConfirmationChangeNamePanel(name = "Carmen Ruiz", onSaveClick = {}, onCancelClick = {})
    }
}
