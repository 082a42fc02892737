/*
 * Immutable snapshot of the voucher OTP screen: loading flags, entered code, countdown text, input
 * and resend toggles, email, an optional error and snackbar visibility.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import com.quanorex.android.domain.core.error.IberiaError

/**
 * Every field has a default, so the preview sets only four and leaves the rest unset.
 */
data class UiState(
    val validateLoading: Boolean = false,
    val resendLoading: Boolean = false,
    val availableMinText: String = "",
    val otpValue : String = "",
    val enableResendButton : Boolean = false,
    val counter : String = "",
    val inputsEnabled: Boolean = true,
    val resetCodeField : Boolean = false,
    val email: String = "",
    val error: IberiaError? = null,
    val showSnackbar: Boolean = false
)
