/*
 * Builds a PersonalDetailsState inside composition. It creates a remembered default holder for
 * each argument the caller omits and takes the keyboard controller from the current composition
 * local.
 */
@file:JvmName("PersonalDetailsStateKt")

package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

@Composable
fun rememberPersonalDetailsState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    genericOtpScreenModel: MutableState<GenericOtpScreenModel?> = remember {
        // The OTP screen model starts as null, so there is no OTP screen to show at first.
        mutableStateOf(
            null
        )
    },
    otpErrorType: MutableState<OtpErrorType?> = remember { mutableStateOf(null) }
) = remember {
    // The outer remember has no keys, so the state object is built once per call site. Later
    // changes to the arguments, including a new keyboard controller, are ignored until it leaves
    // composition.
    PersonalDetailsState(
        alertState,
        snackBar,
        keyboardController,
        genericOtpScreenModel,
        otpErrorType
    )
}
