/*
 * Checks the three alternative-contact fields each time it is called and returns which field ids
 * passed and which failed. ContactInfoPresenter calls it on every view update to mark field
 * errors, and on submit to decide whether the update request is sent.
 */
package com.quanorex.user.contactData.logic

import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.contactData.ui.ContactInfoViewController
import javax.inject.Inject

class ContactInfoValidator @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils
) {

    /**
     * Every id lands in exactly one set. The email must pass the email check, the prefix must be
     * chosen and the number must have 7 to 16 digits only.
     */
    fun validate(presenterState: ContactInfoPresenterState): ValidationResult<ContactInfoViewController.Id> {
        val validIds = HashSet<ContactInfoViewController.Id>()
        val invalidIds = HashSet<ContactInfoViewController.Id>()

        if (identityFormValidatorUtils.validateEmail(presenterState.email)) {
            validIds.add(ContactInfoViewController.Id.EMAIL)
        } else {
            invalidIds.add(ContactInfoViewController.Id.EMAIL)
        }

        // A prefix made only of spaces counts as not chosen.
        if (presenterState.phonePrefix.isNotBlank()) {
            validIds.add(ContactInfoViewController.Id.PHONE_PREFIX)
        } else {
            invalidIds.add(ContactInfoViewController.Id.PHONE_PREFIX)
        }

        val phoneNumber = presenterState.phoneNumber
        // For example, "6001234" has seven digits and passes, "600 1234" fails on the space, and
        // an empty number fails the length check.
        if (phoneNumber.length in 7..16 && phoneNumber.all { it.isDigit() }) {
            validIds.add(ContactInfoViewController.Id.PHONE)
        } else {
            invalidIds.add(ContactInfoViewController.Id.PHONE)
        }

        return ValidationResult(validIds, invalidIds)
    }
}
