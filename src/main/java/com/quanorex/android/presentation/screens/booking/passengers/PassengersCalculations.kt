/*
 * Turns user, cache and order data into the state of the passenger booking form, and then into
 * input for the payment step. fillLoggedUserInfoSpec and fillCacheInfoSpec pre-fill a
 * PassengerSecurityInfoSpec. createFieldEntry reads each spec by reflection to build a sorted row
 * list per passenger, and confirmIsValidInfoSpec stamps isValid on the spec's fields using the
 * same rules. Contact rows come from createContactInfoFieldEntry and are checked by
 * validateContactInfo. buildPaymentDataBridge and validatePhoneNumber prepare what the payment
 * step receives.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.toStringFormatRegionDepended
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.domain.entities.availability.PriceBreakDownModel
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.entities.order.OnHoldOption
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.domain.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.entities.security.PassengerSecurityField
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.InfoContact
import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.BasicRequiredFields
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry
import com.quanorex.android.presentation.components.forms.FormDateEntryItem
import com.quanorex.android.presentation.components.forms.infocontact.InfoContactBlock
import java.time.LocalDate
import javax.inject.Singleton

/**
 * Holds no mutable state: every method works from its arguments, the current date and the helpers
 * passed in, so one shared instance serves all callers. The one write to an argument is in
 * confirmIsValidInfoSpec, which sets isCompleted on the frequent flyer object it receives.
 */
@Singleton
class PassengersCalculations {

    /**
     * Pre-fills a passenger spec from the logged-in user and returns infoSpec unchanged when user
     * is null. The applied discounts decide how surnames are split and whether discount fields and
     * a document are filled. Only values are replaced; each field's valueOptions and mandatory
     * flag stay as in infoSpec.
     */
    fun fillLoggedUserInfoSpec(
        user: User?,
        isIbZero: Boolean? = null,
        infoSpec: PassengerSecurityInfoSpec,
        discountsDataModel: DiscountsDataModel?,
        discountsApplied: List<FareResponseModel.DiscountModel>?,
        ffCompanies: List<FrequentFlyerModel>?
    ) = user?.let {
        infoSpec.copy(
            title = infoSpec.title.copy(value = it.title),
            name = infoSpec.name.copy(value = it.name),
            surname = infoSpec.surname.copy(
                value = if (discountsApplied?.any { discount -> discount.hasResidentOrFamilyDiscount() } == false) {
                    // Reached only when discountsApplied is non-null and no entry has a resident
                    // or family discount, which includes an empty list. Example: firstSurname "A"
                    // and secondSurname "B" give "A B"; a null secondSurname gives just "A".
                    it.firstSurname.plus(it.secondSurname?.let { secondSurname -> " $secondSurname" } ?: "")
                } else {
                    // Also taken when discountsApplied is null, because null == false is false.
                    // The second surname is then filled nowhere, since lastSurname is only set
                    // when some discount matches.
                    it.firstSurname
                }
            ),
            lastSurname = infoSpec.lastSurname.copy(value = if (discountsApplied?.any { discount -> discount.hasResidentOrFamilyDiscount() } == true) it.secondSurname else null),
            birthDate = infoSpec.birthDate.copy(value = it.birthDate),
            largeFamilyNumber = infoSpec.largeFamilyNumber.copy(
                value = if (discountsApplied?.any { discount -> discount.isLargeFamily() } == true) {
                    // The family document number is copied only when a large family discount is
                    // applied; a missing discountsDataModel leaves it null.
                    discountsDataModel?.familyDiscount?.documentNumber
                } else {
                    null
                }
            ),
            municipalityCode = infoSpec.municipalityCode.copy(
                value = if (discountsApplied?.any { discount -> discount.isResident() } == true) {
                    // The municipality description is kept only if it is one of the spec's own
                    // options, so the field never holds a value its picker cannot offer; otherwise
                    // it stays null.
                    discountsDataModel?.residentDiscount?.municipality?.description?.takeIf { municipality ->
                        infoSpec.municipalityCode.valueOptions?.contains(municipality) == true
                    }
                } else {
                    null
                }
            ),
            communityCode = infoSpec.communityCode.copy(
                value = if (discountsApplied?.any { discount -> discount.isLargeFamily() } == true) {
                    // Same rule as municipality: the community description must appear in
                    // communityCode.valueOptions or it is dropped.
                    discountsDataModel?.familyDiscount?.communityCode?.description?.takeIf { community ->
                        infoSpec.communityCode.valueOptions?.contains(community) == true
                    }
                } else {
                    null
                }
            ),
            mandatoryDocument = if (discountsApplied?.none { discount -> discount.hasResidentOrFamilyDiscount() } != true) {
                // none(...) != true holds when discountsApplied is null or when at least one
                // discount is resident or family. An empty list, or a list without such discounts,
                // gives a null document. Example: discountsApplied = [] makes none return true, so
                // no document is built.
                PassengerSecurityDocumentSpec(
                    type = when (it.documentType) {
                        // The user's stored document type string is matched against the template
                        // list, and the template's own type object is used, so code and
                        // description come from the spec. If no template matches, the type falls
                        // back to DocumentType.None.
                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.DNI.value ->
                            infoSpec.mandatoryDocumentTemplates.firstOrNull { doc -> doc.type.code == PassengerSecurityDocumentSpec.DocumentType.DNI }?.type
                                ?: PassengerSecurityDocumentSpec.DocumentType.None

                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE.value ->
                            infoSpec.mandatoryDocumentTemplates.firstOrNull { doc -> doc.type.code == PassengerSecurityDocumentSpec.DocumentType.NIE }?.type
                                ?: PassengerSecurityDocumentSpec.DocumentType.None

                        // A passport accepts a template coded either PASSPORT or PASAPORTE, taking
                        // whichever comes first in the template list.
                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.PASSPORT.value ->
                            infoSpec.mandatoryDocumentTemplates.firstOrNull { doc -> doc.type.code == PassengerSecurityDocumentSpec.DocumentType.PASSPORT || doc.type.code == PassengerSecurityDocumentSpec.DocumentType.PASAPORTE }?.type
                                ?: PassengerSecurityDocumentSpec.DocumentType.None

                        else ->
                            PassengerSecurityDocumentSpec.DocumentType.None
                    },
                    issuedDate = PassengerSecurityField.EMPTY_TYPE_DATE,
                    expiryDate = PassengerSecurityField.EMPTY_TYPE_DATE,
                    number = PassengerSecurityField(it.documentId, false),
                    issuerCountry = PassengerSecurityField.EMPTY_TYPE_COUNTRY,
                    residentNum = PassengerSecurityField.EMPTY_TYPE_STRING,
                    birthDate = PassengerSecurityField(it.birthDate, false),
                    issuerCity = PassengerSecurityField.EMPTY_TYPE_STRING
                )
            } else {
                null
            }
        ).apply {
            // frequentFlyerInfo is assigned on the copy after it is built. It is dropped only when
            // isIbZero is true and the number is an empty string. A null ibplusNumber makes
            // isEmpty() == true false, so a model with an empty number is still created.
            frequentFlyerInfo = if (isIbZero == true && user?.ibplusNumber?.isEmpty() == true) {
                null
            } else {
                // The company is null when ffCompanies has no entry with IATA code "IB".
                // A null list gives a null company.
                PassengerFrequentFlyerModel(
                    company = ffCompanies?.firstOrNull { company -> company.iataCompanyCode == "IB" },
                    number = user?.ibplusNumber.orEmpty()
                )
            }
        }
    } ?: infoSpec

