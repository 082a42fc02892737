package com.quanorex.android.presentation.screens.securityotp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.TimerUtils
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
@PreviewLightDark
private fun SecurityOtpScreenContentPreview() {
    // The state is built inline so the preview renders without a view model; onAction is
    // remembered so recomposition keeps the same lambda instance.
    SecurityOtpScreenContent(
        state = SecurityOtpScreenViewModel.State(
            otpMessage = UiText.StringResource(R.string.label_lotus_OTP_body),
            maskedEmail = UiText.DynamicString("email@email.com"),
            timerValue = 60_000L.times(5),
            isEmailSms = false,
            emailCountDown = UiText.StringReplaceResource(
                resId = R.string.label_email_OTP_countdown,
                replaceItems = listOf(
                    UiText.StringReplaceResource.ItemToReplace(
                        "{{otpDuration}}",
                        TimerUtils.getTimerStringFromLong(60_000L)
                    )
                )
            ),
        ),
        onAction = remember { {} },
    )
}
