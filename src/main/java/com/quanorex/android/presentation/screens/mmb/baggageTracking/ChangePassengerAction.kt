/*
 * Adapts the view model to an (Int) -> Unit callback, passing each index on to changePassenger.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

internal class ChangePassengerAction constructor(
    private val viewModel: BaggageTrackingViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.changePassenger(index)
    }
}
