/*
 * Checks the passenger, contact and registration forms of a booking flow and reports which form
 * fields pass or fail, keyed by view ids. validatePassengerInfo runs a fixed sequence of per-field
 * checks that add failing ids to one shared set, so a single result lists every failure at once.
 * validateContactInfo builds its own valid and invalid sets. The aggregate methods take the
 * presenter state and a security-information response, look up each passenger's requirements by
 * passenger id and reduce the per-form ValidationResults to booleans. Most passenger checks are
 * skipped unless RequiredFields or MandatoryDocuments ask for the field.
 */
package com.quanorex.booking.passengers.logic.utils

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.passengers.logic.PassengersInfoPresenterState
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.booking.passengers.logic.models.RegisterInfo
import com.quanorex.booking.passengers.ui.PassengersInfoViewController
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.MandatoryDocuments
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

/**
 * Two injected helpers do the checking. identityFormValidatorUtils handles email, password, DNI,
 * NIE and frequent-flyer checks, and validationUtils handles name, surname and phone checks.
 */
class PassengersInfoValidator @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val validationUtils: ValidationUtils
) {

    /**
     * adultSecurityInformation is dereferenced with !!, so a null argument throws
     * NullPointerException before any field is checked. The checks do not depend on each other;
     * each one only adds ids to valuesKO.
     */
    fun validatePassengerInfo(
        passengerInfo: PassengerInfo,
        adultSecurityInformation: AdultSecurityInformation?,
        resident: Boolean
    ): ValidationResult<PassengersInfoViewController.Id> {
        // Only validateTitleOrGender writes to this set, so for a passenger form it holds at most
        // the TITLE id.
        val valuesOK: HashSet<PassengersInfoViewController.Id> = HashSet()
        val valuesKO: HashSet<PassengersInfoViewController.Id> = HashSet()
        val requiredFieldsForPassenger = adultSecurityInformation!!.requiredFields
        val mandatoryDocuments = adultSecurityInformation.mandatoryDocuments

        validateName(passengerInfo, valuesKO, requiredFieldsForPassenger)
        validateSurname(passengerInfo, valuesKO, requiredFieldsForPassenger)
        validateTitleOrGender(passengerInfo, valuesOK, valuesKO, requiredFieldsForPassenger)
        validateBirthDate(passengerInfo, valuesKO, requiredFieldsForPassenger)
        validateDocumentFields(passengerInfo, mandatoryDocuments, valuesKO)
        validateGuardianInfo(passengerInfo, valuesKO)
        validateMunicipalityCode(passengerInfo, valuesKO, requiredFieldsForPassenger)
        validateLargeFamilyFields(passengerInfo, valuesKO, requiredFieldsForPassenger)
        // Frequent-flyer data is checked only when the passenger has opted to earn points.
        // Otherwise the frequent-flyer fields never fail.
        if (passengerInfo.isEarnPoints) validateFrequentFlyer(passengerInfo, valuesKO)
        return ValidationResult(valuesOK, valuesKO)
    }

    /**
     * The when stops at the first failing test for the large-family number: it must be non-empty,
     * pass StringUtils.isAlphanumeric and contain no space. All three failures add the same id, so
     * the set holds it once. The community code only has to be non-empty.
     */
    private fun validateLargeFamilyFields(
        passengerInfo: PassengerInfo,
        invalidFields: HashSet<PassengersInfoViewController.Id>,
        requiredFieldsForPassenger: RequiredFields
    ) {
        if (requiredFieldsForPassenger.requires(RequiredField.LARGE_FAMILY_NUMBER)) {
            val largeFamilyNumber = passengerInfo.largeFamilyNumber
            when {
                largeFamilyNumber.isNullOrEmpty() -> invalidFields.add(PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER)
                !StringUtils.isAlphanumeric(largeFamilyNumber) -> invalidFields.add(PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER)
                largeFamilyNumber.contains(" ") -> invalidFields.add(PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER)
            }
        }
        if (requiredFieldsForPassenger.requires(RequiredField.COMMUNITY_CODE)) {
            if (passengerInfo.communityCode.isNullOrEmpty()) invalidFields.add(PassengersInfoViewController.Id.COMMUNITY_CODE)
        }
    }

    /**
     * isValidFF receives the number and company even when frequentFlyer is null, and then both
     * arguments are null. A missing company also flags FREQUENT_FLYER_TYPE, whatever isValidFF
     * returned.
     */
    fun validateFrequentFlyer(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>
    ) {
        val frequentFlyer = passengerInfo.frequentFlyer
        if (!identityFormValidatorUtils.isValidFF(frequentFlyer?.number, frequentFlyer?.company)) {
            invalidFields.add(PassengersInfoViewController.Id.FREQUENT_FLYER_NUMBER)
        }
        if (passengerInfo.frequentFlyer?.company == null) {
            invalidFields.add(PassengersInfoViewController.Id.FREQUENT_FLYER_TYPE)
        }
    }

    /**
     * Only presence is checked here: a null or empty municipality code fails, and its content is
     * not validated.
     */
    fun validateMunicipalityCode(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>,
        requiredFields: RequiredFields
    ) {
        if (!requiredFields.requires(RequiredField.MUNICIPALITY_CODE)) return
        if (passengerInfo.municipalityCode.isNullOrEmpty()) {
            invalidFields.add(PassengersInfoViewController.Id.MUNICIPALITY_CODE)
        }
    }

    /**
     * Applies only to infants and ignores RequiredFields. An infant without a guardianId is
     * flagged whether or not the guardian field was requested.
     */
    fun validateGuardianInfo(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>
    ) {
        if (!passengerInfo.`is`(PassengerType.INFANT)) return
        if (passengerInfo.guardianId == null) {
            invalidFields.add(PassengersInfoViewController.Id.GUARDIAN)
        }
    }

    /**
     * Only a null birth date fails; the date's value is not range-checked here.
     */
    fun validateBirthDate(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>,
        requiredFields: RequiredFields
    ) {
        if (!requiredFields.requires(RequiredField.BIRTH_DATE)) return
        if (passengerInfo.birthDate == null) {
            invalidFields.add(PassengersInfoViewController.Id.BIRTHDATE)
        }
    }

    fun validateName(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>,
        requiredFields: RequiredFields
    ) {
        if (!requiredFields.requires(RequiredField.NAME)) return
        // Validity comes entirely from validationUtils.validateName, called with the fixed second
        // argument 20, and its isValid result.
        val validation = validationUtils.validateName(passengerInfo.name, 20)
        if (!validation.isValid()) {
            invalidFields.add(PassengersInfoViewController.Id.NAME)
        }
    }
    fun validateSurname(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>,
        requiredFields: RequiredFields
    ) {
        if (!requiredFields.requires(RequiredField.SURNAME)) return
        val validation = validationUtils.validateSurname(passengerInfo.surname)
        if (!validation.isValid()) {
            invalidFields.add(PassengersInfoViewController.Id.SURNAME)
        }
    }
    /**
     * Unlike the other name checks, this one consults no RequiredFields and always runs. It is not
     * part of validatePassengerInfo's sequence.
     */
    fun validateLastSurname(
        passengerInfo: PassengerInfo, invalidFields: HashSet<PassengersInfoViewController.Id>
    ) {
        val validation = validationUtils.validateSurname(passengerInfo.lastSurname)
        if (!validation.isValid()) {
            invalidFields.add(PassengersInfoViewController.Id.LAST_SURNAME)
        }
    }

    /**
     * Does nothing when no mandatory documents exist. When they exist, a missing document flags
     * DOCUMENT_TYPE. Otherwise the fields required for the chosen document decide which checks
     * run.
     */
    private fun validateDocumentFields(
        passengerInfo: PassengerInfo,
        mandatoryDocuments: MandatoryDocuments?,
        invalidFields: HashSet<PassengersInfoViewController.Id>
    ) {
        if (mandatoryDocuments == null || mandatoryDocuments.isEmpty()) return

        when (passengerInfo.mandatoryDocument) {
            null -> invalidFields += PassengersInfoViewController.Id.DOCUMENT_TYPE

            else -> {
                // with makes contains refer to the required-field collection returned for this
                // passenger's document.
                with(mandatoryDocuments.getRequiredFieldsForDocument(passengerInfo.mandatoryDocument)) {
                    if (contains(RequiredDocumentField.NUM_DOC)) {
                        // A failing DNI or NIE is flagged by its own validator. Any other case,
                        // including a DNI or NIE that passed, drops to the else branch, which
                        // still rejects an empty number or one longer than 16 characters. For
                        // example, a 17-character number fails and a 16-character one passes.
                        when {
                            passengerInfo.mandatoryDocument!!.type.isDNI &&
                                !identityFormValidatorUtils.isValidDNI(passengerInfo.mandatoryDocument!!.number) ->
                                invalidFields += PassengersInfoViewController.Id.DOCUMENT_NUMBER
                            passengerInfo.mandatoryDocument!!.type.isNIE &&
                                !identityFormValidatorUtils.isValidNIE(passengerInfo.mandatoryDocument!!.number) ->
                                invalidFields += PassengersInfoViewController.Id.DOCUMENT_NUMBER
                            else -> when {
                                passengerInfo.mandatoryDocument!!.number.isNullOrEmpty() ->
                                    invalidFields += PassengersInfoViewController.Id.DOCUMENT_NUMBER
                                (passengerInfo.mandatoryDocument!!.number!!.length > 16) ->
                                    invalidFields += PassengersInfoViewController.Id.DOCUMENT_NUMBER
                            }
                        }
                    }
                    // The resident number is checked only for presence, and only when the chosen
                    // document requires it.
                    if (contains(RequiredDocumentField.RESIDENT_NUMBER)) {
                        if (passengerInfo.mandatoryDocument!!.residentNumber.isNullOrEmpty()) {
                            invalidFields += PassengersInfoViewController.Id.RESIDENT_NUMBER
                        }
                    }
                }
            }
        }
    }

    /**
     * For infants whose requirements include GENDER, the gender value is checked but reported
     * under the TITLE id. An infant without a GENDER requirement falls through to the TITLE branch
     * like any other passenger. passengerType is a string compared with the enum's name.
     */
    private fun validateTitleOrGender(
        passengerInfo: PassengerInfo,
        validFields: HashSet<PassengersInfoViewController.Id>,
        invalidFields: HashSet<PassengersInfoViewController.Id>,
        requiredFieldsForPassenger: RequiredFields
    ) {
        if (passengerInfo.passengerType == PassengerType.INFANT.name &&
            requiredFieldsForPassenger.requires(RequiredField.GENDER)
        ) {
            when {
                passengerInfo.gender != null -> validFields += PassengersInfoViewController.Id.TITLE
                else -> invalidFields += PassengersInfoViewController.Id.TITLE
            }
        } else if (requiredFieldsForPassenger.requires(RequiredField.TITLE)) {
            when {
                passengerInfo.title != null -> validFields += PassengersInfoViewController.Id.TITLE
                else -> invalidFields += PassengersInfoViewController.Id.TITLE
            }
        }
    }

    /**
     * Email and phone number are always checked. The phone code may be missing only when
     * userFlights is true. Registration fields are checked only once the user starts registering,
     * that is, when terms are accepted or a non-blank password is typed. For example, a password
     * "x" with terms unchecked flags CHECK_TERMS_REGISTER, while untouched registration fields add
     * no ids at all.
     */
    fun validateContactInfo(
        userFlights: Boolean,
        contactInfo: ContactInfo,
        registerInfo: RegisterInfo
    ): ValidationResult<PassengersInfoViewController.Id> {
        val validFields = HashSet<PassengersInfoViewController.Id>()
        val invalidFields = HashSet<PassengersInfoViewController.Id>()

        if (identityFormValidatorUtils.validateEmail(contactInfo.email)) validFields.add(PassengersInfoViewController.Id.EMAIL) else invalidFields.add(PassengersInfoViewController.Id.EMAIL)
        if (!userFlights && contactInfo.phoneCode == null) invalidFields.add(PassengersInfoViewController.Id.PHONE_CODE) else validFields.add(PassengersInfoViewController.Id.PHONE_CODE)
        if (validationUtils.validatePhone(contactInfo.phoneNumber).isValid()) validFields.add(PassengersInfoViewController.Id.PHONE_NUMBER) else invalidFields.add(PassengersInfoViewController.Id.PHONE_NUMBER)

        if (registerInfo.acceptTerms || !registerInfo.password.isNullOrBlank()) {
            if (identityFormValidatorUtils.validateEmail(registerInfo.email)) validFields.add(PassengersInfoViewController.Id.EMAIL_REGISTER) else invalidFields.add(PassengersInfoViewController.Id.EMAIL_REGISTER)
            // A null password is passed as an empty string, so isValidPassword always receives a
            // non-null value.
            if (identityFormValidatorUtils.isValidPassword(registerInfo.password ?: "")) validFields.add(PassengersInfoViewController.Id.PASSWORD_REGISTER) else invalidFields.add(PassengersInfoViewController.Id.PASSWORD_REGISTER)
            if (registerInfo.acceptTerms) validFields.add(PassengersInfoViewController.Id.CHECK_TERMS_REGISTER) else invalidFields.add(PassengersInfoViewController.Id.CHECK_TERMS_REGISTER)
        }

        return ValidationResult(validFields, invalidFields)
    }

    /**
     * Reads the first passenger's isUserFlights, so an empty passenger list throws
     * IndexOutOfBoundsException. Because && short-circuits, contact info is validated only when
     * every passenger is valid.
     */
    fun validateAllForms(
        presenterState: PassengersInfoPresenterState,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        isResidentBooking: Boolean
    ): Boolean {
        val forceUserFlights = presenterState.passengerInfoList[0].isUserFlights

        return validatePassengers(presenterState, getSecurityInformationResponse, isResidentBooking)
            && validateContactInfo(
            forceUserFlights,
            presenterState.contactInfo,
            presenterState.registerInfo
        ).isValid()
    }

    /**
     * firstOrNull stops at the first invalid passenger, and a null result means none failed; an
     * empty list gives true. A passenger with no security information reaches the public
     * validatePassengerInfo with null and throws there.
     */
    private fun validatePassengers(
        presenterState: PassengersInfoPresenterState,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        isResidentBooking: Boolean
    ): Boolean = presenterState.passengerInfoList.firstOrNull { passengerInfo ->
        val requiredFieldsForPassenger =
            getSecurityInformationResponse.getSecurityInformationForPassenger(passengerInfo.id)
        val isValidPassenger =
            validatePassengerInfo(passengerInfo, requiredFieldsForPassenger, isResidentBooking)
        return@firstOrNull !isValidPassenger.isValid()
    } == null

    /**
     * A null currentPassenger means the contact form is the current one. In that case contact info
     * is validated using the first passenger's isUserFlights.
     */
    fun validateCurrentForm(
        presenterState: PassengersInfoPresenterState,
        getSecurityInformationResponse: GetSecurityInformationResponse?,
        isResidentBooking: Boolean
    ): Boolean {
        val currentPassenger = presenterState.currentPassenger
        return when {
            currentPassenger == null -> validateContactInfo(
                presenterState.passengerInfoList[0].isUserFlights,
                presenterState.contactInfo,
                presenterState.registerInfo
            ).isValid()
            else -> validatePassengerInfo(
                currentPassenger,
                getSecurityInformationResponse,
                isResidentBooking
            ).isValid()
        }
    }

    /**
     * Returns one boolean per passenger in list order, then one final entry for the contact form.
     * For example, two passengers give three entries, and the third is the contact result.
     */
    fun getValidForms(
        presenterState: PassengersInfoPresenterState,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        isResidentBooking: Boolean
    ): List<Boolean> {
        val forceUserFlights = presenterState.passengerInfoList[0].isUserFlights

        val result =
            getValidationResults(presenterState, getSecurityInformationResponse, isResidentBooking)
                .toMutableList().apply {
                    add(
                        validateContactInfo(
                            forceUserFlights,
                            presenterState.contactInfo,
                            presenterState.registerInfo
                        )
                    )
                }
        return result.map { it.isValid() }
    }

    /**
     * Unlike validatePassengers, every passenger is validated here, so each form gets its own
     * result.
     */
    private fun getValidationResults(
        presenterState: PassengersInfoPresenterState,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        isResidentBooking: Boolean
    ): List<ValidationResult<PassengersInfoViewController.Id>> =
        presenterState.passengerInfoList.map { passengerInfo ->
            validatePassengerInfo(passengerInfo, getSecurityInformationResponse, isResidentBooking)
        }


    /**
     * The nullable response type selects this overload instead of the AdultSecurityInformation
     * one. With no response, no passenger field is checked and both sets are empty.
     */
    private fun validatePassengerInfo(
        passengerInfo: PassengerInfo,
        getSecurityInformationResponse: GetSecurityInformationResponse?,
        isResidentBooking: Boolean
    ): ValidationResult<PassengersInfoViewController.Id> {
        return if (getSecurityInformationResponse != null) {
            // The passenger's requirements are looked up by id. A null lookup result makes the
            // public overload throw on its !!.
            val requiredFieldsForPassenger = getSecurityInformationResponse.getSecurityInformationForPassenger(passengerInfo.id)
            validatePassengerInfo(passengerInfo, requiredFieldsForPassenger, isResidentBooking)
        } else {
            ValidationResult(HashSet(), HashSet())
        }
    }
}
