/*
 * Builds a ChangePasswordState inside composition. Each MutableState defaults to its own
 * remembered holder, and the keyboard controller defaults to the one from the current composition
 * local. Callers can pass their own holders to share state with other composables.
 */
@file:JvmName("ChangePasswordStateKt")

package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

@Composable
fun rememberChangePasswordState(
    alertState: MutableState<UiAlertModel?> = remember {
        mutableStateOf(null)
    },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    snackBar: MutableState<CustomSnackBarModel> = remember {
        // Starts from the same default model that hideSnackBar restores, so "hidden" looks the
        // same before and after a snack bar is shown.
        mutableStateOf(CustomSnackBarModel())
    },
    genericOtpScreenModel: MutableState<GenericOtpScreenModel?> = remember {
        mutableStateOf(null)
    },
    otpErrorType: MutableState<OtpErrorType?> = remember {
        mutableStateOf(null)
    },
) = remember {
    ChangePasswordState(
        alertState = alertState,
        keyboardController = keyboardController,
        snackBar = snackBar,
        genericOtpScreenModel = genericOtpScreenModel,
        otpErrorType = otpErrorType
    )
}
