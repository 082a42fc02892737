/*
 * Maps the register-type choice to a UI event: true sends RegisterIberiaPlus and false sends
 * RegisterIberiaZero, so invoke(false) yields RegisterIberiaZero.
 */
package com.quanorex.android.presentation.screens.member

internal class RegisterTypeAction(
    private val viewModel: IberiaPlusRegisterViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isIberiaPlus: Boolean) = viewModel.setUiEvent(
        if (isIberiaPlus) IberiaPlusRegisterViewModel.IberiaPlusUiEvent.RegisterIberiaPlus
        else IberiaPlusRegisterViewModel.IberiaPlusUiEvent.RegisterIberiaZero
    )
}
