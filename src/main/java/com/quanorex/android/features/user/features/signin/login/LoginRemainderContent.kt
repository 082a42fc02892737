/*
 * Draws a sign-in screen: a background image fills a Box, and a centered column on top of it holds
 * a logo, a header, the ways to sign in, a guest link and a register card. The screen keeps no
 * data of its own apart from one remembered flag that controls whether the user-and-password card
 * is expanded. Field values, validation results and the login context all come from
 * viewModelState, and every tap or edit is passed to onAction as a LoginRemainderAction.
 * LoginHeader and LoginContinueAs choose their text by LoginContext, and the preview draws the
 * whole screen from a default State.
 */
package com.quanorex.android.features.user.features.signin.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineExtraBig
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBtnRole
import com.quanorex.android.common.core_ui.utils.accessibilityDescription
import com.quanorex.android.features.user.features.signin.components.LoginCardBlock
import com.quanorex.android.features.user.features.signin.components.LoginTypeBlock
import com.quanorex.android.features.user.features.signin.components.NavigationText
import com.quanorex.android.features.user.features.signin.components.RegisterCardBlock
import com.quanorex.android.features.user.features.signin.components.biometric.LoginWithBiometricComponent

/**
 * The biometric button depends only on the showBiometric parameter, not on viewModelState, so the
 * caller decides it separately.
 */
@Composable
@Suppress("LongMethod")
fun LoginRemainderContent(
    modifier: Modifier = Modifier,
    showBiometric: Boolean,
    viewModelState: LoginRemainderViewModel.State,
    onAction: (LoginRemainderAction) -> Unit
) {
    // The flag is remembered with no key, so only showLoginWithRRSS at first composition sets its
    // start value, and later changes to the State do not reset it. For example, if
    // showLoginWithRRSS is true, the flag starts false and the choice buttons appear; if it is
    // false, the flag starts true and the card opens at once. Nothing in this screen ever sets the
    // flag back to false.
    val showLoginUserAndPassword = remember { mutableStateOf(!viewModelState.showLoginWithRRSS) }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is drawn first so that it sits behind the Column. FillBounds stretches it
        // to the Box without keeping its aspect ratio, and a null content description gives it no
        // spoken label.
        Image(
            painterResource(R.drawable.ic_background_login),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Arrangement.Center centers the whole group of blocks vertically, so the column grows
        // from the middle as more blocks become visible.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = spacingRegular),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_iberia_logo_white_yellow),
                null,
                Modifier.padding(bottom = spacingMedium)
            )

            LoginHeader(loginContext = viewModelState.loginContext)

            Text(
                text = stringResource(R.string.label_login).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingXLarge, bottom = spacingMedium),
                textAlign = TextAlign.Center,
                style = titleSmallBold.copy(
                    color = ibColorWhite,
                    fontWeight = FontWeight.Medium
                )
            )

            // The sign-in choices show only while the card is collapsed, so they go away as soon
            // as the user picks user and password.
            if (!showLoginUserAndPassword.value) {

                // This is the only block that changes local state instead of sending an action.
                // Setting the flag removes these choices and opens the card below.
                LoginTypeBlock(
                    Modifier
                        .padding(bottom = spacingMedium)
                        .accessibilityBtnRole()
                        .accessibilityDescription(stringResource(R.string.accessibility_initial_login_email)),
                    icon = R.drawable.ic_register_user,
                    text = stringResource(R.string.label_login_user_password),
                    onClick = { showLoginUserAndPassword.value = true }
                )

                // These social blocks need both a collapsed card and showLoginWithRRSS. The flag
                // starts true whenever showLoginWithRRSS is false at first composition, so the
                // blocks can only appear if it was true at that point.
                if (viewModelState.showLoginWithRRSS) {
                    LoginTypeBlock(
                        Modifier
                            .padding(bottom = spacingMedium)
                            .accessibilityBtnRole()
                            .accessibilityDescription(stringResource(R.string.accessibility_initial_login_google)),
                        icon = R.drawable.ic_logo_socialmedia_google,
                        text = stringResource(R.string.label_login_rrss_google),
                        onClick = {
                            onAction(LoginRemainderAction.OnGoogleLoginClicked)
                        }
                    )
                    LoginTypeBlock(
                        Modifier
                            .padding(bottom = spacingMedium)
                            .accessibilityBtnRole()
                            .accessibilityDescription(stringResource(R.string.accessibility_initial_login_facebook)),
                        icon = R.drawable.ic_logo_socialmedia_fb,
                        text = stringResource(R.string.label_login_rrss_facebook),
                        onClick = {
                            onAction(LoginRemainderAction.OnFacebookLoginClicked)
                        }
                    )
                }
            }

            // The card animates in when the flag turns true. Each edit sends an action that
            // carries the new text, but the fields show only what viewModelState holds, so typing
            // appears only after the caller passes back an updated State.
            AnimatedVisibility(visible = showLoginUserAndPassword.value) {
                LoginCardBlock(
                    Modifier,
                    identifier = viewModelState.identification,
                    identifierValidation = viewModelState.identificationValid,
                    password = viewModelState.password,
                    passwordValidation = viewModelState.passwordValid,
                    onIdentifierChange = { onAction(LoginRemainderAction.OnIdentifierChange(it)) },
                    onPasswordChange = { onAction(LoginRemainderAction.OnPasswordChange(it)) },
                    onLogIn = { onAction(LoginRemainderAction.OnLoginClicked) },
                    onForgotPasswordClicked = { onAction(LoginRemainderAction.OnForgotPasswordClicked) }
                )
            }
            // The button sits below the card and shows whether the card is open or closed.
            if (showBiometric) {
                LoginWithBiometricComponent(
                    Modifier,
                    onClick = { onAction(LoginRemainderAction.OnClickBiometric) }
                )
            }
            // The guest link text depends on loginContext, and its callback always sends
            // OnContinueAsGuest.
            LoginContinueAs(
                loginContext = viewModelState.loginContext,
                onContinueAsGuest = { onAction(LoginRemainderAction.OnContinueAsGuest) }
            )
            // The register card is always shown, at the bottom of the column, in every login
            // context.
            RegisterCardBlock(
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .accessibilityBtnRole()
                    .accessibilityDescription(stringResource(R.string.accessibility_initial_login_register)),
                onRegisterClick = { onAction(LoginRemainderAction.OnRegisterClick) }
            )
        }
    }
}

