/*
 * Forwards resend requests only while UiState's enableResendButton is true. Otherwise each call
 * does nothing.
 */
package com.quanorex.android.presentation.screens.voucher.otp

internal class ResendCodeAction(
    private val state: UiState,
    private val onResendCode: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (state.enableResendButton) onResendCode.invoke()
    }
}
