/*
 * Validates contact form state for two cases: the disruption contact and the emergency contact.
 * Each public check asks a private helper for the set of invalid form fields and reports valid
 * only when that set is empty. The disruption case checks the email and phone formats. The
 * emergency case only requires a non-empty name and phone.
 */
package com.quanorex.checkin.validators

import com.quanorex.checkin.presenters.ContactInfoPresenterState
import com.quanorex.checkin.ui.views.ContactInfoFormView
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.StringUtils
import javax.inject.Inject

class ContactInfoValidator @Inject constructor (private val identityFormValidatorUtils: IdentityFormValidatorUtils) {
    /**
     * Returns false when the disruption email fails the email rule, the contact phone fails the
     * phone rule, or both fail.
     */
    fun validateDisruptionContact(presenterState: ContactInfoPresenterState): Boolean{
        return getInvalidDisruptionContactFields(presenterState).isEmpty()
    }

    private fun getInvalidDisruptionContactFields(presenterState: ContactInfoPresenterState): Set<ContactInfoFormView.Fields>{
        val invalidFields = HashSet<ContactInfoFormView.Fields>()
        val email = presenterState.disruptionEmail
        if(!identityFormValidatorUtils.validateEmail(email)){
            invalidFields.add(ContactInfoFormView.Fields.DISRUPTION_EMAIL)
        }

        // The disruption check reuses the contact phone number rather than a disruption-specific
        // one.
        if(!StringUtils.isValidPhone(presenterState.contactPhoneNumber)){
            invalidFields.add(ContactInfoFormView.Fields.CONTACT_PHONE)
        }

        return invalidFields
    }

    fun validateEmergencyContact(presenterState: ContactInfoPresenterState): Boolean{
        return getInvalidEmergencyContact(presenterState).isEmpty()
    }
    private fun getInvalidEmergencyContact(presenterState: ContactInfoPresenterState): Set<ContactInfoFormView.Fields>{
        val invalidFields = HashSet<ContactInfoFormView.Fields>()

        // These are presence checks only, so a one-character name or phone passes because no
        // format rule applies.
        val hasContactName = presenterState.contactName.length > 0
        val hasContactPhone = presenterState.contactPhoneNumber.length > 0

        // The set holds each field at most once. In this class, only its emptiness is used.
        if(!hasContactName){invalidFields.add(ContactInfoFormView.Fields.CONTACT_NAME)}
        if (!hasContactPhone){invalidFields.add(ContactInfoFormView.Fields.CONTACT_PHONE)}

        return invalidFields
    }
}
