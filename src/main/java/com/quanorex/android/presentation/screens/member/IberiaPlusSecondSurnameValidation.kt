/*
 * Sends a second surname error flag to onValidate. The flag is tagged with secondSurname.hintField
 * from the captured uiState, and a null flag passes through unchanged.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusSecondSurnameValidation(
    private val onValidate: (TextFieldType, Boolean?) -> Unit,
    private val uiState: IberiaPlusState
) : (Boolean?) -> Unit {

    override fun invoke(hasError: Boolean?) {
        onValidate(uiState.secondSurname.hintField, hasError)
    }
}
