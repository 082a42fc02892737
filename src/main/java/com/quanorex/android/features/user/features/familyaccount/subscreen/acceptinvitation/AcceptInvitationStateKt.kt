/*
 * Builds an AcceptInvitationState that survives recomposition. Each holder defaults to its own
 * remembered MutableState that starts at null. The outer remember has no keys, so the instance
 * from the first composition is kept even if different MutableState arguments are passed on later
 * recompositions.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

@Composable
fun rememberAcceptInvitationState(
    alertState: MutableState<UiAlertModel?> = remember {
        // Each default starts as null, meaning no alert, no OTP screen and no OTP error are shown
        // at first.
        mutableStateOf(null)
    },
    genericOtpScreenModel: MutableState<GenericOtpScreenModel?> = remember {
        mutableStateOf(null)
    },
    otpErrorType: MutableState<OtpErrorType?> = remember {
        mutableStateOf(null)
    },
) =
    remember {
        AcceptInvitationState(alertState, genericOtpScreenModel, otpErrorType)
    }