    /**
     * Restores a passenger's earlier form input from the cache, looked up by passengerId. Returns
     * infoSpec unchanged when there is no cache or no entry for that id. Fields not handled here,
     * and the spec's options, keep the values from infoSpec.
     */
    fun fillCacheInfoSpec(
        infoSpec: PassengerSecurityInfoSpec,
        savedFilledUserInfo: CachedFilledUserInfo?
    ) = savedFilledUserInfo?.getUserInfo(infoSpec.passengerId)?.let {
        infoSpec.copy(
            title = if (infoSpec.title.mandatory) {
                // Title, gender, birth date and the discount fields are restored only when the
                // current spec marks them mandatory, so cached values for fields the form no
                // longer shows are not carried over. Name is always restored.
                infoSpec.title.copy(value = it.title.value)
            } else {
                infoSpec.title
            },
            name = infoSpec.name.copy(value = it.name.value),
            surname = if (infoSpec.municipalityCode.mandatory) {
                // When municipalityCode is mandatory the form shows separate surname fields, so
                // only the first space-separated word of the cached surname is kept. Example:
                // cached "A B" gives surname "A".
                infoSpec.surname.copy(value = (it.surname.value as String?)?.split(" ")?.getOrNull(0))
            } else {
                infoSpec.surname.copy(value = it.surname.value)
            },
            lastSurname = if (infoSpec.lastSurname.mandatory) {
                // Splits a cached two-word surname across the fields: "A B" gives lastSurname "B".
                // With one word, the cached lastSurname value is used instead, and words after the
                // second are dropped. The elvis binds before the comparison, so a null surname
                // counts as 0 words.
                infoSpec.lastSurname.copy(
                    value = if ((it.surname.value as String?)?.split(" ")?.count() ?: 0 > 1) {
                        (it.surname.value as String?)?.split(" ")?.getOrNull(1)
                    } else {
                        it.lastSurname.value
                    }
                )
            } else {
                infoSpec.lastSurname
            },
            gender = if (infoSpec.gender.mandatory) {
                infoSpec.gender.copy(value = it.gender.value)
            } else {
                infoSpec.gender
            },
            birthDate = if (infoSpec.birthDate.mandatory) {
                infoSpec.birthDate.copy(value = it.birthDate.value)
            } else {
                infoSpec.birthDate
            },
            largeFamilyNumber = if (infoSpec.largeFamilyNumber.mandatory) {
                infoSpec.largeFamilyNumber.copy(value = it.largeFamilyNumber.value)
            } else {
                infoSpec.largeFamilyNumber
            },
            municipalityCode = if (infoSpec.municipalityCode.mandatory) {
                infoSpec.municipalityCode.copy(value = it.municipalityCode.value)
            } else {
                infoSpec.municipalityCode
            },
            communityCode = if (infoSpec.communityCode.mandatory) {
                infoSpec.communityCode.copy(value = it.communityCode.value)
            } else {
                infoSpec.communityCode
            },
            mandatoryDocument = if (infoSpec.mandatoryDocument != null && it.mandatoryDocument != null) {
                // The document is restored only when both the spec and the cache hold one. The
                // type is rebuilt from the cached code and description and the number is taken
                // from the cache. Every other document field keeps the spec's value.
                infoSpec.mandatoryDocument!!.copy(
                    type = it.mandatoryDocument!!.type.let { type -> PassengerSecurityDocumentSpec.DocumentType(type.code, type.description) },
                    number = infoSpec.mandatoryDocument!!.number.copy(value = it.mandatoryDocument!!.number.value)
                )
            } else {
                infoSpec.mandatoryDocument
            }
        )
    } ?: infoSpec

