/*
 * Shows the screen content in light and dark previews with a fixed state: a body message from
 * resources, a sample email, and a countdown message whose {{otpDuration}} placeholder is filled
 * with TimerUtils text for 60,000.
 */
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
    SecurityOtpScreenContent(
        uiState = SecurityOtpScreenViewModel.State(
            topMessage = UiText.StringResource(R.string.label_lotus_OTP_body),
            emailToShow = UiText.DynamicString("email@email.com"),
            time = 60_000L.times(5),
            timerMessage = UiText.StringReplaceResource(
                resId = R.string.label_email_OTP_countdown,
                patternReplace = listOf(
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
