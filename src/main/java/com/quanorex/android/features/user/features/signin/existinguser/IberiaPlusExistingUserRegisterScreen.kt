/*
 * Renders the screen shown when sign-in finds an existing account, where the user logs in with an
 * identifier and password. The screen composable collects the view model's uiState for field
 * values and the loading flag, and turns edits and the log-in tap into actions passed to
 * viewModel.onAction. The content composable holds no state: it only draws the fields and raises
 * callbacks. One-off events from viewModel.event either navigate to the profile or store an alert
 * in the remembered state holder, which keeps it until it is dismissed. The system back press, the
 * top-bar back button and the try-again link all emit NavigateBack.
 */
package com.quanorex.android.features.user.features.signin.existinguser

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.background.BackgroundDiagonalIberia
import com.quanorex.android.common.core_ui.components.background.BackgroundType
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange as ibColorOrange
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.subtitleMedium as subtitleLarge
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.features.user.features.signin.components.LoginCardBlock
import com.quanorex.android.features.user.features.signin.components.RegistrationMessage

import java.util.Locale

import kotlinx.coroutines.flow.collectLatest

@Composable
fun IberiaPlusExistingUserRegisterScreen(
    viewModel: IberiaPlusExistingUserRegisterViewModel = hiltViewModel(),
    state: IbPlusExistingUserState = rememberIbPlusExistingUserState(),
    onNavigation: (IbPlusExistingUserRegisterNavigation) -> Unit
) {
    // Reading uiState.value below subscribes this composable, so each new state from the view
    // model recomposes the fields, validity flags and loading dialog.
    val uiState = viewModel.uiState.collectAsState()

    // Intercepts the system back gesture so it goes through onNavigation like the top-bar button,
    // instead of the default back handling.
    BackHandler {
        onNavigation(IbPlusExistingUserRegisterNavigation.NavigateBack)
    }


    // Keyed on the event flow instance, so the collector starts once and restarts only if the view
    // model exposes a different flow; a recomposition alone does not restart it. collectLatest
    // cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                IberiaPlusExistingUserRegisterViewModel.Event.NavigateToProfile -> {
                    onNavigation(IbPlusExistingUserRegisterNavigation.NavigateToProfile)
                }
                is IberiaPlusExistingUserRegisterViewModel.Event.ShowUiAlert -> {
                    // The alert is only stored here; it becomes visible through the alertState
                    // check after the Scaffold, which reads the same holder.
                    state.showError(it.model)
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaImageTopBar(
                modifier = Modifier.statusBarsPadding(),
                uiModel = IberiaImageTopBarModel(
                    imgRes = R.drawable.ic_info_black,
                    navigationIcon = {
                        BackButton {
                            onNavigation(IbPlusExistingUserRegisterNavigation.NavigateBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        content = { paddingValues ->
            IberiaPlusExistingUserRegisterContent(
                modifier = Modifier.padding(paddingValues),
                identifier = uiState.value.identifier,
                password = uiState.value.password,
                onUpdateIdentifier = { viewModel.onAction(IbPlusExistingUserRegisterAction.UpdateIdentifier(it)) },
                onUpdatePassword = { viewModel.onAction(IbPlusExistingUserRegisterAction.UpdatePassword(it)) },
                onLogIn = { viewModel.onAction(IbPlusExistingUserRegisterAction.LogIn) },
                onTryAgain = { onNavigation(IbPlusExistingUserRegisterNavigation.NavigateBack) },
                onForgetPassword = { onNavigation(IbPlusExistingUserRegisterNavigation.NavigateForgetPassword) }
            )
        }
    )
    // Drawn after the Scaffold so the alert appears over the screen content. Dismissing it calls
    // hideError, which clears alertState, so the alert leaves the composition on the next
    // recomposition.
    state.alertState.value?.let { CustomUiAlert(model = it, false, onDismissRequest = { state.hideError() }) }
    // Placed last so the loading dialog covers both the content and any open alert while a log-in
    // request is running.
    if (uiState.value.loading) {
        LoadingDialogScreen()
    }
}

/**
 * Receives every value and callback from its caller, so it can be composed with fixed Field
 * values. Each Field supplies the text through value and its validation result through valid.
 */
@Composable
fun IberiaPlusExistingUserRegisterContent(
    modifier: Modifier = Modifier,
    identifier: IberiaPlusExistingUserRegisterViewModel.Field,
    password: IberiaPlusExistingUserRegisterViewModel.Field,
    onUpdateIdentifier: (String) -> Unit,
    onUpdatePassword: (String) -> Unit,
    onLogIn: () -> Unit,
    onTryAgain: () -> Unit,
    onForgetPassword: () -> Unit
) {
    BackgroundDiagonalIberia(
        customOffsetFraction = BackgroundType.AVIOS.offsetFraction
    ) {
        // The caller's modifier, which carries the Scaffold's inner padding, is applied here
        // inside the background's scope. This keeps the column clear of the top bar and the system
        // insets while it is aligned to the top end.
        Column(
            modifier = modifier.align(Alignment.TopEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RegistrationMessage(
                title = stringResource(id = R.string.label_invalid_user_exists),
                subTitle = stringResource(id = R.string.label_invalid_user_exists_description)
            )

            // Offers a way to log in with a different account: it emits NavigateBack, the same
            // result as pressing back.
            TextButton(
                onClick = { onTryAgain() },
            ) {
                Icon(
                    tint = ibColorOrange,
                    imageVector = ImageVector.vectorResource(id = R.drawable.baseline_arrow_back_ios_new_24),
                    contentDescription = "Arrow"
                )
                Text(
                    text = stringResource(id = R.string.label_try_logging_another_account),
                    style = subtitleLarge.copy(
                        color = ibColorOrange
                    )
                )
            }

            // Locale.ROOT makes the uppercase result independent of the device locale, for example
            // with the Turkish dotted and dotless i.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingSemiLarge)
                    .padding(top = 90.dp, bottom = spacingMedium),
                text = stringResource(id = R.string.label_login).uppercase(Locale.ROOT),
                textAlign = TextAlign.Center,
                style = titleSmallBold.copy(
                    color = ibColorWhite,
                    fontWeight = FontWeight.Medium
                ),
            )
            // Each value is passed together with its validity flag from the same Field. The card
            // therefore shows what the view model last validated, and every keystroke goes back
            // through the update callbacks as an action.
            LoginCardBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingSemiLarge),
                identifier = identifier.value,
                identifierValidation = identifier.valid,
                password = password.value,
                passwordValidation = password.valid,
                onIdentifierChange = onUpdateIdentifier,
                onPasswordChange = onUpdatePassword,
                onLogIn = onLogIn,
                onForgotPasswordClicked = { onForgetPassword() }
            )
        }
    }
}

//region Previews
@Preview(device = Devices.PIXEL_3_XL)
@Composable
fun IberiaPlusExistingUserRegisterScreenPreview() {
    IberiaTheme {
    }
}
//endregion
