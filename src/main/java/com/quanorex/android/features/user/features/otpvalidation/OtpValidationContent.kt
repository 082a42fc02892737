/*
 * Draws the OTP validation screen only from the given OtpValidationViewModel.State and sends every
 * user interaction back through onAction as an OtpValidationAction. It has no state of its own
 * apart from scroll position, so what it shows changes only when the caller passes a new uiState.
 * From top to bottom it shows a message, an optional email, the countdown timer with its message,
 * the code input, a help card and the resend button.
 */
package com.quanorex.android.features.user.features.otpvalidation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.utils.TimerUtils
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponent
import com.quanorex.android.common.core_ui.components.otp.TimerBox
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun OtpValidationContent(
    modifier: Modifier = Modifier,
    uiState: OtpValidationViewModel.State,
    onAction: (OtpValidationAction) -> Unit,
) {
    // The outer column stacks the children in the order written. verticalScroll keeps the lower
    // elements, such as the resend button, reachable when the content is taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(spacingRegular)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = uiState.topMessage.asAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmall,
        )

        // The email line is composed only when emailToShow is non-null. When it is null, no text
        // node is created at all, rather than a blank line.
        uiState.emailToShow?.let {
            Text(
                text = it.asAnnotatedString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySemibold,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The arguments are positional: modifier, the formatted countdown text, then the
            // finished flag. uiState.time is turned into a display string by TimerUtils before it
            // is wrapped as UiText.
            TimerBox(
                Modifier.align(Alignment.CenterHorizontally),
                TimerUtils.getTimerStringFromLong(uiState.time).asUiText(),
                uiState.timerHasFinished,
            )
            Text(
                text = uiState.timerMessage.asAnnotatedString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )
            // Each typed value is sent up as UpdateOtpValue and each error clearing as
            // CleanOtpError. What is displayed, including any error, comes from
            // uiState.otpInputComponentModel.
            OtpInputComponent(
                modifier = Modifier,
                otpModel = uiState.otpInputComponentModel,
                cleanError = { onAction(OtpValidationAction.CleanOtpError) },
                updateOtp = { onAction(OtpValidationAction.UpdateOtpValue(it)) }
            )
        }

        // The help card's text is fixed string resources. Tapping it only emits
        // NavigateToHelpClick, and whoever handles onAction decides where to navigate.
        CardWithLink(
            modifier = Modifier.padding(vertical = spacingRegular),
            icon = com.quanorex.android.common.common.R.drawable.ic_question,
            title = UiText.StringResource(com.quanorex.android.common.common.R.string.label_email_OTP_help_header),
            description = UiText.StringResource(com.quanorex.android.common.common.R.string.label_email_OTP_help_body),
            link = UiText.StringResource(com.quanorex.android.common.common.R.string.label_email_OTP_help_link),
            onClickCard = { onAction(OtpValidationAction.NavigateToHelpClick) },
        )
        // The trailing lambda is the click handler. Whether the button can be pressed is decided
        // only by uiState.enableResendButton.
        CardImageButton(
            modifier = Modifier,
            iconId = com.quanorex.android.common.common.R.drawable.ic_reload,
            text = UiText.StringResource(com.quanorex.android.common.common.R.string.button_email_OTP_resend_code),
            enabled = uiState.enableResendButton,
        ) { onAction(OtpValidationAction.ResendCodeClick) }
    }
}

@Composable
@FontScalePreviews
private fun Preview() {
    IberiaTheme {
    }
}
