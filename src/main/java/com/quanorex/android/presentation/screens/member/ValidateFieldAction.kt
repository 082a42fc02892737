/*
 * Passes a text field type and its nullable validity flag to the view model's validate without
 * changing either.
 */
package com.quanorex.android.presentation.screens.member

internal class ValidateFieldAction(
    private val viewModel: IberiaPlusRegisterViewModel,
) : (TextFieldType, Boolean?) -> Unit {
    override fun invoke(textField: TextFieldType, valid: Boolean?) = viewModel.validate(
        textField,
        valid
    )
}
