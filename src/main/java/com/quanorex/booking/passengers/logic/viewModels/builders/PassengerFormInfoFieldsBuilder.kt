/*
 * Turns one passenger's booking data into the ordered list of form field view models that the
 * passenger screen shows, deciding for each field whether it is visible, editable, valid and
 * dirty. getFormFieldsForPassenger is the single entry point: it validates the passenger once
 * through PassengersInfoValidator, then calls one private helper per field and reuses that
 * validation result for every field's valid flag. Which fields appear depends on the passenger
 * type, the user-flights and earn-points flags, and the required fields and mandatory documents in
 * GetSecurityInformationResponse. Three mutable flags on the instance carry edit permissions
 * across calls, so results can depend on what earlier calls on the same builder did.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.PassengerType.ADULT
import com.quanorex.android.domain.entities.common.PassengerType.CHILD
import com.quanorex.android.domain.entities.common.PassengerType.INFANT
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator
import com.quanorex.booking.passengers.ui.PassengersInfoViewController
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.BIRTHDATE
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.DOCUMENT_NUMBER
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.DOCUMENT_TYPE
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.LAST_SURNAME
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.MUNICIPALITY_CODE
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.NAME
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.RESIDENT_NUMBER
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id.SURNAME
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.PickerWithInitialsSelectable
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.MandatoryDocument
import com.quanorex.core.services.trm.responses.entities.MandatoryDocuments
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredFieldOptions
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.HiddenField
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.GenderAndTitleMapper
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * Injected builder whose helpers read the constructor collaborators and the three edit flags
 * below; it keeps no list or passenger between calls, only those flags.
 */
