/*
 * Wraps a navigation callback as a no-argument function that forwards each call.
 */
package com.quanorex.android.presentation.screens.voucher.otp

internal class NavigateAction(
    private val onNavigate: () -> Unit
) : () -> Unit {
    override fun invoke() = onNavigate.invoke()
}
