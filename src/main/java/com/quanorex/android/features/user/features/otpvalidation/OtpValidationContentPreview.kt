/*
 * Renders OtpValidationContent for previews with a fixed state: a body message, a sample email, a
 * time of 600 and a countdown message whose {{otpDuration}} placeholder is replaced by "10".
 */
package com.quanorex.android.features.user.features.otpvalidation

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.IberiaPreviews
import com.quanorex.android.common.core_ui.utils.UiText

@IberiaPreviews
@Composable
fun OtpValidationContentPreview() {
    val state = OtpValidationViewModel.State(
        topMessage = UiText.StringResource(R.string.label_email_OTP_body),
        emailToShow = UiText.DynamicString("Email@email.com"),
        time = 600,
        timerMessage = UiText.StringReplaceResource(
            resId = R.string.label_voucher_OTP_countdown,
            patternReplace = listOf(UiText.StringReplaceResource.ItemToReplace("{{otpDuration}}", "10"))
        ),
    )

    // The empty onAction lambda means any interaction in the preview is ignored.
    OtpValidationContent(
        uiState = state,
        onAction = {}
    )
}