    /**
     * Builds one list of form rows per passenger, in the same order as passengersSecurityInfo.
     * validationStatus is indexed by passenger, and a missing index counts as false, which shows
     * every field as valid. invalidReason texts are computed whether or not validation is on, but
     * isValid is only evaluated when it is.
     */
    fun createFieldEntry(
        passengersSecurityInfo: List<PassengerSecurityInfoSpec>,
        validationStatus: List<Boolean>,
        validationUtils: ValidationUtils,
        localizationUtils: LocalizationUtils,
        selectedMarket: String?,
        ffCompanies: List<FrequentFlyerModel>?
    ): List<List<FieldEntry>> {
        val result = mutableListOf<List<FieldEntry>>()

        passengersSecurityInfo.forEachIndexed { index, passengerSpec ->
            val currentValidationStatus = validationStatus.getOrNull(index) ?: false
            val passengerInfoFieldEntries = mutableListOf<FieldEntry>()

            // Walks the spec's JVM fields by reflection, so a property reaches the form only if
            // its field name equals a BasicRequiredFields id. Renaming a property in
            // PassengerSecurityInfoSpec silently removes it from the form. Fields whose declared
            // type is neither PassengerSecurityField nor PassengerSecurityDocumentSpec are
            // ignored.
            passengerSpec::class.java.declaredFields.forEach { infoSpecField ->
                when (infoSpecField.type) {
                    PassengerSecurityField::class.java -> {
                        // The backing fields of Kotlin properties are private, so access must be
                        // opened before reading them with get.
                        infoSpecField.isAccessible = true
                        with(infoSpecField[passengerSpec] as PassengerSecurityField<*>) {
                            when {
                                // Fields the spec does not mark mandatory produce no row at all.
                                !mandatory -> {}
                                infoSpecField.name == BasicRequiredFields.TITLE.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldPickerEntry(
                                            id = BasicRequiredFields.TITLE,
                                            value = value as? String ?: "",
                                            "",
                                            options = valueOptions?.toList()
                                                .orEmpty(),
                                            isValid = if (currentValidationStatus) {
                                                // Pickers only require a non-empty selection; a
                                                // value that is not a String counts as empty.
                                                !(value as? String).isNullOrEmpty()
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                }

                                // Text fields share one builder, and the hint, validator and error
                                // text are then chosen by field name. BIRTH_CITY matches none of
                                // those choices, so it gets hint -1, is always valid and has no
                                // reason.
                                infoSpecField.name == BasicRequiredFields.NAME.id ||
                                        infoSpecField.name == BasicRequiredFields.SURNAME.id ||
                                        infoSpecField.name == BasicRequiredFields.LAST_SURNAME.id ||
                                        infoSpecField.name == BasicRequiredFields.BIRTH_CITY.id ||
                                        infoSpecField.name == BasicRequiredFields.EMERGENCY_CONTACT_NAME.id ||
                                        infoSpecField.name == BasicRequiredFields.EMERGENCY_CONTACT_PHONE.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldEntryItem(
                                            id = BasicRequiredFields.getIdFormFieldName(infoSpecField.name),
                                            value = value as? String ?: "",
                                            hint = when (infoSpecField.name) {
                                                BasicRequiredFields.NAME.id -> R.string.label_name
                                                BasicRequiredFields.SURNAME.id -> {
                                                    // With municipalityCode mandatory the surname field
                                                    // holds only the first surname, so its hint changes
                                                    // to match.
                                                    if (passengerSpec.municipalityCode.mandatory) {
                                                        R.string.hint_first_surname
                                                    } else {
                                                        R.string.label_surname
                                                    }
                                                }
                                                BasicRequiredFields.LAST_SURNAME.id -> R.string.hint_last_surname
                                                BasicRequiredFields.EMERGENCY_CONTACT_NAME.id -> R.string.hint_emergency_contact_name
                                                BasicRequiredFields.EMERGENCY_CONTACT_PHONE.id -> R.string.hint_emergency_phone
                                                else -> -1
                                            },
                                            isValid = if (currentValidationStatus) {
                                                // Each text field has its own validator. Only
                                                // isValid is read here; the same call is repeated
                                                // below to get the localized error text.
                                                when (infoSpecField.name) {
                                                    BasicRequiredFields.NAME.id -> {
                                                        validationUtils.validateName(value as? String).isValid
                                                    }
                                                    BasicRequiredFields.SURNAME.id -> {
                                                        validationUtils.validateSurname(value as? String).isValid
                                                    }
                                                    BasicRequiredFields.LAST_SURNAME.id -> {
                                                        validationUtils.validateLastSurname(value as? String).isValid
                                                    }
                                                    BasicRequiredFields.EMERGENCY_CONTACT_NAME.id -> {
                                                        validationUtils.validateFullName(value as? String).isValid
                                                    }
                                                    BasicRequiredFields.EMERGENCY_CONTACT_PHONE.id -> {
                                                        validationUtils.validatePhone(value as? String).isValid
                                                    }
                                                    else -> true
                                                }
                                            } else {
                                                true
                                            },
                                            invalidReason = when (infoSpecField.name) {
                                                BasicRequiredFields.NAME.id -> {
                                                    validationUtils.validateName(value as? String)
                                                        .getErrorString(localizationUtils)
                                                }
                                                BasicRequiredFields.SURNAME.id -> {
                                                    validationUtils.validateSurname(value as? String)
                                                        .getErrorString(localizationUtils)
                                                }
                                                BasicRequiredFields.LAST_SURNAME.id -> {
                                                    validationUtils.validateLastSurname(value as? String)
                                                        .getErrorString(localizationUtils)
                                                }
                                                BasicRequiredFields.EMERGENCY_CONTACT_NAME.id -> {
                                                    validationUtils.validateFullName(value as? String)
                                                        .getErrorString(localizationUtils)
                                                }
                                                BasicRequiredFields.EMERGENCY_CONTACT_PHONE.id -> {
                                                    validationUtils.validatePhone(value as? String)
                                                        .getErrorString(localizationUtils)
                                                }
                                                else -> null
                                            }
                                        )
                                    )
                                }
                                infoSpecField.name == BasicRequiredFields.LAST_SURNAME.id -> {
                                    if (passengerSpec.municipalityCode.mandatory) {
                                        passengerInfoFieldEntries.add(
                                            FieldEntryItem(
                                                id = BasicRequiredFields.getIdFormFieldName(infoSpecField.name),
                                                value = value as? String ?: "",
                                                hint = R.string.hint_last_surname,
                                                isValid = if (currentValidationStatus) {
                                                    validationUtils.validateLastSurname(value as? String).isValid
                                                } else {
                                                    true
                                                },
                                                invalidReason = validationUtils.validateLastSurname(value as? String).getErrorString(localizationUtils)
                                            ))
                                    }
                                }
                                // The birth date is shown formatted for the region, while the
                                // picker opens on the stored date or on today. Its allowed range
                                // depends on passengerType through getMinDateForPassengerType and
                                // getMaxDateForPassengerType.
                                infoSpecField.name == BasicRequiredFields.BIRTH_DATE.id -> {
                                    passengerInfoFieldEntries.add(
                                        FormDateEntryItem(
                                            id = BasicRequiredFields.BIRTH_DATE,
                                            value = (value as? LocalDate)?.toStringFormatRegionDepended() ?: "",
                                            hint = R.string.hint_birth_date,
                                            date = (value as? LocalDate) ?: LocalDate.now(),
                                            minDate = getMinDateForPassengerType(passengerSpec.passengerType),
                                            maxDate = getMaxDateForPassengerType(passengerSpec.passengerType),
                                            isValid = if (currentValidationStatus) {
                                                // The field counts as valid as soon as any date is
                                                // set; no range check is made here.
                                                value != null
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                }
                                infoSpecField.name == BasicRequiredFields.GENDER.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldPickerEntry(
                                            id = BasicRequiredFields.GENDER,
                                            value = value as? String ?: "",
                                            "",
                                            options = valueOptions?.toList()
                                                .orEmpty(),
                                            isValid = if (currentValidationStatus) {
                                                !(value as? String).isNullOrEmpty()
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                }
                                infoSpecField.name == BasicRequiredFields.NATIONALITY.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldPickerEntry(
                                            id = BasicRequiredFields.NATIONALITY,
                                            value = value as? String ?: "",
                                            "",
                                            options = valueOptions?.toList()
                                                .orEmpty(),
                                            isValid = if (currentValidationStatus) {
                                                !(value as? String).isNullOrEmpty()
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                }
                                infoSpecField.name == BasicRequiredFields.LARGE_FAMILY_NUMBER.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldEntryItem(
                                            id = BasicRequiredFields.getIdFormFieldName(infoSpecField.name),
                                            value = value as? String ?: "",
                                            hint = R.string.hint_large_family_number,
                                            isValid = if (currentValidationStatus) {
                                                // Large family numbers use their own validator
                                                // rather than a non-empty check.
                                                validationUtils.validateLargeFamilyDocument(value as? String).isValid
                                            } else {
                                                true
                                            },
                                            invalidReason = validationUtils.validateLargeFamilyDocument(value as? String).getErrorString(localizationUtils)
                                        )
                                    )
                                }
                                // Municipality and community are pickers over the spec's
                                // valueOptions, and only a non-empty choice is required.
                                infoSpecField.name == BasicRequiredFields.MUNICIPALITY_CODE.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldPickerEntry(
                                            id = BasicRequiredFields.MUNICIPALITY_CODE,
                                            value = value as? String ?: "",
                                            "",
                                            options = valueOptions?.toList()
                                                .orEmpty(),
                                            isValid = if (currentValidationStatus) {
                                                !(value as? String).isNullOrEmpty()
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                }
                                infoSpecField.name == BasicRequiredFields.COMMUNITY_CODE.id -> {
                                    passengerInfoFieldEntries.add(
                                        FieldPickerEntry(
                                            id = BasicRequiredFields.COMMUNITY_CODE,
                                            value = value as? String ?: "",
                                            "",
                                            options = valueOptions?.toList()
                                                .orEmpty(),
                                            isValid = if (currentValidationStatus) {
                                                !(value as? String).isNullOrEmpty()
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                }
                                else -> null
                            }
                        }
                    }
                    // The document is read the same way, but only from the field whose name is the
                    // MANDATORY_DOCUMENT id.
                    PassengerSecurityDocumentSpec::class.java -> {
                        infoSpecField.isAccessible = true
                        // The document may be null, which makes this nullable. The ?. calls below
                        // therefore cover a passenger who has not yet chosen a document.
                        with(infoSpecField[passengerSpec] as PassengerSecurityDocumentSpec?) {
                            if (infoSpecField.name == BasicRequiredFields.MANDATORY_DOCUMENT.id) {
                                // No document rows appear when the spec has no templates, even if
                                // a document is set.
                                if (passengerSpec.mandatoryDocumentTemplates.isNotEmpty()) {
                                    passengerInfoFieldEntries.add(
                                        FieldPickerEntry(
                                            id = BasicRequiredFields.MANDATORY_DOCUMENT,
                                            value = this?.type?.description ?: "",
                                            "",
                                            options = passengerSpec.mandatoryDocumentTemplates.map { doc -> doc.type.description },
                                            isValid = if (currentValidationStatus) {
                                                !passengerSpec.mandatoryDocument?.type?.description.isNullOrEmpty()
                                            } else {
                                                true
                                            }
                                        )
                                    )
                                    // A MINOR_NO_DNI document asks for a birth date instead of a
                                    // number. The separate date row is added only if no BIRTH_DATE
                                    // row has already been added by an earlier field in this loop.
                                    if (this?.type?.code == PassengerSecurityDocumentSpec.DocumentType.MINOR_NO_DNI) {
                                        if (passengerInfoFieldEntries.none { it.id == BasicRequiredFields.BIRTH_DATE }) {
                                            // The range comes from the MINOR_NO_DNI template's
                                            // birthDate limits. Without them it falls back to the
                                            // minor adult range, from 14 years ago up to today.
                                            // The shown text prefers the document's birth date,
                                            // then the passenger's.
                                            passengerInfoFieldEntries.add(
                                                FormDateEntryItem(
                                                    id = BasicRequiredFields.MANDATORY_DOCUMENT_BIRTH_DATE,
                                                    value = passengerSpec.mandatoryDocument?.birthDate?.value?.toStringFormatRegionDepended()
                                                        ?: passengerSpec.birthDate.value?.toStringFormatRegionDepended()
                                                        ?: "",
                                                    hint = R.string.hint_birth_date,
                                                    date = passengerSpec.mandatoryDocument?.birthDate?.value
                                                        ?: LocalDate.now(),
                                                    minDate = passengerSpec.mandatoryDocumentTemplates.firstOrNull { doc -> doc.type.code == PassengerSecurityDocumentSpec.DocumentType.MINOR_NO_DNI }?.birthDate?.minValue
                                                        ?: getMinDateForPassengerType(
                                                            PassengerType.ADULT,
                                                            true
                                                        ),
                                                    maxDate = passengerSpec.mandatoryDocumentTemplates.firstOrNull { doc -> doc.type.code == PassengerSecurityDocumentSpec.DocumentType.MINOR_NO_DNI }?.birthDate?.maxValue
                                                        ?: getMaxDateForPassengerType(
                                                            PassengerType.ADULT,
                                                            true
                                                        ),
                                                    isValid = if (currentValidationStatus) {
                                                        passengerSpec.mandatoryDocument?.birthDate?.value != null
                                                    } else {
                                                        true
                                                    }
                                                )
                                            )
                                        }
                                    } else {
                                        // Every other document type, None included, shows a number
                                        // field.
                                        passengerInfoFieldEntries.add(
                                            FieldEntryItem(
                                                id = BasicRequiredFields.MANDATORY_DOCUMENT_NUMBER,
                                                value = passengerSpec.mandatoryDocument?.number?.value as? String
                                                    ?: "",
                                                hint = R.string.hint_document_number,
                                                isValid = if (currentValidationStatus) {
                                                    // Outside market "ES", any non-empty number passes.
                                                    // In "ES", DNI and NIE numbers go through their own
                                                    // validators, and other types only need to be
                                                    // non-empty. Example: a null selectedMarket with
                                                    // type DNI still uses the non-empty check.
                                                    if (selectedMarket != "ES") {
                                                        !(passengerSpec.mandatoryDocument?.number?.value as? String).isNullOrEmpty()
                                                    } else {
                                                        when (this?.type?.code) {
                                                            PassengerSecurityDocumentSpec.DocumentType.DNI ->
                                                                validationUtils.validateDNI(
                                                                    passengerSpec.mandatoryDocument?.number?.value as? String
                                                                ).isValid

                                                            PassengerSecurityDocumentSpec.DocumentType.NIE ->
                                                                validationUtils.validateNIE(
                                                                    passengerSpec.mandatoryDocument?.number?.value as? String
                                                                ).isValid

                                                            else ->
                                                                !(passengerSpec.mandatoryDocument?.number?.value as? String).isNullOrEmpty()
                                                        }
                                                    }
                                                } else {
                                                    true
                                                },
                                                invalidReason = if (selectedMarket == "ES") {
                                                    // Error text exists only for DNI and NIE in market
                                                    // "ES"; every other case gives null.
                                                    when (this?.type?.code) {
                                                        PassengerSecurityDocumentSpec.DocumentType.DNI ->
                                                            validationUtils.validateDNI(
                                                                passengerSpec.mandatoryDocument?.number?.value as? String
                                                            ).getErrorString(localizationUtils)

                                                        PassengerSecurityDocumentSpec.DocumentType.NIE ->
                                                            validationUtils.validateNIE(
                                                                passengerSpec.mandatoryDocument?.number?.value as? String
                                                            ).getErrorString(localizationUtils)

                                                        else -> null
                                                    }
                                                } else {
                                                    null
                                                }
                                            ))
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Infants get a companion picker instead of the frequent flyer rows.
            if (passengerSpec.passengerType == PassengerType.INFANT) {
                // Only adults can be chosen. The current companion is the adult whose passengerId
                // equals relatedPassengerId.
                val availablePassengers = passengersSecurityInfo.filter { it.passengerType == PassengerType.ADULT }
                val adultPassenger = availablePassengers.firstOrNull { it.passengerId == passengerSpec.relatedPassengerId }
                // The label is "name surname" only when both parts are Strings. If the adult is
                // missing or either part is null, the value is empty, which fails validation when
                // validation is on.
                val relatedPassengerInfo = if (
                    listOf(
                        adultPassenger?.name?.value as? String,
                        adultPassenger?.surname?.value as? String
                    ).all { it != null }
                ) {
                    listOf(
                        adultPassenger?.name?.value as? String,
                        adultPassenger?.surname?.value as? String
                    ).joinToString(" ")
                } else {
                    null
                }
                passengerInfoFieldEntries.add(
                    FieldPickerEntry(
                        id = BasicRequiredFields.COMPANION,
                        value = relatedPassengerInfo ?: "",
                        "",
                        options = availablePassengers,
                        isValid = if (currentValidationStatus) {
                            !relatedPassengerInfo.isNullOrEmpty()
                        } else {
                            true
                        }
                    )
                )
            } else {
                // Frequent flyer rows are always added for non-infants. They are validated only
                // when frequentFlyerInfo is set, so a passenger who entered nothing is never
                // flagged.
                passengerInfoFieldEntries.add(
                    FieldPickerEntry(
                        id = BasicRequiredFields.FREQUENT_FLYER_COMPANY,
                        value = passengerSpec.frequentFlyerInfo?.company?.airlineName ?: "",
                        "",
                        options = ffCompanies?.map { it.airlineName } ?: emptyList(),
                        isValid = if (currentValidationStatus) {
                            // When info is present, a company with a non-empty airline name is
                            // required.
                            if (passengerSpec.frequentFlyerInfo != null) {
                                passengerSpec.frequentFlyerInfo?.company?.airlineName.isNullOrEmpty().not()
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    )
                )

                passengerInfoFieldEntries.add(
                    FieldEntryItem(
                        id = BasicRequiredFields.FREQUENT_FLYER_NUMBER,
                        value = passengerSpec.frequentFlyerInfo?.number ?: "",
                        hint = R.string.hint_frequent_flyer_number,
                        isValid = if (currentValidationStatus) {
                            // The number validator runs only when info is present, but the error
                            // text below is computed in every case.
                            if (passengerSpec.frequentFlyerInfo != null) {
                                validationUtils.validateFrequentFlyerNumber(passengerSpec.frequentFlyerInfo?.number).isValid
                            } else {
                                true
                            }
                        } else {
                            true
                        },
                        invalidReason = validationUtils.validateFrequentFlyerNumber(passengerSpec.frequentFlyerInfo?.number).getErrorString(localizationUtils)
                    )
                )
            }

            // declaredFields has no guaranteed order, so rows are sorted by their
            // BasicRequiredFields ordinal to fix the on-screen order. Ids that are not
            // BasicRequiredFields give a null key, which sortedBy places first. The sort is stable
            // among equal keys.
            result.add(passengerInfoFieldEntries.sortedBy { (it.id as? BasicRequiredFields)?.ordinal }.toList())
        }

        // Returns a new list, so later changes to result cannot reach callers.
        return result.toList()
    }

    /**
     * Earliest allowed birth date per passenger type, counted back from today's date on every
     * call. ADULT reaches back 140 years, or 14 years with minor = true; CHILD 12 years; INFANT 2
     * years.
     */
    private fun getMinDateForPassengerType(type: PassengerType, minor: Boolean = false) =
        when (type) {
            PassengerType.ADULT -> if (minor) LocalDate.now().minusYears(14) else LocalDate.now().minusYears(140)
            PassengerType.CHILD -> LocalDate.now().minusYears(12)
            PassengerType.INFANT -> LocalDate.now().minusYears(2)
        }

    /**
     * Latest allowed birth date per passenger type. An ADULT must be born at least 11 years ago,
     * or up to today with minor = true; a CHILD at least 2 years ago; an INFANT at least one day
     * ago. Example: the CHILD range runs from 12 years ago to 2 years ago, so a passenger born 5
     * years ago fits.
     */
    private fun getMaxDateForPassengerType(type: PassengerType, minor: Boolean = false) =
        when (type) {
            PassengerType.ADULT -> if (minor) LocalDate.now() else LocalDate.now().minusYears(11)
            PassengerType.CHILD -> LocalDate.now().minusYears(2)
            PassengerType.INFANT -> LocalDate.now().minusDays(1)
        }

    /**
     * Builds the three contact rows keyed by InfoContactBlock. As in createFieldEntry, isValid is
     * only evaluated when checkValidations is true, while the error text is always computed.
     */
    fun createContactInfoFieldEntry(
        infoContactBlock: InfoContact,
        checkValidations: Boolean,
        validationUtils: ValidationUtils,
        localizationUtils: LocalizationUtils,
        phoneCodes: List<PhoneCode>?
    ): Map<InfoContactBlock, FieldEntry> {
        return mapOf(
            InfoContactBlock.EMAIL to FieldEntryItem(
                id = BasicRequiredFields.EMERGENCY_CONTACT_NAME,
                value = infoContactBlock.email,
                hint = R.string.hint_email,
                isValid = if (checkValidations) {
                    validationUtils.validateEmail(infoContactBlock.email).isValid
                } else {
                    true
                },
                invalidReason = validationUtils.validateEmail(infoContactBlock.email).getErrorString(localizationUtils)
            ),
            InfoContactBlock.CONTACT_PHONE to FieldEntryItem(
                id = BasicRequiredFields.EMERGENCY_CONTACT_PHONE,
                value = infoContactBlock.phoneNumber,
                hint = R.string.hint_phone_number,
                isValid = if (checkValidations) {
                    validationUtils.validatePhone(infoContactBlock.phoneNumber).isValid
                } else {
                    true
                },
                invalidReason = validationUtils.validatePhone(infoContactBlock.phoneNumber).getErrorString(localizationUtils)
            ),
            InfoContactBlock.CONTACT_PHONE_PREFIX to FieldPickerEntry(
                id = BasicRequiredFields.EMERGENCY_CONTACT_PREFIX,
                value = infoContactBlock.prefixPhoneCode.let {
                    // The prefix shown is the trimmed part after "/" in the matching phone code's
                    // description. Example: description "Alpha / Beta" gives "Beta". With no
                    // match, or a description without "/", the raw prefix code is shown.
                    phoneCodes?.firstOrNull { dialCode -> dialCode.code == it }?.description?.split("/")?.getOrNull(1)?.trim() ?: it
                },
                "",
                options = phoneCodes ?: emptyList(),
                isValid = if (checkValidations) {
                    // The prefix only needs to be non-empty.
                    !infoContactBlock.prefixPhoneCode.isNullOrEmpty()
                } else {
                    true
                }
            )
        )
    }

    /**
     * Clears the entered values of one passenger while keeping each field's options and flags.
     * Fields not listed here keep their values. The document survives only when some discount is
     * resident or family. Then only its type, birth date, number and resident number are reset; in
     * every other case it becomes null.
     */
    fun cleanPassengerInfo(
        passenger: PassengerSecurityInfoSpec,
        discountsApplied: List<FareResponseModel.DiscountModel>?
    ) = passenger.copy(
        title = passenger.title.copy(value = null),
        name = passenger.name.copy(value = null),
        surname = passenger.surname.copy(value = null),
        lastSurname = passenger.lastSurname.copy(value = null),
        birthDate = passenger.birthDate.copy(value = null),
        largeFamilyNumber = passenger.largeFamilyNumber.copy(value = null),
        municipalityCode = passenger.municipalityCode.copy(value = null),
        communityCode = passenger.communityCode.copy(value = null),
        mandatoryDocument = if (
            discountsApplied?.any { it.hasResidentOrFamilyDiscount() } == true &&
            passenger.mandatoryDocument != null
        ) {
            passenger.mandatoryDocument?.copy(
                type = PassengerSecurityDocumentSpec.DocumentType.None,
                birthDate = passenger.mandatoryDocument!!.birthDate.copy(value = null),
                number = passenger.mandatoryDocument!!.number.copy(value = null),
                residentNum = passenger.mandatoryDocument!!.residentNum.copy(value = null)
            )
        } else {
            null
        }
    ).apply {
        // frequentFlyerInfo is reset on the copy after it is built.
        frequentFlyerInfo = null
    }

    /**
     * Stamps isValid on the spec's fields using the same rules as the form and returns the updated
     * copy. Non-mandatory fields are checked too, so anyone reading the flags must also look at
     * mandatory. lastSurname is checked only when municipalityCode is mandatory and counts as
     * valid otherwise.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    fun confirmIsValidInfoSpec(
        infoSpec: PassengerSecurityInfoSpec,
        validationUtils: ValidationUtils,
        selectedMarket: String?
    ) = with(infoSpec) {
        copy(
            title = title.copy(isValid = !(title.value as String?).isNullOrEmpty()),
            name = name.copy(isValid = validationUtils.validateName(name.value as? String).isValid),
            surname = surname.copy(isValid = validationUtils.validateSurname(surname.value as? String).isValid),
            emergencyContactName = emergencyContactName.copy(isValid = validationUtils.validateFullName(emergencyContactName.value as? String).isValid),
            emergencyContactPhone = emergencyContactPhone.copy(isValid = validationUtils.validatePhone(emergencyContactPhone.value as? String).isValid),
            lastSurname = lastSurname.copy(
                isValid = if (municipalityCode.mandatory) {
                    validationUtils.validateLastSurname(lastSurname.value as? String).isValid
                } else {
                    true
                }
            ),
            birthDate = birthDate.copy(isValid = birthDate.value != null),
            gender = gender.copy(isValid = !(gender.value as String?).isNullOrEmpty()),
            nationality = nationality.copy(isValid = !(nationality.value as String?).isNullOrEmpty()),
            largeFamilyNumber = largeFamilyNumber.copy(isValid = !(largeFamilyNumber.value as String?).isNullOrEmpty()),
            municipalityCode = municipalityCode.copy(isValid = !(municipalityCode.value as String?).isNullOrEmpty()),
            communityCode = communityCode.copy(isValid = !(communityCode.value as String?).isNullOrEmpty()),
            mandatoryDocument = if (mandatoryDocumentTemplates.isNotEmpty() &&
                mandatoryDocument != null
            ) {
                // Checks only the part of the document the form shows: the birth date for
                // MINOR_NO_DNI and the number for every other type. Other document fields keep
                // their isValid.
                when (mandatoryDocument?.type?.code) {
                    PassengerSecurityDocumentSpec.DocumentType.MINOR_NO_DNI -> {
                        mandatoryDocument!!.copy(
                            birthDate = mandatoryDocument!!.birthDate.copy(
                                isValid = mandatoryDocument?.birthDate?.value != null
                            )
                        )
                    }
                    else -> {
                        mandatoryDocument!!.copy(
                            number = mandatoryDocument!!.number.copy(
                                isValid = if (selectedMarket == "ES") {
                                    // Same market rule as the form: in "ES", DNI and NIE use their
                                    // validators; elsewhere a non-empty number is enough.
                                    when (mandatoryDocument?.type?.code) {
                                        PassengerSecurityDocumentSpec.DocumentType.DNI ->
                                            validationUtils.validateDNI(mandatoryDocument?.number?.value as? String).isValid
                                        PassengerSecurityDocumentSpec.DocumentType.NIE ->
                                            validationUtils.validateNIE(mandatoryDocument?.number?.value as? String).isValid
                                        else -> !(mandatoryDocument?.number?.value as? String).isNullOrEmpty()
                                    }
                                } else {
                                    !(mandatoryDocument?.number?.value as? String).isNullOrEmpty()
                                }
                            )
                        )
                    }
                }
            } else {
                // With no templates or no document, the document is returned unchanged.
                mandatoryDocument
            }
        ).apply {
            // isCompleted is written onto the very object referenced by infoSpec, so the caller's
            // original spec sees the change too. Infants are skipped, matching the form, which
            // shows them no frequent flyer rows.
            val frequentFlyerSpec = infoSpec.frequentFlyerInfo
            if (infoSpec.passengerType != PassengerType.INFANT && frequentFlyerSpec != null) {
                frequentFlyerSpec.isCompleted =
                    validationUtils.validateFrequentFlyerNumber(frequentFlyerSpec.number).isValid &&
                    frequentFlyerSpec.company?.airlineName.isNullOrEmpty().not()
            }
            // Assigns the same frequent flyer instance to the returned copy, so the input spec and
            // the result share it.
            frequentFlyerInfo = frequentFlyerSpec
        }
    }

    /**
     * Maps a created order and the booking screen's choices into the PaymentDataBridge for the
     * payment step. The order needs at least one slice with at least one segment; first() and
     * last() throw NoSuchElementException otherwise. The order id serves as both flowId and the id
     * of the Issue payment flow. The contact name comes from the first passenger, and the phone
     * comes from the order contact or else from phoneNum.
     */
    fun buildPaymentDataBridge(
        orderResponse: OrderModel,
        prefixInfo: PhoneCode?,
        onHold: Boolean,
        phoneNum: String?,
        onHoldOption: OnHoldOptionModel?,
        avios: Int?,
        newsletter: Boolean,
        redemptionSelectedOffer: RedemptionFareResponseModel.RedemptionOptionModel?,
        flightInfo: List<FlightInfo>?,
        priceBreakDownModel: PriceBreakDownModel?
    ) = PaymentDataBridge(
        flowId = orderResponse.order.id,
        orderItemsIds = orderResponse.order.orderItems.map { it.orderItemId },
        contactInfo = PaymentDataBridge.ContactInfo(
            email = orderResponse.order.primaryContactInfo?.email ?: "",
            name = orderResponse.passengers.firstOrNull()?.personalInfo?.firstName,
            surname = orderResponse.passengers.firstOrNull()?.personalInfo?.firstSurname,
            phonePrefix = prefixInfo?.code,
            phoneNum = orderResponse.order.primaryContactInfo?.phone ?: phoneNum,
            secondSurname = null
        ),
        country = orderResponse.contextMetadata.country,
        departure = orderResponse.order.slices.first().segments.first().departure.city.code,
        arrival = if (orderResponse.order.slices.size > 1) {
            // With more than one slice, the arrival is where the last slice departs from. Example:
            // slices A→B and B→A give arrival B, and isRoundTrip is true.
            orderResponse.order.slices.last().segments.first().departure.city.code
        } else {
            // A single slice ends at its last segment's arrival city, so connections are skipped:
            // A→C→B gives B.
            orderResponse.order.slices.first().segments.last().arrival.city.code
        },
        isRoundTrip = orderResponse.order.slices.size > 1,
        flowType = orderResponse.flowType,
        paymentFlow = PaymentFlow.Issue(orderId = orderResponse.order.id),
        onHoldOption = onHoldOption?.let {
            // The hold option's reference city is rebuilt from the option's city fields, with an
            // empty country description.
            OnHoldOption(
                id = it.onHoldOptionId,
                hours = it.hours,
                timeLimits = it.timeLimits,
                referenceCity = City(
                    code = it.referenceCity.code,
                    country = Country(
                        code = it.referenceCity.countryCode,
                        description = ""
                    ),
                    countryCode = it.referenceCity.countryCode,
                    description = it.referenceCity.description,
                    null
                )
            )
        },
        null,
        false,
        false,
        true,
        true,
        avios,
        newsletter,
        false,
        passengers = orderResponse.passengers.associate {
            // Passengers are keyed by id; if two passengers share an id, associate keeps the last
            // one.
            it.passengerId to it.fullName
        },
        false,
        redemptionSelectedOffer?.totalPoints?.fare?.toInt(),
        flightInfo = flightInfo,
        priceBreakDownModel = priceBreakDownModel?.copy(
            priceBreakDownBookingModel = priceBreakDownModel.priceBreakDownBookingModel?.copy(
                onHold = onHold,
                onHoldPrice = onHoldOption?.price
            )
        ),
        selectedOffer = redemptionSelectedOffer
    )

    /**
     * Returns true only when every entry is a FieldEntryItem or FieldPickerEntry with a non-empty
     * value; when checkValidations is true, each must also be marked valid. Any other value,
     * including null, fails. An empty map passes, because all is true when there are no elements.
     */
    fun validateContactInfo(
        validateContactInfo: Map<InfoContactBlock, Any?>,
        checkValidations: Boolean = false
    ) =
        validateContactInfo.all { block ->
            when (block.value) {
                is FieldEntryItem -> {
                    if (checkValidations) {
                        (block.value as FieldEntryItem).isValid && (block.value as FieldEntryItem).value.isNotEmpty()
                    } else {
                        (block.value as FieldEntryItem).value.isNotEmpty()
                    }
                }
                is FieldPickerEntry<*> -> {
                    if (checkValidations) {
                        (block.value as FieldPickerEntry<*>).isValid && (block.value as FieldPickerEntry<*>).value.isNotEmpty()
                    } else {
                        (block.value as FieldPickerEntry<*>).value.isNotEmpty()
                    }
                }
                else -> false
            }
        }

    /**
     * Strips a leading "+" and then the dial prefix from a phone number. Example: prefix "+12" and
     * phone "+12345" give "345", and prefix "12" gives the same. A number without a leading "+",
     * or a null or empty number, is returned untouched, so any prefix in it stays.
     */
    fun validatePhoneNumber(
        phonePrefix: String?,
        phoneNum: String?
    ) = if (!phoneNum.isNullOrEmpty() && phoneNum.startsWith(PLUS_CHAR)) {
        phoneNum
            .removePrefix(PLUS_CHAR)
            .let { newPhone ->
                if (!phonePrefix.isNullOrEmpty()) {
                    // The prefix may come with or without "+"; either form is compared against the
                    // number after its own "+" was removed.
                    val phonePrefixWithoutChar = phonePrefix.takeIf { prefix ->
                        prefix.startsWith(PLUS_CHAR)
                    }?.removePrefix(PLUS_CHAR) ?: phonePrefix
                    // If the number does not start with the prefix, it is returned without the "+"
                    // but otherwise whole.
                    newPhone.takeIf { phone ->
                        phone.startsWith(phonePrefixWithoutChar)
                    }?.removePrefix(phonePrefixWithoutChar) ?: newPhone
                } else {
                    newPhone
                }
            }
    } else phoneNum

    companion object {
        private const val PLUS_CHAR = "+"
    }
}
