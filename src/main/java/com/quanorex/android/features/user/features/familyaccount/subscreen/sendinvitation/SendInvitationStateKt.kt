/*
 * Creates a `SendInvitationState` that survives recomposition. By default each holder is its own
 * remembered null state, and the keyboard controller comes from the composition local. A caller
 * can pass in existing holders to share or hoist the state.
 */
@file:JvmName("SendInvitationStateKt")

package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

@Composable
fun rememberSendInvitationState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    genericOtpScreenModel: MutableState<GenericOtpScreenModel?> = remember {
        mutableStateOf(null)
    },
    otpErrorType: MutableState<OtpErrorType?> = remember { mutableStateOf(null) }
) = remember {
    SendInvitationState(
        alertState = alertState,
        keyboardController =  keyboardController,
        genericOtpScreenModel = genericOtpScreenModel,
        otpErrorType = otpErrorType
    )
}
