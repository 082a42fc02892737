/*
 * Sends an invitation code error flag to onValidate. The flag is tagged with
 * invitationCode.hintField, read from the captured uiState on each call, and a null flag passes
 * through.
 */
package com.quanorex.android.presentation.screens.member

private class IberiaPlusInvitationCodeValidation(
    private val onValidate: (TextFieldType, Boolean?) -> Unit,
    private val uiState: IberiaPlusState
) : (Boolean?) -> Unit {

    override fun invoke(hasError: Boolean?) {
        onValidate(uiState.invitationCode.hintField, hasError)
    }
}
