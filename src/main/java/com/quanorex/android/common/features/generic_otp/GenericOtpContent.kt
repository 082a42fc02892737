/*
 * Draws an OTP verification screen from a GenericOtpViewModel.State value and reports every user
 * interaction back as a GenericOtpAction through a single onAction callback. Data only flows one
 * way: state comes in and actions go out. The composable holds no state of its own apart from its
 * scroll position. The private preview at the bottom renders it inside IberiaTheme with sample
 * state.
 */
package com.quanorex.android.common.features.generic_otp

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

import com.example.common.features.generic_otp.GenericOtpAction
import com.quanorex.android.common.common.R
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

/**
 * Stateless screen body. Because of with(uiState), names such as topMessage, time,
 * timerHasFinished and enableResendButton are read from uiState, and the expression body makes the
 * function return whatever the with block returns. The email line is left out entirely when
 * emailToShow is null. The time value only reaches the screen after
 * TimerUtils.getTimerStringFromLong formats it. The OTP component's two callbacks are mapped to
 * CleanOtpError and UpdateOtpValue, which wraps the entered value. The help card sends
 * OpenHelpClick. The resend button sends ResendCodeClick and is enabled only while
 * enableResendButton is true.
 */
@Composable
fun GenericOtpContent(
    modifier: Modifier = Modifier,
    uiState: GenericOtpViewModel.State,
    onAction: (GenericOtpAction) -> Unit,
) = with(uiState){
    // Modifiers apply from outer to inner, so the padding sits outside the scrolling area and
    // stays fixed while the content inside it scrolls. This keeps long content reachable.
    // SpaceBetween spreads any leftover vertical space between the direct children: the top
    // message, the optional email, the OTP section, the help card and the resend button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(spacingRegular)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        // Top Message
        Text(
            text = topMessage.asAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmall,
        )

        // Email to Show if exist
        emailToShow?.let { email ->
            Text(
                text = email.asAnnotatedString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySemibold,
            )
        }

        // Otp Input Section
        Column(
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Timer
            TimerBox(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                time = TimerUtils.getTimerStringFromLong(time).asUiText(),
                timerHasFinished = timerHasFinished,
            )
            // Countdown Message
            Text(
                text = timerMessage.asAnnotatedString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )
            // OTP Component
            OtpInputComponent(
                otpModel = otpInputComponentModel,
                cleanError = { onAction(GenericOtpAction.CleanOtpError) },
                updateOtp = { onAction(GenericOtpAction.UpdateOtpValue(it)) },

                modifier = Modifier
            )
        }

        // CardWithLink
        CardWithLink(
            modifier = Modifier.padding(vertical = spacingRegular),
            icon = R.drawable.ic_question,
            title = UiText.StringResource(R.string.label_email_OTP_help_header),
            description = UiText.StringResource(R.string.label_email_OTP_help_body),
            link = UiText.StringResource(R.string.label_email_OTP_help_link),
            onClickCard = { onAction(GenericOtpAction.OpenHelpClick) }
        )

        // Resend Button
        CardImageButton(
            modifier = Modifier,
            iconId = R.drawable.ic_reload,
            text = UiText.StringResource(R.string.button_email_OTP_resend_code),
            enabled = enableResendButton,
            onClick = { onAction(GenericOtpAction.ResendCodeClick) }
        )
    }
}

/**
 * Sample state for design-time rendering. Fields that are not passed, such as the OTP input model
 * and the resend flag, take the State class's defaults, so the preview shows their default look.
 * The countdown message replaces the "{{otpDuration}}" pattern with "10", and time 600 is shown
 * through the same formatter the screen uses.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        // onAction does nothing here, so taps in the preview only exercise the layout and never
        // reach a view model.
        GenericOtpContent(
            onAction = {},
            uiState = GenericOtpViewModel.State(
                time = 600,
                timerHasFinished = false,
                topMessage = UiText.StringResource(R.string.label_email_OTP_body),
                timerMessage = UiText.StringReplaceResource(
                    R.string.label_voucher_OTP_countdown,
                    listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            pattern = "{{otpDuration}}",
                            value = "10"
                        )
                    )
                ),
                emailToShow = UiText.DynamicString("Email@email.com"),
            )
        )
    }
}
