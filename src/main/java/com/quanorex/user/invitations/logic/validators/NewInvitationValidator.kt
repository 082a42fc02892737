/*
 * Checks the three new-invitation inputs held in the presenter state and puts each field id into
 * either a valid set or an invalid set, which are returned together as a ValidationResult. No
 * checks run until the state is dirty, so an untouched form yields two empty sets.
 */
package com.quanorex.user.invitations.logic.validators

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.invitations.logic.presenterStates.NewInvitationPresenterState
import com.quanorex.user.invitations.ui.NewInvitationViewController
import javax.inject.Inject

/**
 * Minimum character count for every input: a one-character name fails and a two-character name
 * passes.
 */
const val INPUT_TEXT_MIN_LENGTH = 2

class NewInvitationValidator @Inject internal constructor() {

    fun validate(mPresenterState: NewInvitationPresenterState): ValidationResult<NewInvitationViewController.Id> {
        val valid = HashSet<NewInvitationViewController.Id>()
        val invalid = HashSet<NewInvitationViewController.Id>()

        // When the state is not dirty, neither set receives any id. When it is dirty, each of the
        // three ids lands in exactly one set.
        if (mPresenterState.isDirty) {
            if (mPresenterState.firstName.length < INPUT_TEXT_MIN_LENGTH) {
                invalid.add(NewInvitationViewController.Id.FIRST_NAME)
            } else {
                valid.add(NewInvitationViewController.Id.FIRST_NAME)
            }
            if (mPresenterState.familyName.length < INPUT_TEXT_MIN_LENGTH) {
                invalid.add(NewInvitationViewController.Id.FAMILY_NAME)
            } else {
                valid.add(NewInvitationViewController.Id.FAMILY_NAME)
            }
            // The `||` short-circuits: a one-character email is rejected on length alone, and
            // StringUtils.isEmail is only consulted for inputs of two or more characters.
            if (mPresenterState.email.length < INPUT_TEXT_MIN_LENGTH || !StringUtils.isEmail(mPresenterState.email)) {
                invalid.add(NewInvitationViewController.Id.EMAIL)
            } else {
                valid.add(NewInvitationViewController.Id.EMAIL)
            }
        }

        return ValidationResult(valid, invalid)
    }

}
