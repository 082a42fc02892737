/*
 * Sends an email error flag to onValidate. The flag is tagged with the email hintField of the
 * uiState captured at construction, and a null flag passes through as is.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusEmailValidation(
    private val onValidate: (TextFieldType, Boolean?) -> Unit,
    private val uiState: IberiaPlusState
) : (Boolean?) -> Unit {

    override fun invoke(hasError: Boolean?) {
        onValidate(uiState.email.hintField, hasError)
    }
}
