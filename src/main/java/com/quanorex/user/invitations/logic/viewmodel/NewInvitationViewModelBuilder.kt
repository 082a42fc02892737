/*
 * Turns the new-invitation presenter state and a validation result into a view model with first
 * name, family name and email text fields. build copies the state's dirty flag into a field before
 * it makes the three fields, and getTextFieldViewModel reads that flag, so all fields from one
 * build share the same dirty value.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.invitations.logic.presenterStates.NewInvitationPresenterState
import com.quanorex.user.invitations.ui.NewInvitationViewController.Id
import javax.inject.Inject

class NewInvitationViewModelBuilder @Inject constructor() {

    private var mIsDirty = false

    fun build(
        presenterState: NewInvitationPresenterState,
        validation: ValidationResult<Id> = ValidationResult(emptySet(), emptySet()),
    ): NewInvitationViewModel {
        mIsDirty = presenterState.isDirty

        return NewInvitationViewModel(
            getTextFieldViewModel(Id.FIRST_NAME, presenterState.firstName, validation),
            getTextFieldViewModel(Id.FAMILY_NAME, presenterState.familyName, validation),
            getTextFieldViewModel(Id.EMAIL, presenterState.email, validation),
        )
    }

    /**
     * Keys each field by its enum constant's name, such as FIRST_NAME, and takes the field's
     * validity from the validation result for that id.
     */
    private fun getTextFieldViewModel(
        id: Id,
        value: String,
        validation: ValidationResult<Id>,
    ): TextFieldViewModel = TextFieldViewModelBuilder(id.name)
        .setValue(value)
        .setValid(validation.isValid(id))
        .setDirty(mIsDirty)
        .setEnabled(true)
        .setEraseIcon(true)
        .build()
}
