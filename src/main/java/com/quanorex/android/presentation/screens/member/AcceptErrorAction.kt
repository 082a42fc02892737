/*
 * A callback that sends the view model the AcceptError UI event on each call.
 */
package com.quanorex.android.presentation.screens.member

internal class AcceptErrorAction(
    private val viewModel: IberiaPlusRegisterViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.setUiEvent(IberiaPlusRegisterViewModel.IberiaPlusUiEvent.AcceptError)
}
