/*
 * A preview-style composable that draws AddVoucherDiscountContent with default state, an empty
 * string and no-op callbacks.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher

import androidx.compose.runtime.Composable

internal val lambda653961477: @Composable () -> Unit = {
    AddVoucherDiscountContent(
        AddDiscountUiState(false, null),
        {},
        {},
        "",
        {},
        {}
    )
}
