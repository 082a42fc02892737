/*
 * Checks the insurance-holder form against the fields that the selected country requires for each
 * passenger type, and reports the result as two sets of field keys. validate clears both sets and
 * stops there unless the form is dirty. It then finds the CountryAllowed whose code equals
 * form.country, checks the policy holder, and checks adult, child and infant data through
 * checkPaxFields. validate and checkPaxFields share the two sets, so the sets hold only the
 * outcome of the latest validate call.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.core.services.ass.responses.ancillaries.CountryAllowed
import com.quanorex.core.utils.ValidationResult

class InsuranceHolderValidator(private val suitableForAncillariesState: SuitableForAncillariesState) {

    /**
     * These sets are replaced on every validate call. Read them after validate, or use the
     * returned result.
     */
    var validFields = hashSetOf<String>()
    var invalidFields = hashSetOf<String>()

    fun validate(presenterState: InsuranceHolderInfoPresenterState): ValidationResult<String> {
        validFields = hashSetOf()
        invalidFields = hashSetOf()
        // A form that is not dirty returns two empty sets, so nothing is flagged before the user
        // edits.
        if (presenterState.isDirty) {

        val adults = suitableForAncillariesState.passengersWithInfants.filter { it.isAdult }

        val children = suitableForAncillariesState.passengersWithInfants.filter { it.isChild }

        val infants = suitableForAncillariesState.passengersWithInfants.filter { (it.isInfant) }

        // Requires insuranceAncillary and its countriesAllowed to be non-null, because `!!` throws
        // otherwise. A null or unknown country yields no match.
        val countryAllowed = suitableForAncillariesState
                .insuranceAncillary
                ?.countriesAllowed!!
                .firstOrNull { it.country.code == presenterState.form.country }

        // With no matching country, no checks run and both sets stay empty.
        if (countryAllowed != null) {
            val adultsFields = countryAllowed.getRequiredFieldsForPassengerType(PassengerType.ADULT)
            val childFields = countryAllowed.getRequiredFieldsForPassengerType(PassengerType.CHILD)
            val infantFields = countryAllowed.getRequiredFieldsForPassengerType(PassengerType.INFANT)

            //Check policyHolder
            val policyHolder = adults.firstOrNull { it.id == presenterState.form.policyHolder }
            // The holder is accepted only if its id belongs to an adult. If the adult rules do not
            // ask for POLICY_HOLDER, the key counts as valid even when no holder is chosen.
            if (countryAllowed.getRequiredFieldsForPassengerType(PassengerType.ADULT).any { it.requiredField == "POLICY_HOLDER" }) {
                if (policyHolder == null) {
                    invalidFields.add("POLICY_HOLDER")
                } else {
                    validFields.add("POLICY_HOLDER")
                }
            } else {
                validFields.add("POLICY_HOLDER")
            }

            //check all for adults
            if (countryAllowed.isRequiredForAllPassengersOfType(PassengerType.ADULT)) {
                if (policyHolder != null) {
                    adults.forEach { adult ->
                        checkPaxFields(adult, adultsFields, presenterState)
                    }
                }
            } else {
                // When the fields are not required for all adults, only the holder's own fields
                // are checked.
                if (adultsFields.isNotEmpty() && policyHolder != null) {
                    checkPaxFields(policyHolder, adultsFields, presenterState)
                }
            }

            //check all for children
            if (countryAllowed.isRequiredForAllPassengersOfType(PassengerType.CHILD)) {
                if (policyHolder != null) {
                    children.forEach { child ->
                        checkPaxFields(child, childFields, presenterState)
                    }
                }
            } else {
                // When the fields are not required for all children, only the first child is
                // checked. For example, with two children only the first child's keys appear.
                if (children.isNotEmpty() && childFields.isNotEmpty() && policyHolder != null) {
                    checkPaxFields(children.first(), childFields, presenterState)
                }
            }

            //check all for infants
            if (countryAllowed.isRequiredForAllPassengersOfType(PassengerType.INFANT)) {
                if (policyHolder != null) {
                    infants.forEach { infant ->
                        checkPaxFields(infant, infantFields, presenterState)
                    }
                }
            } else {
                // Infants follow the same rule: only the first infant is checked unless the fields
                // are required for all infants.
                if (infants.isNotEmpty() && infantFields.isNotEmpty() && policyHolder != null) {
                    checkPaxFields(infants.first(), infantFields, presenterState)
                }
            }
        }
    }
        return ValidationResult(validFields,invalidFields)
    }


    /**
     * Adds three keys for the passenger, of the form KIND_<passengerId>. A kind is marked invalid
     * only when it is required and its value fails. A kind that is not required is still marked
     * valid.
     */
    private fun checkPaxFields(
            pax: CheckinPassenger,
            paxFields: List<CountryAllowed.PassengerRequiredField.RequiredField>,
            presenterState: InsuranceHolderInfoPresenterState
    ) {
        val docId = paxFields.firstOrNull { it.requiredField == "DOCUMENT_ID" }
        val birthDate = paxFields.firstOrNull { it.requiredField == "BIRTH_DATE" }
        val name = paxFields.firstOrNull { it.requiredField == "RESPONSABLE_NAME" }
        // A missing document id becomes an empty string, so the regex alone decides whether it
        // passes.
        val docIdValue = presenterState.form.documentIds[pax.id] ?: ""
        val birthDateValue = presenterState.form.birthDates[pax.id]
        val nameValue = presenterState.form.responsableNames[pax.id]

        if (docId != null) {
            // matches needs the whole value to fit the pattern. For example, "[0-9]{3}" accepts
            // "123" but rejects "1234". The fallback ".*" accepts any value, including an empty
            // one.
            val regex = Regex(docId.pattern ?: ".*")
            if (!regex.matches(docIdValue)) {
                invalidFields.add("DOCUMENT_ID_${pax.id}")
            } else {
                validFields.add("DOCUMENT_ID_${pax.id}")
            }
        } else {
            validFields.add("DOCUMENT_ID_${pax.id}")
        }

        // Birth date and responsible name are only checked for presence, not for their content.
        if (birthDate != null) {
            if (birthDateValue == null) {
                invalidFields.add("BIRTH_DATE_${pax.id}")
            } else {
                validFields.add("BIRTH_DATE_${pax.id}")
            }
        } else {
            validFields.add("BIRTH_DATE_${pax.id}")
        }

        if (name != null) {
            if (nameValue == null) {
                invalidFields.add("RESPONSABLE_NAME_${pax.id}")
            } else {
                validFields.add("RESPONSABLE_NAME_${pax.id}")
            }
        } else {
            validFields.add("RESPONSABLE_NAME_${pax.id}")
        }
    }
}
