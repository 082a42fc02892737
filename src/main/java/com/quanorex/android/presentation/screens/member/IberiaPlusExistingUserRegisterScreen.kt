/*
 * Builds the sign-in screen for an existing member. The screen composable reads state from
 * `IberiaPlusExistingUserRegisterViewModel`, shows a loading dialog or an error alert over the
 * form, and turns each edit, login tap or alert dismissal into a `UiEvent` passed to `setUiEvent`.
 * The view model's event flow is collected separately, and only `NavigateToProfile` leads
 * anywhere, through `goToProfile`. The content composable holds no state: it draws identifier and
 * password values from `Field` objects and reports changes through callbacks. The password field's
 * show/hide toggle is kept locally and is not part of the view model state.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.background.BackgroundDiagonalIberia
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.Error
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.Field
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.IberiaPlusExistingUserNavigationEvent.NavigateToProfile
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.UiEvent.AcceptError
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.UiEvent.LogIn
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.UiEvent.UpdateIdentifier
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel.UiEvent.UpdatePassword
import com.quanorex.android.presentation.screens.member.components.RegistrationMessage
import com.quanorex.android.presentation.screens.member.components.SocialMediaRegisterWith
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.headlineSmall
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.titleSmall
import kotlinx.coroutines.flow.collectLatest

/**
 * Wires the view model to the stateless content and to the caller's navigation callbacks. If no
 * view model is given, `hiltViewModel` supplies the one scoped to the current navigation entry.
 */
@Composable
fun IberiaPlusExistingUserRegisterScreen(
    viewModel: IberiaPlusExistingUserRegisterViewModel = hiltViewModel(),
    goToProfile: () -> Unit,
    onBackPressed: () -> Unit
) {
    // `collectAsState` makes each new `uiState` emission recompose this function, so dialogs and
    // field values always show the latest state.
    val uiState by viewModel.uiState.collectAsState()
    // The effect is keyed on the event flow instance, so collection starts once and restarts only
    // if `viewModel.event` returns a different flow. `collectLatest` ignores every event except
    // `NavigateToProfile`.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            if (it == NavigateToProfile) {
                goToProfile()
            }
        }
    }

    when {
        // This `when` has no subject, so branches are checked in order. If `loading` is true, only
        // the loading dialog appears, even when an error is also set.
        uiState.loading -> LoadingDialog()
        // Any error other than `NoError` shows an alert. The alert stays as long as
        // `uiState.error` keeps that value. Dismissing it sends `AcceptError` back to the view
        // model.
        uiState.error != Error.NoError -> when (uiState.error) {
            // A wrong identifier or password gets a specific message. `Unknown` omits `message`
            // and so relies on `CustomAlert`'s own default.
            Error.InvalidCredential -> CustomAlert(
                message = stringResource(id = R.string.label_title_error_pass_login),
                onDismiss = {
                    viewModel.setUiEvent(AcceptError)
                }
            )
            Error.Unknown -> CustomAlert(
                onDismiss = {
                    viewModel.setUiEvent(AcceptError)
                }
            )
            Error.NoError -> {}
            else -> {}
        }
    }

    // The form is composed on every pass, whatever the loading or error state, so the dialogs
    // appear on top of it. The arguments are positional: identifier, password, then the callbacks
    // in parameter order. Swapping two lambdas of the same type would still compile.
    IberiaPlusExistingUserRegisterContent(
        uiState.identifier,
        uiState.password,
        { viewModel.setUiEvent(UpdateIdentifier(it)) },
        { viewModel.setUiEvent(UpdatePassword(it)) },
        { viewModel.setUiEvent(LogIn) },
        onBackPressed
    )
}

/**
 * Draws the form from plain values and callbacks only. A typed character shows up only after the
 * view model updates the `Field` and the new value flows back in here.
 */