class PassengerFormInfoFieldsBuilder @Inject constructor(
    private val dateUtils: DateUtils,
    private val localizationUtils: LocalizationUtils,
    private val genderAndTitleMapper: GenderAndTitleMapper,
    private val infoValidator: PassengersInfoValidator,
    private val validationUtils: ValidationUtils,
) {
    /**
     * Lower birth-date bound for adults who are not minors: 100 years before the day this instance
     * was created, fixed for the instance's lifetime, unlike the other bounds, which are computed
     * from LocalDate.now() on each call.
     */
    private val minDate = LocalDate.now().minus(Period.years(100))
    private val maxDate = LocalDate.now()

    /**
     * Shared edit flags. canBeEditedBirth only ever changes to true and canBeEditedLastSurname
     * only ever changes to false, so once flipped they keep that value for every later call on
     * this instance; canBeEditedTitle is recomputed on each title picker build.
     */
    private var canBeEditedBirth = false
    private var canBeEditedLastSurname = true
    private var canBeEditedTitle = false

    /**
     * Builds the full field list in a fixed order: the core identity and frequent-flyer fields,
     * then document fields when the passenger has mandatory documents, then municipality,
     * large-family, last-surname and resident-number fields. The returned list is new on every
     * call, but some helpers write to passengerInfo and to the instance flags along the way.
     */
    fun getFormFieldsForPassenger(
        passengerInfo: PassengerInfo,
        attemptedSubmit: Boolean,
        possibleGuardians: List<PassengerInfo>,
        beneficiaries: List<Beneficiary>,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        frequentFlyerTypes: List<FrequentFlyerType>,
        formsAreValid: Boolean,
        hasResidentInfoFields: Boolean
    ): MutableList<FieldViewModel<*>> {
        val passengerIndex = passengerInfo.id
        // Security information is nullable here (see the safe call below), while the required
        // fields object is used directly by every helper that checks requires().
        val securityInformationForPassenger = getSecurityInformationResponse.getSecurityInformationForPassenger(passengerIndex)
        val requiredFieldsForPassenger = getSecurityInformationResponse.getRequiredFieldsForPassenger(passengerIndex)
        // Validated once so that every field below reads its valid flag from the same
        // ValidationResult instead of validating again.
        val validationResult = infoValidator.validatePassengerInfo(passengerInfo, securityInformationForPassenger, hasResidentInfoFields)

        val fieldList = mutableListOf<FieldViewModel<*>>()
        fieldList.apply {
            add(userTravelsField(passengerInfo))
            add(getBeneficiariesField(passengerInfo, beneficiaries))

            // Passed as userFlights to the name and surname fields, which locks them for a
            // passenger flagged as user flights unless getTextField's enabledIfEmpty rule applies.
            val isHidingEmail = passengerInfo.isUserFlights

            // For an infant this slot holds a gender picker, and for everyone else a title picker;
            // both use the TITLE id, so they share one validation entry.
            add(getTitlesOrGenderPickerField(passengerInfo, requiredFieldsForPassenger, validationResult.isValid(PassengersInfoViewController.Id.TITLE), attemptedSubmit))
            add(
                getTextField(
                    id = NAME,
                    value = passengerInfo.name,
                    attemptedSubmit = attemptedSubmit,
                    userFlights = isHidingEmail,
                    validationResult = validationResult,
                    error = {
                        validationUtils.validateName(it)
                            .getErrorString(localizationUtils)
                    },
                    enabledIfEmpty = passengerInfo.isIBZero
                )
            )
            // Birth-date handling may set canBeEditedBirth on this instance, which then also
            // affects later passengers built by the same builder.
            add(getBirthDateField(passengerInfo, securityInformationForPassenger, requiredFieldsForPassenger, validationResult.isValid(BIRTHDATE), attemptedSubmit))
            // a surname holding an e-mail address is shown empty
            add(
                getTextField(
                    id = SURNAME,
                    value = surnameValidOrEmpty(passengerInfo.surname),
                    attemptedSubmit = attemptedSubmit,
                    userFlights = isHidingEmail,
                    validationResult = validationResult,
                    error = {
                        validationUtils.validateSurname(it)
                            .getErrorString(localizationUtils)
                    },
                    enabledIfEmpty = passengerInfo.isIBZero
                )
            )
            // The guardian picker is only shown for infants; every other passenger gets a hidden
            // picker in the same slot, so the list always has one GUARDIAN entry.
            add(guardianField(passengerInfo, possibleGuardians, attemptedSubmit, validationResult))
            add(earnPointsField(passengerInfo))
            // Kept in a variable because its selected value decides how the next two fields
            // behave.
            val showAdhesionFields = frequentFlyerTypeField(passengerInfo, frequentFlyerTypes)
            add(showAdhesionFields)
            // True only when the type picker has a selected value whose FrequentFlyerType reports
            // isIberia; false when the picker has no value, for example when it is hidden.
            val frequentFlyerIsIberia = showAdhesionFields.value?.let { (it.originalReference as FrequentFlyerType).isIberia } ?: false
            // With that flag the number field strips non-digit characters from the stored number
            // and validates it on submit.
            add(frequentFlyerNumberField(passengerInfo, frequentFlyerIsIberia, attemptedSubmit))
            add(frequentFlyerInfoField(passengerInfo, frequentFlyerIsIberia))
            // The submit button is built hidden; only its label changes with formsAreValid.
            add(getSubmitButtonField(formsAreValid))
        }

        // Document fields are added only when the passenger has at least one mandatory document;
        // hasResidentInfoFields is passed on as shouldValidateDoc.
        if (securityInformationForPassenger?.allMandatoryDocuments?.isNotEmpty() == true) {
            fieldList.addAll(
                getDocumentFields(
                    securityInformationForPassenger.allMandatoryDocuments,
                    passengerInfo,
                    validationResult,
                    attemptedSubmit,
                    hasResidentInfoFields
                )
            )
        }
        val options = getSecurityInformationResponse.requiredFieldsOptions
        // Holds one entry when MUNICIPALITY_CODE is required and none otherwise, even if no
        // options arrived and the entry is a HiddenField; the last-surname and resident-number
        // steps below depend on its emptiness, so they follow the requirement rather than the
        // options.
        val municipalityFields = getResidentFields(options, requiredFieldsForPassenger, passengerInfo, validationResult, attemptedSubmit)
        fieldList.addAll(municipalityFields)
        // Always adds exactly two entries, community code and large-family number, each of which
        // may be hidden.
        fieldList.addAll(getLargeFamilyFields(options, requiredFieldsForPassenger, passengerInfo, validationResult, attemptedSubmit))

        if (municipalityFields.isNotEmpty()) {
            // canBeEditedLastSurname is passed as userFlights, so while it is true the field stays locked
            if (passengerInfo.isUserFlights && passengerInfo.lastSurname.isNullOrEmpty()) {
                // Setting this to false unlocks the field for this call and for every later call
                // on this instance, because nothing here sets it back to true.
                canBeEditedLastSurname = false
            }
            // For user-flights passengers the lock follows canBeEditedLastSurname; for everyone
            // else userFlights is false, so the field is always editable.
            if (passengerInfo.isUserFlights) {
                fieldList.add(
                    getTextField(
                        id = LAST_SURNAME,
                        passengerInfo.lastSurname,
                        attemptedSubmit = attemptedSubmit,
                        canBeEditedLastSurname,
                        validationResult
                    )
                )
            } else {
                fieldList.add(
                    getTextField(
                        id = LAST_SURNAME,
                        value = passengerInfo.lastSurname,
                        attemptedSubmit = attemptedSubmit,
                        userFlights = false,
                        validationResult
                    )
                )
            }
        }

        // Adds a resident-number text field only when a document is selected, its type code is
        // "MR" and municipality is required; this runs separately from getResidentNumberField's
        // own requiredFields check, and userFlights is false, so the field stays editable.
        passengerInfo.mandatoryDocument?.let {
            if (it.type.code == "MR") {
                if (municipalityFields.isNotEmpty()) {
                    fieldList.add(
                        getTextField(
                            RESIDENT_NUMBER,
                            it.residentNumber,
                            attemptedSubmit,
                            false,
                            validationResult
                        )
                    )
                }
            }
        }

        return fieldList
    }

    /**
     * The informational label appears only when all four conditions hold. Example: a passenger who
     * earns points, is not on user flights and has a type with isIberia true sees it; if
     * frequentFlyerType is null it stays hidden.
     */
    private fun frequentFlyerInfoField(passengerInfo: PassengerInfo, frequentFlyerIsIberia: Boolean): FieldViewModel<*> {
        val showAdhesionFields = frequentFlyerIsIberia
            .and(!passengerInfo.isUserFlights)
            .and(passengerInfo.isEarnPoints)
            .and(passengerInfo.frequentFlyerType != null)
        return TextFieldViewModel(
            "FREQUENT_FLYER_INFO",
            hint = null,
            value = localizationUtils.get(R.string.label_passenger_ff_info),
            visible = showAdhesionFields,
            enabled = true,
            valid = true,
            dirty = false,
            error = null
        )
    }

    /**
     * Hidden for infants and for user-flights passengers who are not isIBZero; otherwise visible,
     * with the enabled flag mirroring isEarnPoints.
     */
    private fun earnPointsField(passengerInfo: PassengerInfo): FieldViewModel<*> {
        val field = CheckboxFieldViewModelBuilder("EARN_POINTS")
        if ((passengerInfo.isUserFlights && !passengerInfo.isIBZero) || passengerInfo.`is`(INFANT)) {
            field.setVisible(false)
        } else {
            field.setVisible(true)
                .setEnabled(passengerInfo.isEarnPoints)
        }
        return field.build()
    }

    /**
     * An e-mail-shaped surname becomes an empty string, and null also becomes an empty string, so
     * callers always get a non-null value.
     */
    fun surnameValidOrEmpty(surname: String?) =
        if (StringUtils.isEmail(surname)) ""
        else surname.orEmpty()

    /**
     * Groups the two large-family fields so the caller can append them together in a fixed order.
     */
    private fun getLargeFamilyFields(
        options: List<RequiredFieldOptions>,
        requiredFieldsForPassenger: RequiredFields,
        passengerInfo: PassengerInfo,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): List<FieldViewModel<*>> {
        val list = mutableListOf<FieldViewModel<*>>()
        list.add(getCommunityCodeField(options, requiredFieldsForPassenger, passengerInfo, validationResult, attemptedSubmit))
        list.add(getLargeFamilyNumberField(requiredFieldsForPassenger, passengerInfo, validationResult, attemptedSubmit))
        return list
    }

    /**
     * Always returns a real text field; only its visibility follows whether LARGE_FAMILY_NUMBER is
     * required.
     */
    private fun getLargeFamilyNumberField(
        requiredFieldsForPassenger: RequiredFields,
        passengerInfo: PassengerInfo,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        val municipalityNumber = passengerInfo.largeFamilyNumber
        // Dirty once a submit was attempted or as soon as a number is present, so a prefilled
        // number shows its validation state without a submit.
        val isDirty = attemptedSubmit || municipalityNumber.isNullOrEmpty().not()
        val isValid = validationResult.isValid(PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER)
        return TextFieldViewModel(
            "LARGE_FAMILY_NUMBER",
            hint = null,
            value = municipalityNumber,
            visible = requiredFieldsForPassenger.requires(RequiredField.LARGE_FAMILY_NUMBER),
            enabled = true,
            valid = isValid,
            dirty = isDirty
        ) { newValue: String ->
            if (attemptedSubmit) validationUtils.validateLargeFamilyDocument(newValue)
                .getErrorString(localizationUtils)
            else null
        }
    }

    /**
     * Shows a picker only when COMMUNITY_CODE is required and the response holds an options entry
     * whose field name equals that enum's name; if either is missing a HiddenField is returned.
     */
    private fun getCommunityCodeField(
        options: List<RequiredFieldOptions>,
        requiredFieldsForPassenger: RequiredFields,
        passengerInfo: PassengerInfo,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        val communityCodeOptions = options.firstOrNull { it.field == RequiredField.COMMUNITY_CODE.name }
        if (requiredFieldsForPassenger.requires(RequiredField.COMMUNITY_CODE) && communityCodeOptions != null) {
            // Each option's code serves as both id and original reference, with the description as
            // its label, so the stored communityCode is matched by id.
            val communityCodes = communityCodeOptions.compoundValues.map { PickerSelectable(it.code, it.code, it.description, false) }
            // A stored code that matches none of the options leaves the picker with no value.
            val communityCode = communityCodes.firstOrNull { it.id == passengerInfo.communityCode }
            return PickerFieldViewModelBuilder(
                "COMMUNITY_CODE"
            ).setVisible(true)
                .setValueList(communityCodes)
                .setValid(!validationResult.invalidFields.contains(PassengersInfoViewController.Id.COMMUNITY_CODE))
                .setValue(communityCode)
                .setDirty(attemptedSubmit)
                .build()
        } else {
            return HiddenField("COMMUNITY_CODE")
        }
    }

    /**
     * Returns a list of zero or one elements; the caller relies on that emptiness, not on the
     * field's content.
     */
    private fun getResidentFields(
        options: List<RequiredFieldOptions>,
        requiredFieldsForPassenger: RequiredFields,
        passengerInfo: PassengerInfo,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): List<FieldViewModel<*>> {
        val list = mutableListOf<FieldViewModel<*>>()
        if (requiredFieldsForPassenger.requires(RequiredField.MUNICIPALITY_CODE)) {
            list.add(getMunicipalityField(options, passengerInfo, validationResult, attemptedSubmit))
        }
        return list
    }

    /**
     * Same shape as the community-code picker: options are found by the MUNICIPALITY_CODE enum
     * name, and the stored municipalityCode is preselected by id, or null when it matches no
     * option.
     */
    private fun getMunicipalityField(
        options: List<RequiredFieldOptions>,
        passengerInfo: PassengerInfo,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        val municipalityCodeOptions = options.firstOrNull { it.field == RequiredField.MUNICIPALITY_CODE.name }
        if (municipalityCodeOptions != null) {
            val municipalityCodes = municipalityCodeOptions.compoundValues.map { PickerSelectable(it.code, it.code, it.description, false) }
            val municipalityCode = municipalityCodes.firstOrNull { it.id == passengerInfo.municipalityCode }
            return PickerFieldViewModelBuilder(
                "MUNICIPALITY_CODE"
            )
                .setVisible(true)
                .setValueList(municipalityCodes)
                .setValid(!validationResult.invalidFields.contains(MUNICIPALITY_CODE))
                .setValue(municipalityCode)
                .setDirty(attemptedSubmit)
                .build()
        } else {
            // A required municipality with no options still yields this hidden entry, which keeps
            // the caller's list non-empty.
            return HiddenField("MUNICIPALITY_CODE")
        }
    }

    /**
     * Always returns three entries, document type, document number and resident number, in that
     * order; the last two may be HiddenField instances.
     */
    private fun getDocumentFields(
        possibleDocuments: MandatoryDocuments,
        passengerInfo: PassengerInfo,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean,
        shouldValidateDoc: Boolean
    ): List<FieldViewModel<*>> {
        val selectedDocument = passengerInfo.mandatoryDocument
        val list = mutableListOf<FieldViewModel<*>>()
        list.add(getDocumentTypeField(possibleDocuments, selectedDocument, validationResult, attemptedSubmit))
        list.add(getDocumentNumberField(possibleDocuments, selectedDocument, validationResult, attemptedSubmit, shouldValidateDoc))
        list.add(getResidentNumberField(possibleDocuments, selectedDocument, validationResult, attemptedSubmit))

        return list
    }

    /**
     * Shown only when a document is selected and the mandatory entry with the same type lists
     * RESIDENT_NUMBER among its required fields; any other case, including an unmatched type,
     * gives a hidden field.
     */
    private fun getResidentNumberField(
        possibleDocuments: MandatoryDocuments,
        selectedDocument: IdentificationDocument?,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        if (selectedDocument != null) {
            val mandatoryDocument: MandatoryDocument? = possibleDocuments.firstOrNull { it.type == selectedDocument.type }
            val residentNumberRequired = mandatoryDocument?.requiredFields?.contains(RequiredDocumentField.RESIDENT_NUMBER) == true
            if (residentNumberRequired) {
                return TextFieldViewModel(
                    "RESIDENT_NUMBER",
                    hint = null,
                    value = selectedDocument.residentNumber,
                    visible = true,
                    enabled = true,
                    valid = !validationResult.invalidFields.contains(RESIDENT_NUMBER),
                    dirty = attemptedSubmit
                ) { newValue: String ->
                    if (attemptedSubmit) validationUtils.validateEmptyAndSpecialCharacter(newValue)
                        .getErrorString(localizationUtils)
                    else null
                }
            } else {
                return HiddenField("RESIDENT_NUMBER")
            }
        } else {
            return HiddenField("RESIDENT_NUMBER")
        }
    }

    private fun getDocumentNumberField(
        possibleDocuments: MandatoryDocuments,
        selectedDocument: IdentificationDocument?,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean,
        shouldValidateDoc: Boolean
    ): FieldViewModel<*> {
        // Looks up the mandatory entry whose type equals the selected document's type; it is null
        // when nothing matches, including when no document is selected and no entry has a null
        // type.
        val documentSelected: MandatoryDocument? = possibleDocuments.firstOrNull {
            it.type == selectedDocument?.type
        }
        val mandatoryNumDoc = documentSelected?.requiredFields?.contains(RequiredDocumentField.NUM_DOC) == true
        // The number field is shown when the matched type requires NUM_DOC, and also when no entry
        // matched, so a passenger without a recognised document still gets a number field; it is
        // hidden only for a matched type that does not require a number.
        if (mandatoryNumDoc || documentSelected == null) {
            val docNum = selectedDocument?.number ?: ""
            return TextFieldViewModel(
                "DOCUMENT_NUMBER",
                hint = null,
                value = docNum,
                visible = true,
                valid = !validationResult.invalidFields.contains(DOCUMENT_NUMBER),
                length = 16,
                enabled = true,
                dirty = attemptedSubmit
            ) { newValue: String ->
                if (attemptedSubmit) {
                    // Format checks depend on the selected type: the isDNI check comes first, then
                    // isNIE, and any other type accepts any value without an error.
                    when {
                        selectedDocument?.type?.isDNI == true -> validationUtils.validateDNI(newValue)
                            .getErrorString(localizationUtils)
                        selectedDocument?.type?.isNIE == true -> validationUtils.validateNIE(newValue)
                            .getErrorString(localizationUtils)
                        else -> null
                    }
                } else null
            }
        } else {
            return HiddenField("DOCUMENT_NUMBER")
        }
    }

    /**
     * Offers every mandatory document type as an option and preselects the passenger's current
     * type, if any.
     */
    private fun getDocumentTypeField(
        possibleDocuments: MandatoryDocuments,
        selectedDocument: IdentificationDocument?,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {

        val documentTypeOptions: List<PickerSelectable> =
            possibleDocuments.map { it.type.toPickerSelectable() }
        val selectedDocTypeSelectable: PickerSelectable? =
            selectedDocument?.type?.toPickerSelectable()
        return PickerFieldViewModel(
            "DOCUMENT_TYPE",
            hint = null,
            value = selectedDocTypeSelectable,
            valueList = documentTypeOptions,
            visible = possibleDocuments.size > 0,
            valid = !validationResult.invalidFields.contains(DOCUMENT_TYPE),
            dirty = attemptedSubmit
        ) { newValue ->
            if (attemptedSubmit && newValue.isNullOrEmpty()) ""
            else null
        }
    }

    /**
     * Label chosen by formsAreValid: the go-to-payment text when true, the continue text
     * otherwise.
     */
    private fun getSubmitButtonField(formsAreValid: Boolean): ButtonFieldViewModel {
        return ButtonFieldViewModelBuilder("SUBMIT")
            .setValue(if (formsAreValid) localizationUtils.get(R.string.button_go_to_payment) else localizationUtils.get(R.string.button_continue))
            .setVisible(false)
            .build()
    }

    /**
     * Shows a beneficiary picker only for passengers not on user flights and only when at least
     * one beneficiary has a birth date; in every other case the passenger's stored beneficiary is
     * cleared and a hidden picker is returned.
     */
    private fun getBeneficiariesField(
        passengerInfo: PassengerInfo,
        possibleBeneficiaries: List<Beneficiary>,
        dirty: Boolean = false
    ): FieldViewModel<*> {
        if (possibleBeneficiaries.isNotEmpty() && !passengerInfo.isUserFlights) {
            // Ids are the positions in the unfiltered list, so filtering can leave gaps. Example:
            // beneficiaries A without a birth date and B with one give a single option whose id is
            // "1". Initials are built from the first character of name and surname1.
            val possibleSelectableBeneficiaries = possibleBeneficiaries.mapIndexed { index, beneficiary ->
                PickerWithInitialsSelectable(index.toString(), beneficiary, beneficiary.fullName, "${beneficiary.name[0]}${beneficiary.surname1[0]}", false)
            }.filter {
                (it.originalReference as Beneficiary).birthDate != null
            }

            if (possibleSelectableBeneficiaries.isNotEmpty()) {
                // The current beneficiary is preselected by equality with the option's original
                // reference; no match leaves the picker empty.
                val selectedBeneficiary = possibleSelectableBeneficiaries.firstOrNull { it.originalReference == passengerInfo.beneficiary }

                val beneficiaryFieldViewModel = PickerFieldViewModel(
                    id = "BENEFICIARIES",
                    hint = null,
                    value = selectedBeneficiary,
                    valueList = possibleSelectableBeneficiaries,
                    visible = true,
                    enabled = true,
                    error = {
                        if (dirty && it.isNullOrEmpty()) ""
                        else null
                    }
                )
                return beneficiaryFieldViewModel
            }
        }
        // Side effect on the caller's PassengerInfo, reached whenever no picker was returned
        // above.
        passengerInfo.beneficiary = null
        return PickerFieldViewModelBuilder("BENEFICIARIES").setVisible(false).build()
    }

    /**
     * Three outcomes: hidden for user-flights passengers who already have a frequent flyer and are
     * not isIBZero; hidden for infants or passengers not earning points; otherwise visible with
     * every type as an option. On every path the picker is enabled only when the passenger is not
     * on user flights.
     */
    private fun frequentFlyerTypeField(
        passengerInfo: PassengerInfo,
        frequentFlyerTypes: List<FrequentFlyerType>
    ): PickerFieldViewModel {
        val ffTypeFieldBuilder = PickerFieldViewModelBuilder("FREQUENT_FLYER_TYPE")
        if (passengerInfo.isUserFlights && passengerInfo.frequentFlyer != null && !passengerInfo.isIBZero) {
            ffTypeFieldBuilder.setVisible(false)
        } else {
            if (passengerInfo.`is`(INFANT) || !passengerInfo.isEarnPoints) {
                ffTypeFieldBuilder.setVisible(false)
            } else {
                ffTypeFieldBuilder.setVisible(true)
                val map = frequentFlyerTypes.map { it.toPickerSelectable() }
                ffTypeFieldBuilder.setValueList(map)
                // With no types supplied but a stored type that reports isIberia, a hard-coded
                // "IB" selectable becomes the value while the option list stays empty.
                return if (map.isEmpty() && passengerInfo.frequentFlyerType?.isIberia == true) {
                    val iberiaSelectable = PickerSelectable(
                        "IB",
                        FrequentFlyerType("IB", "Iberia"),
                        "Iberia",
                        false
                    )
                    ffTypeFieldBuilder.setValue(iberiaSelectable)
                    ffTypeFieldBuilder.setEnabled(!passengerInfo.isUserFlights)
                    ffTypeFieldBuilder.build()
                } else {
                    // Otherwise the stored type is preselected when frequentFlyerType is set, and
                    // it is read through the frequentFlyer object.
                    if (passengerInfo.frequentFlyerType != null) {
                        val selectableFF = passengerInfo.frequentFlyer!!.frequentFlyerType.toPickerSelectable()
                        ffTypeFieldBuilder.setValue(selectableFF)
                    }
                    ffTypeFieldBuilder.setEnabled(!passengerInfo.isUserFlights)
                    ffTypeFieldBuilder.build()
                }
            }
        }
        // Reached only by the two hidden branches; the visible branches return earlier after
        // applying the same enabled rule.
        ffTypeFieldBuilder.setEnabled(!passengerInfo.isUserFlights)

        return ffTypeFieldBuilder.build()
    }

    /**
     * Mirrors frequentFlyerTypeField's three cases: a locked display of the existing frequent
     * flyer, a hidden empty field, or an editable field holding the passenger's number.
     */
    private fun frequentFlyerNumberField(
        passengerInfo: PassengerInfo,
        isIberia: Boolean,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        var adhesionNumber: String?
        val formattedAdhesionNumber: String

        return if (passengerInfo.isUserFlights && passengerInfo.frequentFlyer != null && !passengerInfo.isIBZero) {
            // The locked value is the frequent flyer's toString output, which makes the display
            // depend on that class's toString.
            formattedAdhesionNumber = passengerInfo.frequentFlyer?.toString() ?: ""
            TextFieldViewModel(
                "FREQUENT_FLYER_NUMBER",
                null,
                formattedAdhesionNumber,
                visible = true,
                enabled = false,
                valid = true,
                dirty = attemptedSubmit
            ) {
                if (isIberia && attemptedSubmit) {
                    validationUtils.validateFrequentFlyerNumber(it).getErrorString(localizationUtils)
                } else {
                    null
                }
            }
        } else {
            // Infants and passengers who do not earn points get a hidden, empty field with no
            // validator.
            if (passengerInfo.`is`(INFANT) || !passengerInfo.isEarnPoints) {
                TextFieldViewModel(
                    "FREQUENT_FLYER_NUMBER",
                    null,
                    "",
                    visible = false,
                    enabled = true,
                    valid = true,
                    dirty = attemptedSubmit,
                    error = null
                )
            } else {

                // For a type that reports isIberia, every character except digits and dots is
                // removed. Example: "IB 1234-56" becomes "123456". Other types keep the stored
                // text unchanged.
                adhesionNumber = if (passengerInfo.frequentFlyerNumber != null && isIberia) {
                    passengerInfo.frequentFlyerNumber!!.replace("[^\\d.]".toRegex(), "")
                } else {
                    passengerInfo.frequentFlyerNumber
                }

                TextFieldViewModel(
                    "FREQUENT_FLYER_NUMBER",
                    null,
                    adhesionNumber,
                    visible = true,
                    enabled = true,
                    valid = true,
                    dirty = attemptedSubmit
                ) {
                    // Number validation runs only for a type that reports isIberia and only after
                    // a submit attempt; any other case returns null.
                    if (isIberia && attemptedSubmit)
                        validationUtils.validateFrequentFlyerNumber(it).getErrorString(localizationUtils)
                    else null
                }
            }
        }
    }

    /**
     * Shown only for the account holder's own passenger entry (isUser), where its enabled flag
     * mirrors isUserFlights; every other passenger gets it hidden.
     */
    private fun userTravelsField(passengerInfo: PassengerInfo): FieldViewModel<*> {
        val builder = TextFieldViewModelBuilder("USER_FLIGHTS")
            .setValue(localizationUtils.get(R.string.label_i_travel))
        return if (passengerInfo.isUser) {
            builder
                .setEnabled(passengerInfo.isUserFlights)
                .setVisible(true)
                .build()
        } else {
            builder
                .setVisible(false)
                .build()
        }
    }

    private fun guardianField(
        passengerInfo: PassengerInfo,
        possibleGuardians: List<PassengerInfo>,
        attemptedSubmit: Boolean,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
    ): FieldViewModel<*> {
        // Each candidate becomes an option whose id is the candidate's id and whose label comes
        // from getPassengerName.
        val possibleGuardianSelectables = possibleGuardians.map { PickerSelectable(it.id, it, getPassengerName(it), false) }
        val selectedGuardian = getSelectedGuardian(passengerInfo, possibleGuardianSelectables)
        // PassengerType.valueOf throws IllegalArgumentException when passengerType is not the
        // exact name of a constant; the same rule holds for the date helpers below.
        return if (PassengerType.valueOf(passengerInfo.passengerType) == INFANT) {
            PickerFieldViewModel(
                "GUARDIAN",
                hint = null,
                value = selectedGuardian,
                valueList = possibleGuardianSelectables,
                valid = validationResult.isValid(PassengersInfoViewController.Id.GUARDIAN),
                dirty = attemptedSubmit,
                error = null
            )
        } else {
            PickerFieldViewModelBuilder("GUARDIAN")
                .setVisible(false)
                .build()
        }
    }

    /**
     * Uses displayName when a name exists, otherwise the numbered placeholder label with {{n}}
     * replaced by the 1-based position. Example: index 0 gives "1".
     */
    private fun getPassengerName(p: PassengerInfo): String {
        return if (p.name != null) p.displayName.orEmpty()
        else localizationUtils.get(R.string.label_passenger_x).replace("{{n}}", (p.index + 1).toString())
    }

    /**
     * Null when the passenger has no guardianId or when no option has that id.
     */
    private fun getSelectedGuardian(passengerInfo: PassengerInfo, pickerSelectables: List<PickerSelectable>): PickerSelectable? {
        return passengerInfo.guardianId?.let { guardianId ->
            pickerSelectables.firstOrNull { it.id == guardianId }
        }
    }

    /**
     * Shared builder for the plain text fields. When userFlights is false the field is always
     * editable; when it is true, it is editable only if enabledIfEmpty is set and the value is
     * blank. Example: userFlights and enabledIfEmpty both true, with a name of "Ana", gives a
     * locked field, while a blank name gives an editable one.
     */
    private fun getTextField(
        id: PassengersInfoViewController.Id,
        value: String?,
        attemptedSubmit: Boolean,
        userFlights: Boolean,
        validationResult: ValidationResult<PassengersInfoViewController.Id>,
        error: ((String) -> String?)? = null,
        enabledIfEmpty: Boolean = false
    ): TextFieldViewModel {

        val userCanEdit: Boolean = if (userFlights) {
            if (enabledIfEmpty) {
                value.isNullOrBlank()
            } else {
                false
            }
        } else {
            true
        }

        return TextFieldViewModel(
            id = id.name,
            hint = null,
            value = value,
            visible = true,
            enabled = userCanEdit,
            valid = validationResult.isValid(id),
            dirty = attemptedSubmit or value.isNullOrEmpty().not(),
            length = 0,
            error = if (attemptedSubmit) error else null
        )
    }

    /**
     * Infants get a gender picker and all others a title picker; both go under the TITLE id.
     */
    private fun getTitlesOrGenderPickerField(
        passengerInfo: PassengerInfo,
        passengerSecurityInfo: RequiredFields,
        isValid: Boolean,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        return if (passengerInfo.`is`(INFANT)) {
            getGenderPickerField(passengerInfo, passengerSecurityInfo, isValid, attemptedSubmit)
        } else {
            getTitlesPickerField(passengerInfo, passengerSecurityInfo, isValid, attemptedSubmit)
        }
    }

    private fun getTitlesPickerField(
        passengerInfo: PassengerInfo,
        passengerSecurityInfo: RequiredFields,
        isValid: Boolean,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        val titleSelectables = genderAndTitleMapper.getTitleSelectables()
        val titleSelectable: PickerSelectable? = titleSelectables.firstOrNull { it.originalReference == passengerInfo.title }
        // Recomputed on each call, so this flag always reflects only the passenger built most
        // recently.
        canBeEditedTitle = passengerInfo.title == null

        return PickerFieldViewModelBuilder("TITLE")
            .setValue(titleSelectable)
            .setValueList(titleSelectables)
            .setValid(isValid)
            .setHint(localizationUtils.get(R.string.hint_title))
            .setEnabled(!(passengerInfo.isUserFlights && !canBeEditedTitle))
            .setVisible(passengerSecurityInfo.requires(RequiredField.TITLE))
            .setDirty(attemptedSubmit)
            .build()
    }

    private fun getGenderPickerField(
        passengerInfo: PassengerInfo,
        passengerSecurityInfo: RequiredFields,
        isValid: Boolean,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {
        val genderSelectables = genderAndTitleMapper.getGenderSelectables()
        val genderSelectable = genderSelectables.firstOrNull { it.originalReference == passengerInfo.gender }

        // Visibility follows the GENDER requirement, and the picker is editable only for
        // passengers not on user flights.
        val titleRequired = passengerSecurityInfo.requires(RequiredField.GENDER)
        return PickerFieldViewModel(
            id = "TITLE",
            hint = localizationUtils.get(R.string.hint_gender),
            value = genderSelectable,
            valueList = genderSelectables,
            visible = titleRequired,
            enabled = passengerInfo.isUserFlights.not(),
            valid = isValid,
            dirty = attemptedSubmit
        ) {
            // Like the document-type picker, it reports an error only when a submit was attempted
            // and nothing is selected.
            if (attemptedSubmit && it.isNullOrEmpty()) "" else null
        }
    }

    /**
     * Required when the BIRTH_DATE field is required or the selected document's type demands it.
     * Bounds and the starting date come from the passenger type and from whether the selected
     * document's type is flagged isMinor.
     */
    private fun getBirthDateField(
        passengerInfo: PassengerInfo,
        passengerSecurityInfo: AdultSecurityInformation?,
        requiredFieldsForPassenger: RequiredFields,
        isValid: Boolean,
        attemptedSubmit: Boolean,
        forceEnableField: Boolean = false
    ): DateFieldViewModel {
        val requiredByDocumentType = doesSelectedDocumentRequiresBirthDate(passengerInfo, passengerSecurityInfo)
        val selectedBirthDate = passengerInfo.birthDate
        val formattedDate = dateUtils.getFullDateRegionDependent(selectedBirthDate)
        val isRequired = requiredFieldsForPassenger.requires(RequiredField.BIRTH_DATE) or requiredByDocumentType
        val isMinor = passengerInfo.mandatoryDocument?.type?.isMinor == true

        // A required but missing birth date unlocks the field, and because nothing in this class
        // resets canBeEditedBirth, later calls on this instance keep it unlocked.
        if (isRequired && passengerInfo.birthDate == null) {
            canBeEditedBirth = true
        }
        if (forceEnableField) {
            canBeEditedBirth = true
        }
        return DateFieldViewModel(
            "BIRTHDATE",
            null,
            passengerInfo.birthDate,
            isRequired,
            (passengerInfo.isUserFlights.not() or canBeEditedBirth),
            isValid,
            attemptedSubmit,
            formattedDate,
            getMinDateForPassengerType(passengerInfo.passengerType, isMinor),
            getMaxDateForPassengerType(passengerInfo.passengerType, isMinor),
            getDefaultDateForPassengerType(passengerInfo.passengerType, isMinor),
            null
        )
    }

    /**
     * True only when a document is selected and the matching mandatory entry lists BIRTH_DATE; no
     * selection or no matching type gives false.
     */
    private fun doesSelectedDocumentRequiresBirthDate(
        passengerInfo: PassengerInfo,
        passengerSecurityInfo: AdultSecurityInformation?
    ): Boolean {
        var selectedDocument: MandatoryDocument? = null
        if (passengerInfo.mandatoryDocument != null) {
            selectedDocument = Lists.find(passengerSecurityInfo!!.allMandatoryDocuments) {
                it.type == passengerInfo.mandatoryDocument!!.type
            }
        }
        return selectedDocument?.let {
            it.requiredFields.contains(RequiredDocumentField.BIRTH_DATE)
        } ?: false
    }

    /**
     * Starting date shown in the picker: 30 years ago for adults, 13 years ago for adults whose
     * document marks them as minors, 2 years ago for children and yesterday for infants.
     */
    private fun getDefaultDateForPassengerType(
        passengerTypeString: String,
        minor: Boolean
    ): LocalDate {
        return when (PassengerType.valueOf(passengerTypeString)) {
            ADULT -> {
                if (minor) LocalDate.now().minus(Period.years(13)) else LocalDate.now().minus(Period.years(30))
            }
            CHILD -> LocalDate.now().minus(Period.years(2))
            INFANT -> LocalDate.now().minusDays(1)
        }
    }

    /**
     * Earliest selectable date: minDate for adults, 14 years ago for minor adults, 12 years ago
     * for children and 2 years ago for infants.
     */
    private fun getMinDateForPassengerType(
        passengerTypeString: String,
        minor: Boolean
    ): LocalDate {
        return when (PassengerType.valueOf(passengerTypeString)) {
            ADULT -> {
                if (minor) LocalDate.now().minusYears(14)
                else minDate
            }
            CHILD -> LocalDate.now().minusYears(12)
            INFANT -> LocalDate.now().minusYears(2)
        }
    }

    /**
     * Latest selectable date: 11 years ago for adults, today for minor adults, 2 years ago for
     * children and yesterday for infants. Example: a child's range runs from 12 to 2 years back,
     * and it opens at its latest allowed date.
     */
    private fun getMaxDateForPassengerType(
        passengerTypeString: String,
        minor: Boolean
    ): LocalDate {
        return when (PassengerType.valueOf(passengerTypeString)) {
            ADULT -> {
                if (minor) LocalDate.now()
                else LocalDate.now().minusYears(11)
            }
            CHILD -> LocalDate.now().minusYears(2)
            INFANT -> LocalDate.now().minusDays(1)
        }
    }
}
