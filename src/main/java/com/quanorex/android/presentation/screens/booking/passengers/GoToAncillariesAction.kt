/*
 * Exposes navigation to the ancillaries screen as a no-argument callback object.
 */
package com.quanorex.android.presentation.screens.booking.passengers

internal class GoToAncillariesAction(
    private val viewModel: PassengersViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.goToAncillariesScreen()
    }

}
