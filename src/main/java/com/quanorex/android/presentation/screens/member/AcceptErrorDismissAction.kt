/*
 * A dismiss callback that, on each call, sends the view model the AcceptError UI event.
 */
package com.quanorex.android.presentation.screens.member

internal class AcceptErrorDismissAction(
    private val viewModel: IberiaPlusRegisterViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.setUiEvent(IberiaPlusRegisterViewModel.IberiaPlusUiEvent.AcceptError)
}
