/*
 * Shows a numeric one-time code as a row of fixed boxes drawn over one text field whose own text
 * and cursor are hidden. The caller owns all state. The field reads the code, its length, and the
 * error, expiry and enabled flags from OtpInputModel, and it reports every accepted edit through
 * updateOtp. Only press tracking is kept locally. Input is reduced to digits and capped at
 * otpLength. Pressing the field while it shows a failed code that has digits clears the code and
 * then calls cleanError.
 */
package com.quanorex.android.common.core_ui.components.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Because the composable holds no text state, the boxes only change when the caller passes back a
 * model that reflects the value sent through updateOtp.
 */
@Composable
fun OtpInputText(
    modifier: Modifier = Modifier,
    otpInputModel: OtpInputModel,
    cleanError: () -> Unit,
    updateOtp: (String) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The key is the model, so the flag is recomputed whenever a model that is not equal to the
    // previous one arrives. For example, hasError with value "1234" yields true, and hasError with
    // value "" yields false.
    val shouldContinue by remember(otpInputModel) {
        derivedStateOf { otpInputModel.hasErrorOrExpired() && otpInputModel.value.isNotEmpty() }
    }

    // The effect restarts each time either key changes. Once the caller returns the emptied model,
    // shouldContinue becomes false, so the reset runs once per press rather than repeating.
    LaunchedEffect(isPressed, shouldContinue) {
        if (isPressed && shouldContinue) {
            updateOtp("")
            cleanError()
        }
    }

    // The field's own text and cursor are transparent; the digits are drawn in the boxes instead.
    BasicTextField(
        value = otpInputModel.value,
        onValueChange = {
            val filtered = it.filter { character -> character.isDigit() }
            if (filtered.length <= otpInputModel.otpLength) {
                // With otpLength 6, pasting "12-34 56" filters to "123456", which is accepted and
                // hides the keyboard. Pasting "1234567" filters to seven digits and is dropped
                // whole, so the value stays as it was.
                updateOtp(filtered)
                if (filtered.length == otpInputModel.otpLength) keyboard?.hide()
            }
        },
        modifier = modifier,
        enabled = otpInputModel.enable,
        textStyle = LocalTextStyle.current.copy(color = Color.Transparent),
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
        keyboardActions = KeyboardActions(onAny = { keyboard?.hide() }),
        interactionSource = interactionSource,
        cursorBrush = SolidColor(Color.Transparent),
        decorationBox =
            {
                it()
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each box takes its digit from its position in the value. With value "12" and
                    // otpLength 4, the boxes show 1, 2, blank and blank.
                    repeat(otpInputModel.otpLength) { index ->
                        Box(
                            modifier =
                                Modifier.size(dimen3XLarge)
                                    .border(
                                        width = dimenMinimum,
                                        color = getOtpBorderColor(otpInputModel),
                                    )
                                    .background(color = getOtpBackgroundColor(otpInputModel)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The index check prevents reading past the end of the value while the
                            // code is still partial.
                            Text(
                                text =
                                    if (index < otpInputModel.value.length) {
                                        otpInputModel.value[index].toString()
                                    } else {
                                        ""
                                    },
                                textAlign = TextAlign.Center,
                                style =
                                    headlineMedium.copy(
                                        color = getOtpTextColor(otpInputModel),
                                    ),
                            )
                        }
                    }
                }
            },
    )
}

@Composable
private fun getOtpBorderColor(otpInputModel: OtpInputModel) =
    when {
        // The error state is checked first, so a code that is both wrong and expired gets the red
        // border.
        otpInputModel.hasError -> ibColorPrimaryRed500
        otpInputModel.isExpired -> ibColorGrey200
        else -> ibColorGrey200
    }

/**
 * Digits turn red only on error and stay dark grey for an expired code.
 */
@Composable
private fun getOtpTextColor(otpInputModel: OtpInputModel) =
    if (otpInputModel.hasError) ibColorPrimaryRed700 else ibColorGrey800

/**
 * The background follows the same enable flag that switches the field itself on and off, so greyed
 * boxes also refuse input.
 */
@Composable
private fun getOtpBackgroundColor(otpInputModel: OtpInputModel) =
    if (otpInputModel.enable) ibColorWhite else ibColorGrey200

@Composable
@FontScalePreviews
fun OtpPreview() {
    IberiaTheme {}
}
