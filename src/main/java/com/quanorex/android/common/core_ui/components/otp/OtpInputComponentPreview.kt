/*
 * Renders three OtpInputComponent states stacked in one full-screen column for the Android Studio
 * preview pane: the default model, a six-digit value, and the same value flagged as an error with
 * a message. Each instance gets two empty lambdas, so its callbacks do nothing in the preview.
 */
package com.quanorex.android.common.core_ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The preview draws inside a Pixel device frame with system UI and a background, so spacing is
 * judged against a real screen.
 */
@Preview(
    device = Devices.PIXEL,
    showBackground = true,
    showSystemUi = true,
)
@Composable
fun OtpInputComponentPreview() {
    // SpaceAround spreads the three states evenly down the screen, and spacingRegular padding
    // keeps them off the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Default state: an OtpInputComponentModel built with no arguments.
        OtpInputComponent(Modifier, OtpInputComponentModel(), {}, {})

        // Trailing lambdas follow named arguments positionally, which Kotlin accepts only while
        // modifier and otpModel keep their declared positions.
        OtpInputComponent(
            modifier = Modifier,
            otpModel = OtpInputComponentModel(
                OtpInputModel(value = "123456"),
            ),
            {},
            {},
        )

        // Error state: hasError on the inner model, paired with an otpMessage resource.
        OtpInputComponent(
            modifier = Modifier,
            otpModel = OtpInputComponentModel(
                OtpInputModel(
                    value = "123456",
                    hasError = true,
                ),
                otpMessage = UiText.StringReplaceResource(R.string.label_voucher_OTP_code_error),
            ),
            {},
            {},
        )
    }
}
