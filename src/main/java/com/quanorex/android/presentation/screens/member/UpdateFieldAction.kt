/*
 * A callback that forwards each edited Field to the view model's update method.
 */
package com.quanorex.android.presentation.screens.member

internal class UpdateFieldAction(
    private val viewModel: IberiaPlusRegisterViewModel,
) : (Field) -> Unit {
    override fun invoke(field: Field) = viewModel.update(field)
}
