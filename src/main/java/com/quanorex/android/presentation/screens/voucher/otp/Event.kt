/*
 * Sealed set of two singleton events: open help, or voucher applied successfully.
 */
package com.quanorex.android.presentation.screens.voucher.otp

sealed class Event {
    data object NavigateToHelp : Event()
    data object OnSuccessApplyVoucher: Event()
}
