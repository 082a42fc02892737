package com.quanorex.android.common.core_ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.components.loading.CirclesIndicatorComponent
import com.quanorex.android.common.core_ui.theme.formErrorStyle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * A reusable OTP input field component that handles input and displays errors with a loading indicator.
 *
 * @param modifier The [Modifier] to be applied to this composable.
 * @param otpModel The [OtpInputComponentModel] representing the state of this component.
 * @param cleanError A callback to be invoked to clear the error message.
 * @param updateOtp A callback to be invoked with the new OTP input string.
 */
@Composable
fun OtpInputComponent(modifier: Modifier = Modifier, otpModel: OtpInputComponentModel, cleanError: () -> Unit, updateOtp: (String) -> Unit) {
    // spacedBy puts SpacingMedium between children and centres the group vertically, so the
    // message line, when present, adds its own gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacingMedium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole input model goes down so the field can read length, enabled state, error and
        // expiry together.
        OtpInputText(
            modifier = Modifier,
            otpInputModel = otpModel.otpInputModel,
            cleanError = cleanError,
            updateOtp = updateOtp
        )
        //Validation Error UI
        otpModel.otpMessage?.let { otpError ->
            Text(
                text = otpError.asAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular),
                textAlign = TextAlign.Center,
                style = formErrorStyle
            )
        }
        // Loading UI
        CirclesIndicatorComponent(
            modifier = Modifier.padding(top = spacingMedium),
            visible = otpModel.loading
        )
    }
}

@FontScalePreviews
@Composable
private fun OtpInputComponentPrev() {
    IberiaTheme {
        // Defaults give a six-digit empty field, no message and loading false.
        OtpInputComponent(
            otpModel = OtpInputComponentModel(OtpInputModel()),
            cleanError = {},
            updateOtp = {},
        )
    }
}
