/*
 * Draws the change-password form as a padded column: a separator, then an email input, a
 * current-password input and a new-password input. Each field displays the value it is given from
 * uiState. Edits to the email field are dropped, while edits to the two password fields go to the
 * caller through onAction as separate actions. Whether each password is shown or masked is kept as
 * local state, separate from uiState.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun ChangePasswordContent(
    modifier: Modifier = Modifier,
    uiState: ChangePasswordViewModel.State,
    onAction: (ChangePasswordAction) -> Unit,
) {
    // These flags are remembered across recompositions but held only in composition, so the caller
    // cannot read them, and they start hidden again whenever the composable re-enters composition.
    var showCurrentPassword by remember { mutableStateOf(false) }
    var showNewPassword by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(vertical = spacingRegular),
    ) {
        LineSeparator()
        // The empty onValueChange means typing here never produces an action, so the field keeps
        // showing whatever uiState.inputEmail contains.
        FormInputText(
            modifier = Modifier.background(color = ibColorWhite),
            model = uiState.inputEmail,
            onValueChange = {},
        )
        // Tapping the trailing button flips showCurrentPassword, and the recomposition swaps both
        // the icon and the masking together.
        FormInputText(
            modifier = Modifier.background(color = ibColorWhite),
            model = uiState.currentPassword,
            trailingIcon = {
                IconButton(
                    onClick = { showCurrentPassword = !showCurrentPassword },
                ) {
                    // The drawable follows the flag: the visible icon while the text is shown and
                    // the not-visible icon while it is masked.
                    Icon(
                        painter = painterResource(
                            if (showCurrentPassword) {
                                R.drawable.ic_password_visible
                            } else {
                                R.drawable.ic_password_not_visible
                            },
                        ),
                        contentDescription = null,
                        tint = ibColorPrimaryRed500,
                    )
                }
            },
            visualTransformation = if (showCurrentPassword) {
                // Masking only changes what is drawn; the text passed to OnCurrentPasswordChanged
                // is the real, unmasked input.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            onValueChange = { onAction(ChangePasswordAction.OnCurrentPasswordChanged(it)) },
        )
        // This field mirrors the one above but uses its own flag, so revealing one password does
        // not reveal the other.
        FormInputText(
            modifier = Modifier.background(color = ibColorWhite),
            model = uiState.newPassword,
            trailingIcon = {
                IconButton(
                    onClick = { showNewPassword = !showNewPassword },
                ) {
                    Icon(
                        painter = painterResource(
                            if (showNewPassword) {
                                R.drawable.ic_password_visible
                            } else {
                                R.drawable.ic_password_not_visible
                            },
                        ),
                        contentDescription = null,
                        tint = ibColorPrimaryRed500,
                    )
                }
            },
            visualTransformation = if (showNewPassword) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            onValueChange = { onAction(ChangePasswordAction.OnNewPasswordChanged(it)) },
        )
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        // The preview uses a default State and a no-op handler, so edits made in it change
        // nothing.
        ChangePasswordContent(
            uiState = ChangePasswordViewModel.State(),
            onAction = {},
        )
    }
}
