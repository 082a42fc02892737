/*
 * Sorts the change-password form's field ids into valid and invalid sets and returns them as a
 * ValidationResult. The current PIN is checked only when the password is not temporary, isIBZero
 * is false and stored user credentials are present. The new PIN is always checked through
 * isValidPassword.
 */
package com.quanorex.user.changepass.logic

import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.changepass.ui.ChangePassViewController
import javax.inject.Inject

class ChangePassValidator @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val userStorageService: UserStorageService
) {

    fun validate(presenterState: ChangePassPresenterState): ValidationResult<ChangePassViewController.Id> {
        val valids = HashSet<ChangePassViewController.Id>()
        val invalids = HashSet<ChangePassViewController.Id>()

        if (!presenterState.isTempPassword && !userStorageService.isIBZero() &&
            userStorageService.areUserCredentialsPresent()) {
            val validLength = 8..20
            // The range is inclusive, so a 7-character PIN is invalid and a 20-character one is
            // valid. A null currentPin gives a null length, which is not in the range, so it is
            // marked invalid.
            if (presenterState.currentPin?.length in validLength) {
                valids.add(ChangePassViewController.Id.CURRENT_PIN)
            } else {
                invalids.add(ChangePassViewController.Id.CURRENT_PIN)
            }

        }

        if (identityFormValidatorUtils.isValidPassword(presenterState.newPin)) {
            valids.add(ChangePassViewController.Id.NEW_PIN)
        } else {
            invalids.add(ChangePassViewController.Id.NEW_PIN)
        }

        return ValidationResult(valids, invalids)
    }
}