@Composable
private fun LoginHeader(loginContext: LoginRemainderViewModel.LoginContext) {
    // The when covers the three contexts with no else branch, so adding a new LoginContext value
    // will fail to compile until a header is chosen for it. The return just passes on Unit.
    return when (loginContext) {
        LoginRemainderViewModel.LoginContext.Normal -> {
            Text(
                text = stringResource(R.string.title_iberia_welcome),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineExtraBig
            )
        }

        // CUG is the only context that shows two lines: a title and a white subtitle in a smaller
        // headline style.
        LoginRemainderViewModel.LoginContext.CUG -> {
            Text(
                text = stringResource(R.string.title_unlock_discount),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineExtraBig
            )
            Text(
                text = stringResource(R.string.subtitle_login_register_to_unlock_discount),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineBig.copy(
                    color = ibColorWhite
                )
            )
        }

        // FamilyAccount shows a single line that asks the user to log in to accept an invitation.
        LoginRemainderViewModel.LoginContext.FamilyAccount -> {
            Text(
                text = stringResource(R.string.subtitle_login_to_accept_invitation),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = headlineExtraBig
            )
        }
    }
}

@Composable
private fun LoginContinueAs(
    loginContext: LoginRemainderViewModel.LoginContext,
    onContinueAsGuest: () -> Unit
) {
    // Normal and FamilyAccount use the same guest label, while CUG uses its own label. All three
    // use the same padding, accessibility description and callback.
    when (loginContext) {
        LoginRemainderViewModel.LoginContext.Normal -> NavigationText(
            text = UiText.StringResource(R.string.label_continue_as_guest),
            modifier = Modifier
                .padding(vertical = spacingRegular)
                .accessibilityBtnRole()
                .accessibilityDescription(stringResource(R.string.accessibility_initial_login_guest_access)),
            onContinueAsGuestClick = onContinueAsGuest
        )

        LoginRemainderViewModel.LoginContext.CUG -> NavigationText(
            text = UiText.StringResource(R.string.button_enter_guest_no_discount),
            modifier = Modifier
                .padding(vertical = spacingRegular)
                .accessibilityBtnRole()
                .accessibilityDescription(stringResource(R.string.accessibility_initial_login_guest_access)),
            onContinueAsGuestClick = onContinueAsGuest
        )

        LoginRemainderViewModel.LoginContext.FamilyAccount -> NavigationText(
            text = UiText.StringResource(R.string.label_continue_as_guest),
            modifier = Modifier
                .padding(vertical = spacingRegular)
                .accessibilityBtnRole()
                .accessibilityDescription(stringResource(R.string.accessibility_initial_login_guest_access)),
            onContinueAsGuestClick = onContinueAsGuest
        )
    }
}

/**
 * The preview draws the screen with the biometric button on and a default State, so which blocks
 * it shows depends on that State's defaults for showLoginWithRRSS and loginContext. Every action
 * is ignored.
 */
@Composable
fun LoginInitialScreenPrev() {
    IberiaTheme {
        LoginRemainderContent(
            modifier = Modifier,
            showBiometric = true,
            viewModelState = LoginRemainderViewModel.State(),
            onAction = {}
        )
    }
}