@Composable
fun IberiaPlusExistingUserRegisterContent(
    identifier: Field,
    password: Field,
    onUpdateIdentifier: (String) -> Unit,
    onUpdatePassword: (String) -> Unit,
    onLogIn: () -> Unit,
    onBackPressed: () -> Unit
) {
    BackgroundDiagonalIberia {
        // `align(Alignment.TopEnd)` depends on the receiver scope that `BackgroundDiagonalIberia`
        // gives its content.
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
        ) {
            CustomTopBar(
                title = "",
                style = CustomTopBarStyle.FlatGray,
                onBackPressed = onBackPressed
            )
            RegistrationMessage(
                title = stringResource(id = R.string.label_invalid_user_exists),
                subTitle = stringResource(id = R.string.label_invalid_user_exists_description)
            )
            TextButton(
                onClick = { onBackPressed() },
                content = {
                    Text(
                        text = stringResource(id = R.string.label_forgot_password),
                        style = headlineSmall.copy(
                            color = ibColorWhite,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
            )
            // The 90.dp top padding is fixed and does not come from the theme spacing values,
            // unlike the side padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingSemiLarge, top = 90.dp, end = spacingSemiLarge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.label_login).uppercase(),
                    style = titleSmall.copy(color = ibColorWhite)
                )
                // The white background sits behind the fields and buttons only, while the "log in"
                // heading above stays on the diagonal background.
                Column(
                    modifier = Modifier
                        .padding(top = spacingSmall)
                        .background(ibColorWhite)
                ) {
                    // `identifier.valid` is passed straight through as `isValid`, so the validity
                    // rule lives entirely in the view model.
                    FormField(
                        entry = FormFieldEntry(
                            value = identifier.value,
                            hint = stringResource(id = R.string.hint_ib_plus_mail),
                            isValid = identifier.valid
                        ),
                        onValueChange = { onUpdateIdentifier(it) }
                    )
                    // The password `Field` is split into its value and validity flag. Each change
                    // goes out through `onUpdatePassword`, just like the identifier.
                    PasswordField(password.value, password.valid) { onUpdatePassword(it) }
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 14.dp,
                                vertical = spacingSemiRegular
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ColoredButton(
                            text = stringResource(id = R.string.label_login),
                            onClick = onLogIn
                        )
                        TextButton(
                            onClick = {},
                            content = {
                                Text(
                                    text = stringResource(id = R.string.label_create_account),
                                    style = headlineSmall.copy(textDecoration = TextDecoration.Underline)
                                )
                            }
                        )
                    }
                }
            }
            SocialMediaRegisterWith({}, {})
        }
    }
}

/**
 * Wraps `FormField` with a show/hide control. The visibility flag is `remember`ed here, so it
 * resets to hidden whenever this composable leaves composition, for example on screen rotation or
 * navigation.
 */
@Composable
private fun PasswordField(
    value: String,
    isValid: Boolean,
    onValueChange: (String) -> Unit
) {
    // Starts as `false`, so the password is masked when the screen first opens.
    var passwordVisibility by remember { mutableStateOf(false) }
    // When the password is visible, the icon is `ic_not_visible` and the text uses
    // `VisualTransformation.None`. When it is hidden, the icon is `ic_visible` and
    // `PasswordVisualTransformation` replaces each character with a mask. The icon therefore shows
    // the action a tap will take, not the current state.
    FormField(
        entry = FormFieldEntry(
            value = value,
            hint = stringResource(id = R.string.hint_password),
            isValid = isValid
        ),
        trailingIcon = {
            Image(
                painter = painterResource(
                    id = if (passwordVisibility) R.drawable.ic_not_visible else R.drawable.ic_visible
                ),
                modifier = Modifier.clickable {
                    // Tapping the icon flips the local flag. This triggers recomposition, which
                    // swaps both the icon and the text transformation at once.
                    passwordVisibility = !passwordVisibility
                },
                contentDescription = null
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        keyboardActions = KeyboardActions(
            onDone = {}
        ),
        transformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
        onValueChange = { onValueChange(it) }
    )
}

/**
 * The preview draws only the themed diagonal background and does not show the form.
 */
@Preview(showBackground = true)
@Composable
fun IberiaPlusExistingUserRegisterScreenPreview() {
    IberiaTheme {
        BackgroundDiagonalIberia {

        }
    }
}
