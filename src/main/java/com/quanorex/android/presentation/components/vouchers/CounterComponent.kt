/*
 * Draws the voucher OTP entry block from one UiState: a counter box, a status line, the OTP input
 * and a fixed-height slot for an invalid-code message. The caller owns the state. Typed digits go
 * back through updateOtp and error clearing through cleanError, so nothing here keeps state of its
 * own. The status line chooses between the countdown and the expiry messages, while the input gets
 * the raw error message.
 */
package com.quanorex.android.presentation.components.vouchers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponent
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponentModel
import com.quanorex.android.common.core_ui.components.otp.OtpInputModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.voucher.otp.UiState

/**
 * Stateless, so each recomposition redraws everything from the passed state, and the caller must
 * send in a new UiState for any change to show.
 */
@Composable
fun CounterComponent(
    modifier: Modifier,
    state: UiState,
    cleanError: () -> Unit,
    updateOtp: (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows state.counter inside CounterBoxComponent, padded by spacingRegular.
        CounterBoxComponent(
            modifier = Modifier.padding(spacingRegular),
            counter = state.counter
        )
        // With availableMinText "1:20" and no error, this shows the countdown string with
        // "{{otpDuration}}" replaced by "1:20".
        Text(
            text = getOtpText(state.availableMinText, state.error),
            modifier = Modifier
                .padding(horizontal = dimenSmall)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmall
        )
        // The input is enabled from state.inputsEnabled. When the current error has a non-null
        // message, it is wrapped as a dynamic string and passed as otpMessage, so the same error
        // can drive both the input and the lines around it.
        OtpInputComponent(
            modifier = Modifier,
            otpModel = OtpInputComponentModel(
                otpInputModel = OtpInputModel(
                    value = state.otpValue,
                    enable = state.inputsEnabled
                ),
                otpMessage = state.error?.message?.let { UiText.DynamicString(it) },
                loading = state.validateLoading,
            ),
            cleanError = cleanError,
            updateOtp = updateOtp,
        )
        // The Box keeps dimenRegular height whether or not the message is shown, so the layout
        // below doesn't jump when the invalid-code error appears or clears.
        Box(modifier = Modifier.height(dimenRegular)) {
            // Only InvalidCode adds this red line. Expired errors are reported through the status
            // text instead.
            if (state.error != null && state.error is IberiaCommonError.VoucherOtpError.InvalidCode) {
                Text(
                    text = stringResource(R.string.label_voucher_OTP_code_error),
                    modifier = Modifier
                        .padding(horizontal = dimenSmall)
                        .fillMaxWidth(),
                    color = ibColorPrimaryRed500,
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )
            }
        }
    }
}

// Expired code/time errors replace the countdown text; otherwise the remaining time is shown.
@Composable
private fun getOtpText(availableMinText: String, error: IberiaError?): String =
    if (error != null) {
        // Errors other than the two expiry types fall back to the countdown, so an InvalidCode
        // error still shows the remaining time above the input.
        when (error) {
            is IberiaCommonError.VoucherOtpError.ExpiredCode ->
                stringResource(R.string.label_voucher_OTP_code_expired)
            is IberiaCommonError.VoucherOtpError.ExpiredTime ->
                stringResource(R.string.label_voucher_OTP_time_expired)
            else ->
                stringResource(R.string.label_voucher_OTP_countdown).replace("{{otpDuration}}", availableMinText)
        }
    } else {
        stringResource(R.string.label_voucher_OTP_countdown).replace("{{otpDuration}}", availableMinText)
    }

/**
 * This preview, under FontScalePreviews, shows both the countdown text with "1:20" and the red
 * invalid-code line, since InvalidCode takes the countdown branch of getOtpText.
 */
@FontScalePreviews
@Composable
private fun CounterComponentPreview() {
    IberiaTheme {
        // Fields not named here keep their UiState defaults.
        val state = UiState(
            availableMinText = "1:20",
            error = IberiaCommonError.VoucherOtpError.InvalidCode
        )
        Column(Modifier.fillMaxWidth()) {
            CounterComponent(
                state = state,
                modifier = Modifier,
                cleanError = {},
                updateOtp = {}
            )
        }
    }
}
