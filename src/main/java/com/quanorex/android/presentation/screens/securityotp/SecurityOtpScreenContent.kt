/*
 * Renders the security one-time-code screen from a view-model state snapshot and reports all user
 * input through one action callback. A scrolling outer column stacks a message, timer and
 * code-entry block above a help card. The only state this function keeps is the scroll position.
 * Text, timer value and input model all come from the passed State. Each interaction becomes a
 * SecurityOtpValidationAction for onAction, so the caller must apply it and supply a new State
 * before the screen changes.
 */
package com.quanorex.android.presentation.screens.securityotp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.TimerUtils
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponent
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponentModel
import com.quanorex.android.common.core_ui.components.otp.OtpInputModel
import com.quanorex.android.common.core_ui.components.otp.TimerBox
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun SecurityOtpScreenContent(
    modifier: Modifier = Modifier,
    uiState: SecurityOtpScreenViewModel.State,
    onAction: (SecurityOtpValidationAction) -> Unit
) {
    // Scrolling is applied after the padding, so the padded content can still be reached when it
    // grows taller than the screen, for example at large font scales.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(spacingRegular)
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        // The messages, timer and input sit in this inner column, spaced by the large spacing
        // token. This keeps them together as one group above the help card.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(spacing2XLarge),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = uiState.topMessage.asAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
            // The email line is shown only when the state carries one. When it is null, the column
            // has one child fewer and no blank space is reserved.
            if (uiState.emailToShow != null) {
                Text(
                    text = uiState.emailToShow.asAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = bodySemibold
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The raw time value is turned into display text on every recomposition. The
                // finished flag is passed alongside so TimerBox can show the two cases
                // differently.
                TimerBox(
                    Modifier.align(Alignment.CenterHorizontally),
                    TimerUtils.getTimerStringFromLong(uiState.time).asUiText(),
                    uiState.timerHasFinished
                )
                Text(
                    text = uiState.timerMessage.asAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )

                // The model and both callbacks are passed by position, so their order must match
                // OtpInputComponent's parameters. Here the first callback sends CleanOtpError and
                // the second forwards each entered value as UpdateOtpValue.
                OtpInputComponent(
                    Modifier,
                    uiState.otpInputComponentModel,
                    { onAction(SecurityOtpValidationAction.CleanOtpError) },
                    {
                        onAction(
                            SecurityOtpValidationAction.UpdateOtpValue(
                                value = it
                            )
                        )
                    }
                )
            }
        }
        // The help card's texts and icon are fixed resources rather than state fields. Tapping
        // anywhere on the card emits NavigateToHelpClick, and navigation is left to the caller.
        CardWithLink(
            modifier = Modifier.padding(
                vertical = spacingRegular
            ),
            icon = R.drawable.ic_question,
            title =
            UiText.StringResource(R.string.label_email_OTP_help_header),
            description =
            UiText.StringResource(R.string.label_email_OTP_help_body),
            link = UiText.StringResource(R.string.label_email_OTP_help_link),
            onClickCard = { onAction(SecurityOtpValidationAction.NavigateToHelpClick) }
        )

    }
}

/**
 * Renders the content with a fixed sample state and a no-op action lambda. Typing or tapping in
 * the preview changes nothing, because no new State is ever supplied.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        SecurityOtpScreenContent(
            uiState = SecurityOtpScreenViewModel.State(
                topMessage = "To validate your change of e-mail, please enter the "
                        .asUiText(),
                timerMessage = "If you have not received the code, request again in "
                        .asUiText(),
                time = 9000000,
                timerHasFinished = false,
                emailToShow = "user@mail.example".asUiText(),
                otpInputComponentModel = OtpInputComponentModel(otpInputModel = OtpInputModel(value = "1234"))
            )
        ) {}

    }
}
