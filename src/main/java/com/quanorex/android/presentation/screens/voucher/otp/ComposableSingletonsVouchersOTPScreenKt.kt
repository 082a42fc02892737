package com.quanorex.android.presentation.screens.voucher.otp

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda, created once on first use; UiState fields not passed here keep their
 * defaults.
 */
object ComposableSingletonsVouchersOTPScreenKt {
    // Preview content: the OTP screen with fixed sample values and no-op callbacks
    internal val lambda1582058879: @Composable () -> Unit = {
        VouchersOTPContent(
            UiState(
                validateLoading = false,
                availableMinText = "10",
                counter = "09:45",
                error = null,
            ),
            { },
            { },
            { },
            { },
            { },
        )
    }
}
