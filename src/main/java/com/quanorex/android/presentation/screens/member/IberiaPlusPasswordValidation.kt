/*
 * Sends a password error flag to onValidate. The flag is tagged with password.hintField from the
 * captured uiState, and a null flag passes through as is.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusPasswordValidation(
    private val onValidate: (TextFieldType, Boolean?) -> Unit,
    private val uiState: IberiaPlusState
) : (Boolean?) -> Unit {

    override fun invoke(hasError: Boolean?) {
        onValidate(uiState.password.hintField, hasError)
    }
}
