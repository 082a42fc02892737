/*
 * Click callback that forwards a continue press to the view model.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

private class ContinueClickAction(
    private val viewModel: BookingDestinationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onContinueClick()
    }
}
