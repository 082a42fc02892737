/*
 * Builds an UpsertCardState and remembers it in a composable. By default each piece of state comes
 * from remember, so its value survives recomposition, and callers can pass their own MutableState
 * objects instead. The JvmName annotation fixes the Java class name that holds this top-level
 * function.
 */
@file:JvmName("UpsertCardStateKt")

package com.quanorex.android.features.user.features.paymentcards.subscreen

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

/**
 * The snackbar state starts as an empty CustomSnackBarModel, the same value hideSnackBar writes.
 * The alert, OTP model and OTP error states start as null, and the keyboard controller comes from
 * the composition local.
 */
@Composable
internal fun rememberUpsertCardState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    genericOtpScreenModel: MutableState<GenericOtpScreenModel?> = remember { mutableStateOf<GenericOtpScreenModel?>(null) },
    otpErrorType: MutableState<OtpErrorType?> = remember { mutableStateOf<OtpErrorType?>(null) }
) = remember {
    // The outer remember has no keys, so the state object is built once on first composition.
    // Arguments passed on later recompositions, such as a different keyboard controller, are not
    // picked up.
    UpsertCardState(
        alertState = alertState,
        keyboardController = keyboardController,
        snackBar = snackBar,
        genericOtpScreenModel = genericOtpScreenModel,
        otpErrorType = otpErrorType
    )
}
