/*
 * Builds and updates the booking passenger form state: one PassengerUiModel per passenger,
 * followed by a ContactInfoUiModel, each holding a list of FormInputModel fields keyed by
 * SecurityFields names. mapToUi creates the first list from the security requirements, cached
 * entries and the logged user. Later calls such as updateData, onUpdateCarouselSelection,
 * onFrequentFlyerSelection and mapUserOnITravelSwitchChange each return a new list where mostly
 * only the selected entry changes. Fields are found by id and replaced through copy, so a built
 * list is never changed in place. After every change, isDataCompleted is recomputed with
 * isCompletedAndValidBKI, using getValidationExceptions for passengers.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.toStringFormatRegionDepended
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.isCompletedAndValidBKI
import com.quanorex.android.common.core_ui.components.forms.removeGroup
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.common.Community
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecRequiredFieldOption
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.domain.common.entities.user.InfoContact
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserRole
import com.quanorex.android.domain.common.entities.user.isDataCompleted
import com.quanorex.android.domain.common.useCases.user.GetFilledUserInfoUseCase
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormData
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerUiModel
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityLargeFamilyNumberFormatMap
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityNumberFormat
import java.time.LocalDate
import javax.inject.Inject

/**
 * Holds the injected per-community large family number formats, matched on community code by
 * getLargeFamilyHint and getCommunityNumberFormat.
 */
class UiPassengersFormMapper @Inject constructor(
    private val communitiesNumberFormat: List<CommunityLargeFamilyNumberFormatMap>,
) {

    /**
     * Resolves the contact data, builds the passenger entries, appends the contact entry last and
     * then changes the selection of the first entry only. Every entry is created with isSelected
     * false. The first passenger is therefore the starting entry, or the contact block when
     * passengersData is null or empty, and update calls act on it.
     */
    fun mapToUi(
        passengersData: List<PassengerSecurityData>?,
        cacheUserData: GetFilledUserInfoUseCase.Output?,
        userInfo: User?,
        iberiaRole: UserRole?,
        listOfFrequentPassengers: List<AssociatesModel.AssociateModel>?,
        countries: List<Country>?,
        phoneCodes: List<PhoneCode>?,
        frequentFlyerCompanies: List<FrequentFlyerModel>?,
        arrivalDate: LocalDate,
        discounts: List<FareResponseModel.DiscountModel>,
        bkiMarket: BookingMarket?,
        avoidNewsletter: Boolean,
    ): BkiPassengerUiModel {
        // A logged user takes precedence over any cache. Its phone prefix falls back to the market
        // default code. validatePhoneNumber strips a prefix already embedded in the number, so
        // prefix "+44" with number "+44123456" shows "123456".
        val contactInfo = if (userInfo != null) {
            InfoContact(
                email = userInfo.contactEmail.orEmpty(),
                prefixPhoneCode = userInfo.phonePrefix ?: bkiMarket?.defaultPhoneCode?.code.orEmpty(),
                phoneNumber = validatePhoneNumber(userInfo.phonePrefix, userInfo.phoneNum).orEmpty(),
            )
        } else {
            // With no user, contact data comes first from the cached info, then from the cached
            // data. Failing both, it is an empty InfoContact that carries only the market default
            // prefix, which is empty text when bkiMarket is null.
            cacheUserData?.info?.contactInfo ?: cacheUserData?.data?.contactInfo ?: InfoContact(
                prefixPhoneCode = bkiMarket?.defaultPhoneCode?.code.orEmpty(),
            )
        }
        val contactInfoUiModel = mapInitialContactInfoUiModel(
            contactInfo = contactInfo,
            phoneCodes = phoneCodes,
            avoidNewsletter = avoidNewsletter,
        )
        // Passengers come first and the contact model last, which is the order that the index 0
        // checks here and in mapUserLoggedInToUi depend on.
        return (
            mapInitialPassengersUiModel(
                passengersData,
                cacheUserData,
                userInfo,
                iberiaRole,
                listOfFrequentPassengers,
                frequentFlyerCompanies,
                arrivalDate,
                discounts,
                countries,
            ) + contactInfoUiModel
            )
            .mapIndexed { index, uiTypeParentModel ->
                when (index) {
                    // Only index 0 goes through changeSelection; all other entries keep the
                    // isSelected false they were built with.
                    0 -> uiTypeParentModel.changeSelection()
                    else -> uiTypeParentModel
                }
            }
            .let { BkiPassengerUiModel(it) }
    }

    /**
     * Builds the three contact fields in order: email, phone code picker, phone number. The stored
     * prefix is matched against PhoneCode.code after a leading plus is dropped, so "+44" matches
     * code "44". With no match, or with null phoneCodes, the picker shows an empty value and
     * nothing is selected.
     */
    private fun mapInitialContactInfoUiModel(
        contactInfo: InfoContact,
        phoneCodes: List<PhoneCode>?,
        avoidNewsletter: Boolean,
    ): BkiPassengerFormModel.ContactInfoUiModel {
        // Options use the code as id and the description as label. The list is null when
        // phoneCodes is null, and the picker then receives an empty list.
        val options = phoneCodes?.map { OptionItem(it.code, it.description.asUiText()) }
        val selectedValue = phoneCodes?.firstOrNull { pc ->
            pc.code == contactInfo.prefixPhoneCode.removePrefix(PLUS_CHAR)
        }
        val selectedOption = options?.firstOrNull { op -> op.id == selectedValue?.code }

        // Starts unselected; mapToUi decides which entry is selected first.
        return BkiPassengerFormModel.ContactInfoUiModel(
            isSelected = false,
            isDataCompleted = contactInfo.isDataCompleted(),
            avoidNewsletter = avoidNewsletter,
            contactFormModel = listOf(
                FormInputModel.InputTextModel(
                    id = SecurityFields.CONTACT_DATA.fieldName,
                    grouping = SecurityFieldsGrouping.CONTACT_DATA.group,
                    value = contactInfo.email,
                    placeholder = UiText.StringResource(R.string.hint_email),
                    enabled = true,
                ),
                FormInputModel.InputCustomPickerModel.Generic(
                    id = SecurityFields.CONTACT_PHONE_CODE.fieldName,
                    grouping = SecurityFieldsGrouping.CONTACT_DATA.group,
                    value = selectedValue?.description.orEmpty(),
                    placeholder = UiText.StringResource(R.string.hint_phone_prefix_short),
                    selectedItem = selectedOption,
                    options = options.orEmpty(),
                ),
                FormInputModel.InputTextModel(
                    id = SecurityFields.CONTACT_PHONE.fieldName,
                    grouping = SecurityFieldsGrouping.CONTACT_DATA.group,
                    value = contactInfo.phoneNumber,
                    placeholder = UiText.StringResource(R.string.hint_phone_number),
                    enabled = true,
                ),
            ),
        )
    }

    /**
     * Creates one PassengerUiModel per PassengerSecurityData, in the same order. Prefill values
     * come from two cache lists matched by passenger type, and a matched entry is removed so that
     * the next passenger of that type gets the next entry. For example, with two ADULT
     * requirements and cached adults A and B, the first form gets A, the second gets B, and a
     * third adult gets no cache. The growing result list also supplies companion options for later
     * infants.
     */
    private fun mapInitialPassengersUiModel(
        oldPassengersData: List<PassengerSecurityData>?,
        cacheUserData: GetFilledUserInfoUseCase.Output?,
        loggedUser: User?,
        iberiaRole: UserRole?,
        listOfFrequentPassengers: List<AssociatesModel.AssociateModel>?,
        frequentFlyerCompanies: List<FrequentFlyerModel>?,
        arrivalDateForBirthDate: LocalDate,
        discounts: List<FareResponseModel.DiscountModel>?,
        countries: List<Country>?,
    ): List<BkiPassengerFormModel.PassengerUiModel> {
        // Mutable copies, so that consumed cache entries can be removed without touching
        // cacheUserData.
        val cacheDataList = cacheUserData?.data?.passengerDataList?.toMutableList() ?: mutableListOf()
        val cacheInfoList = cacheUserData?.info?.passengerList?.toMutableList() ?: mutableListOf()
        val passengersFormModel: MutableList<BkiPassengerFormModel.PassengerUiModel> = mutableListOf()
        oldPassengersData?.forEachIndexed { index, passengerData ->
            val cacheData = cacheDataList.firstOrNull { passengerData.passengerType == it.passengerType }
            val cacheInfo = cacheInfoList.firstOrNull { passengerData.passengerType == it.getPassengerType() }
            cacheData?.let { cacheDataList.remove(it) }
            cacheInfo?.let { cacheInfoList.remove(it) }
            // The frequent flyer cache is looked up by the id of the matched cached passenger;
            // getOrDefault yields null when that id is absent.
            val cacheDataFF =
                cacheUserData?.data?.frequentFlyerInfo?.getOrDefault(cacheData?.passengerInfo?.id, null)

            // Fields are added in requiredFields order, then the frequent flyer or companion
            // fields, then the document type picker. The field types chosen here are the ones that
            // the casts in mapUserLoggedData and mapFrequentFlayerSelected expect.
            val formModel = mutableListOf<FormInputModel>().apply {
                // map is used only for its side effects on the list being built. Any field not
                // listed in the when adds nothing.
                passengerData.requiredFields.map { requiredField ->
                    when (requiredField.field) {
                        // Title options come from the requiredFieldOption entry for TITLE. The
                        // cached title is a description, so selection goes from description to
                        // code to option. A cached title that matches no description is still
                        // shown as text, but no item is selected.
                        SecurityFields.TITLE -> {
                            val values = passengerData.requiredFieldOption.firstOrNull {
                                it.field == requiredField.field
                            }?.values
                            val options = values?.map { OptionItem(it.code, it.description.asUiText()) }.orEmpty()
                            val passengerTitle =
                                cacheData?.passengerInfo?.title ?: cacheInfo?.title?.value
                            this.add(
                                FormInputModel.InputCustomPickerModel.Generic(
                                    id = requiredField.field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = passengerTitle.orEmpty(),
                                    placeholder = UiText.StringResource(R.string.hint_title),
                                    selectedItem = options.firstOrNull {
                                        it.id == values?.firstOrNull { title ->
                                            title.description == passengerTitle
                                        }?.code
                                    },
                                    options = options,
                                ),
                            )
                        }
                        // The name prefers cacheData over cacheInfo and is empty with neither.
                        SecurityFields.NAME -> {
                            val field = SecurityFields.NAME
                            this.add(
                                FormInputModel.InputTextModel(
                                    id = field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = cacheData?.passengerInfo?.name ?: cacheInfo?.name?.value.orEmpty(),
                                    placeholder = UiText.StringResource(R.string.label_name),
                                    enabled = true,
                                    maxLength = MAX_LENGTH_NAME,
                                ),
                            )
                        }
                        // When any fare has a resident or family discount, the surname is split
                        // over two fields. A cached surname "Alpha Beta Gamma" splits at the first
                        // space only: "Alpha" goes here and "Beta Gamma" goes into LAST_SURNAME.
                        SecurityFields.SURNAME -> {
                            val field = SecurityFields.SURNAME
                            this.add(
                                FormInputModel.InputTextModel(
                                    id = field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = cacheData?.passengerInfo?.surname?.split(" ", limit = 2)?.firstOrNull()
                                        ?: cacheInfo?.surname?.value.orEmpty(),
                                    placeholder = when (passengerData.requiredFields.map { it.field }.contains(SecurityFields.MUNICIPALITY_CODE)) {
                                        // The first-surname hint is used only when the required
                                        // fields of the same passenger also include
                                        // MUNICIPALITY_CODE.
                                        true -> UiText.StringResource(R.string.hint_first_surname)
                                        else -> UiText.StringResource(R.string.label_surname)
                                    },
                                    enabled = true,
                                    maxLength = if (discounts?.any { it.hasResidentOrFamilyDiscount() } == true) {
                                        // This is the same discount test as the LAST_SURNAME block
                                        // below, so both halves of a split surname share the
                                        // MAX_LENGTH_FIRST_SURNAME cap; an unsplit surname allows
                                        // 52 characters.
                                        MAX_LENGTH_FIRST_SURNAME
                                    } else {
                                        52
                                    },

                                    ),
                            )
                            // LAST_SURNAME is never a required field of its own; it exists only
                            // through this block, placed right after SURNAME. When cacheData holds
                            // a surname with no space, this field is empty rather than falling
                            // back to cacheInfo.
                            if (discounts?.any { it.hasResidentOrFamilyDiscount() } == true) {
                                this.add(
                                    FormInputModel.InputTextModel(
                                        id = SecurityFields.LAST_SURNAME.fieldName,
                                        grouping = requiredField.grouping?.group,
                                        value = cacheData?.passengerInfo?.surname?.let { it.split(" ", limit = 2).getOrNull(1).orEmpty() }
                                            ?: cacheInfo?.surname?.value.orEmpty(),
                                        placeholder = UiText.StringResource(R.string.hint_last_surname),
                                        enabled = true,
                                        maxLength = MAX_LENGTH_FIRST_SURNAME,

                                    ),
                                )
                            }
                        }
                        // The allowed range follows the passenger type and the arrival date; only
                        // the infant upper bound uses today. The pair is min first, max second.
                        SecurityFields.BIRTH_DATE -> {
                            val infantBirthDate =
                                getMinAndMaxDateForPassengerType(passengerData.passengerType, arrivalDate = arrivalDateForBirthDate)
                            val field = SecurityFields.BIRTH_DATE
                            this.add(
                                FormInputModel.InputCustomPickerModel.Date(
                                    id = field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = (cacheData?.passengerInfo?.birthDate ?: cacheInfo?.birthDate?.value)
                                        ?.toStringFormatRegionDepended()
                                        .orEmpty(),
                                    placeholder = UiText.StringResource(R.string.hint_birth_date),
                                    selectedLocalDate = (cacheData?.passengerInfo?.birthDate ?: cacheInfo?.birthDate?.value),
                                    maxDate = infantBirthDate.second,
                                    minDate = infantBirthDate.first,
                                ),
                            )
                        }
                        // Gender options fall back to fixed MALE and FEMALE items when the
                        // security data gives none. The picker gets the cached value text but no
                        // selectedItem.
                        SecurityFields.GENDER -> {
                            val options = passengerData.requiredFieldOption.firstOrNull { it.field == requiredField.field }
                                ?.values
                                ?.map { OptionItem(it.code, it.description.asUiText()) }
                                ?: listOf(
                                    OptionItem("MALE", UiText.StringResource(R.string.option_male)),
                                    OptionItem("FEMALE", UiText.StringResource(R.string.option_female)),
                                )
                            this.add(
                                FormInputModel.InputCustomPickerModel.Generic(
                                    id = requiredField.field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = cacheData?.passengerInfo?.gender ?: cacheInfo?.gender?.value.orEmpty(),
                                    placeholder = UiText.StringResource(R.string.hint_gender),
                                    options = options,
                                ),
                            )
                        }
                        // The nationality picker is added only when countries is non-null and
                        // non-empty, so it is left out without a country list even when required.
                        // Selection maps the cached description to a country, then that country's
                        // code to an option.
                        SecurityFields.NATIONALITY -> {
                            val nationalityDescription = cacheData?.passengerInfo?.nationality?.description
                                ?: cacheInfo?.nationality?.value?.description
                            countries?.map { country ->
                                OptionItem(country.code, country.description.asUiText())
                            }?.let { options ->
                                if (options.isNotEmpty()) {
                                    this.add(
                                        FormInputModel.InputCustomPickerModel.Generic(
                                            id = requiredField.field.fieldName,
                                            grouping = requiredField.grouping?.group,
                                            value = nationalityDescription.orEmpty(),
                                            placeholder = UiText.StringResource(R.string.hint_nationality),
                                            selectedItem = options.firstOrNull { it.id == countries?.firstOrNull { country -> country.description == nationalityDescription }?.code },
                                            options = options,
                                        ),
                                    )
                                }
                            }
                        }
                        // The municipality and community pickers follow one pattern: they are
                        // skipped when the security data offers no options, prefilled with the
                        // cached description, and selected by mapping that description to a code.
                        SecurityFields.MUNICIPALITY_CODE -> {
                            val values = passengerData.requiredFieldOption.firstOrNull { it.field == requiredField.field }
                                ?.values
                            val options = values?.map { OptionItem(it.code, it.description.asUiText()) }
                            val municipalityDescription = cacheData?.passengerInfo?.municipalityCode
                                ?: cacheInfo?.municipalityCode?.value
                            if (!options.isNullOrEmpty()) {
                                this.add(
                                    FormInputModel.InputCustomPickerModel.Generic(
                                        id = requiredField.field.fieldName,
                                        grouping = requiredField.grouping?.group,
                                        value = municipalityDescription.orEmpty(),
                                        placeholder = UiText.StringResource(R.string.hint_municipality),
                                        selectedItem = options.firstOrNull {
                                            it.id == values?.firstOrNull { value -> value.description == municipalityDescription }?.code
                                        },
                                        options = options,
                                    ),
                                )
                            }
                        }
                        // The community chosen here drives the large family number hint, both in
                        // the branch below and later in updatePassengerInfoData.
                        SecurityFields.COMMUNITY_CODE -> {
                            val values = passengerData.requiredFieldOption.firstOrNull { it.field == requiredField.field }
                                ?.values
                            val options = values?.map { OptionItem(it.code, it.description.asUiText()) }
                            val communityDescription = cacheData?.passengerInfo?.communityCode
                                ?: cacheInfo?.communityCode?.value
                            if (!options.isNullOrEmpty()) {
                                this.add(
                                    FormInputModel.InputCustomPickerModel.Generic(
                                        id = requiredField.field.fieldName,
                                        grouping = requiredField.grouping?.group,
                                        value = communityDescription.orEmpty(),
                                        placeholder = UiText.StringResource(R.string.hint_community_code),
                                        selectedItem = options.firstOrNull {
                                            it.id == values?.firstOrNull { value -> value.description == communityDescription }?.code
                                        },
                                        options = options,
                                    ),
                                )
                            }
                        }
                        // The cached community is stored as a description and is turned into a
                        // code through the COMMUNITY_CODE options. If no option matches, the
                        // description itself is passed on, and getLargeFamilyHint finds a format
                        // only if that text equals a known code.
                        SecurityFields.LARGE_FAMILY_NUMBER -> {
                            val field = SecurityFields.LARGE_FAMILY_NUMBER
                            val communityDescription = cacheData?.passengerInfo?.communityCode
                                ?: cacheInfo?.communityCode?.value
                            val communityCode = passengerData.requiredFieldOption
                                .firstOrNull { it.field == SecurityFields.COMMUNITY_CODE }
                                ?.values?.firstOrNull { it.description == communityDescription }?.code
                                ?: communityDescription
                            this.add(
                                FormInputModel.InputTextModel(
                                    id = field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = cacheData?.passengerInfo?.largeFamilyNumber
                                        ?: cacheInfo?.largeFamilyNumber?.value.orEmpty(),
                                    enabled = true,
                                    placeholder = getLargeFamilyHint(communityCode),
                                ),
                            )
                        }
                        // The resident number always starts empty; no cached value is read for it.
                        SecurityFields.RESIDENT_NUMBER -> {
                            this.add(
                                FormInputModel.InputTextModel(
                                    id = requiredField.field.fieldName,
                                    grouping = requiredField.grouping?.group,
                                    value = "",
                                    placeholder = UiText.StringResource(R.string.hint_resident_number),
                                    enabled = true,
                                ),
                            )
                        }
                        else -> Unit
                    }
                }

                // Non-infants get the switch, company and number fields prefilled from the cache.
                // user is null here, so the switch field is always included.
                if (passengerData.isNotInfant) {
                    addAll(mapFrequentFlyerUiModel(frequentFlyerCompanies, cacheDataFF, cacheInfo, null))
                } else {
                    // Companion options are built from the passengers mapped so far
                    this.add(
                        FormInputModel.InputCustomPickerModel.Generic(
                            id = SecurityFields.COMPANION_INFANT.fieldName,
                            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                            value = "",
                            placeholder = UiText.StringResource(R.string.hint_guardian),
                            options = getCompanionOptions(passengersFormModel),
                        ),
                    )
                }
                // The document type picker is added only when mandatory documents exist. Several
                // documents may share a type code, so options are de-duplicated by id and the
                // first is kept. The fields for the chosen type are added later by
                // updateMandatoryDocument.
                if (passengerData.mandatoryDocuments.isNotEmpty()) {
                    val options = passengerData.mandatoryDocuments.map {
                        OptionItem(
                            it.type.code,
                            if (it.type.code == "NI") {
                                UiText.StringResource(R.string.hint_dni_nie)
                            } else {
                                it.type.description.orEmpty().asUiText()
                            },
                        )
                    }
                    this.add(
                        FormInputModel.InputCustomPickerModel.Document.CommonDocument(
                            id = SecurityFields.DOC_TYPE.fieldName,
                            grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                            value = "",
                            placeholder = UiText.StringResource(R.string.hint_document_type),
                            options = options.distinctBy { it.id },
                        ),
                    )
                }
            }

            // Pairs the security requirements with the built fields. Completion checks use this
            // object through getValidationExceptions, and companion labels use it through
            // fullName.
            val passengerUiModel = BkiPassengerFormData(
                securityData = passengerData,
                formModel = formModel,
            )
            // An associate is kept only when the age class derived from its birth date equals this
            // passenger's type.
            val frequentFlyers = getFrequentFlyersFilteredByType(listOfFrequentPassengers, passengerData)
            // Only the first passenger of a logged-in user is prefilled from the profile, with the
            // switch on. The switch is true when the role has isIBPlus or the user has the
            // required names, otherwise null. The associate list is offered only when the user
            // lacks those names.
            val passengerModel = if (index == 0 && loggedUser != null) {
                val loggedPassengerData = mapUserLoggedData(
                    iTravelSwitchState = true,
                    bkiPassengerFormData = passengerUiModel,
                    userInfo = loggedUser,
                    iberiaRole = iberiaRole,
                    frequentFlyerCompanies = frequentFlyerCompanies,
                    arrivalDate = arrivalDateForBirthDate,
                )
                BkiPassengerFormModel.PassengerUiModel(
                    isSelected = false,
                    isDataCompleted = loggedPassengerData.formModel.isCompletedAndValidBKI(
                        loggedPassengerData.getValidationExceptions(),
                    ),
                    iTravelSwitch = if (iberiaRole?.isIBPlus == true || loggedUser.hasRequiredNames()) {
                        true
                    } else {
                        null
                    },
                    frequentFlyers = if (!loggedUser.hasRequiredNames()) {
                        frequentFlyers
                    } else {
                        null
                    },
                    passengerFormData = loggedPassengerData,
                )
            } else {
                // Every other passenger gets no switch and always gets the type-filtered
                // associates.
                BkiPassengerFormModel.PassengerUiModel(
                    isSelected = false,
                    isDataCompleted = passengerUiModel.formModel.isCompletedAndValidBKI(
                        passengerUiModel.getValidationExceptions(),
                    ),
                    iTravelSwitch = null,
                    frequentFlyers = frequentFlyers,
                    passengerFormData = passengerUiModel,
                )
            }
            // The entry is added before the next iteration, so a later infant's companion options
            // include this passenger.
            passengersFormModel.add(passengerModel)
        }
        return passengersFormModel
    }

    /**
     * Overlays profile data on one passenger's fields. Frequent flyer fields are dropped first and
     * rebuilt at the end, so repeated calls do not duplicate them. With iTravelSwitchState true,
     * each mapped field takes the profile value and is locked unless that value is empty; with
     * false, the same fields are blanked and unlocked. A field whose profile value is null is left
     * untouched in both states. The casts assume the field types from mapInitialPassengersUiModel
     * and throw if another type carries the same id.
     */
    fun mapUserLoggedData(
        iTravelSwitchState: Boolean,
        bkiPassengerFormData: BkiPassengerFormData,
        userInfo: User?,
        iberiaRole: UserRole?,
        frequentFlyerCompanies: List<FrequentFlyerModel>?,
        arrivalDate: LocalDate,
    ): BkiPassengerFormData {
        // Only the two listed document type strings resolve to a mandatory document, the one with
        // code "DN". Any other value, or a missing document, gives null and leaves the type picker
        // and the document group alone.
        val documentType = when (userInfo?.documentType) {
            "Nationality ID", "DNI" ->
                bkiPassengerFormData.securityData?.mandatoryDocuments?.firstOrNull {
                    it.type.code == "DN"
                }?.type
            else -> null
        }
        val formWithoutFF = mutableListOf<FormInputModel>()
        formWithoutFF.addAll(
            bkiPassengerFormData.formModel
                .filter { it.grouping != SecurityFieldsGrouping.FREQUENT_FLYER.group }
                .map {
                    when (it.id) {
                        // With the switch off, the title text is blanked but the earlier
                        // selectedItem is kept. A TITLE field that is not a Generic picker fails
                        // the safe cast and falls through the elvis unchanged.
                        SecurityFields.TITLE.fieldName -> {
                            userInfo?.title?.let { titleUser ->
                                val options = bkiPassengerFormData.securityData?.requiredFieldOption
                                    ?.firstOrNull { op -> op.field == SecurityFields.TITLE }
                                    ?.values
                                val titleId = options?.firstOrNull {
                                        op ->
                                    op.description == titleUser
                                }?.code
                                (it as? FormInputModel.InputCustomPickerModel.Generic)?.let { picker ->
                                    picker.copy(
                                        value = if (iTravelSwitchState) titleUser else "",
                                        selectedItem = if (iTravelSwitchState) {
                                            picker.options.firstOrNull {
                                                    op ->
                                                op.id == titleId
                                            }
                                        } else {
                                            picker.selectedItem
                                        },
                                        enabled = !iTravelSwitchState || titleUser.isEmpty(),
                                        validation = Validation.SuccessFullValidation,
                                    )
                                }
                            } ?: it
                        }
                        SecurityFields.NAME.fieldName -> {
                            // A null user or null name keeps the field as is. An empty name with
                            // the switch on sets empty text and leaves the field editable.
                            if (userInfo == null || userInfo.name == null) {
                                it
                            } else {
                                (it as FormInputModel.InputTextModel).copy(
                                    value = if (iTravelSwitchState) userInfo.name else "",
                                    enabled = !iTravelSwitchState || userInfo.name.isEmpty(),
                                    validation = Validation.SuccessFullValidation,
                                )
                            }
                        }
                        // If the form has a separate LAST_SURNAME field, only the first surname
                        // goes here. Otherwise both surnames are joined with a space: first
                        // "Alpha" and second "Beta" give "Alpha Beta", and an empty second surname
                        // gives just "Alpha".
                        SecurityFields.SURNAME.fieldName -> {
                            val isThereALastSurname = bkiPassengerFormData.formModel.any { model ->
                                model.id == SecurityFields.LAST_SURNAME.fieldName
                            }
                            if (userInfo == null || userInfo.firstSurname == null) {
                                it
                            } else {
                                val surname = if (isThereALastSurname) {
                                    userInfo.firstSurname
                                } else {
                                    if (userInfo.secondSurname.isNullOrEmpty()) {
                                        userInfo.firstSurname
                                    } else {
                                        "${userInfo.firstSurname} ${userInfo.secondSurname}"
                                    }
                                }
                                (it as FormInputModel.InputTextModel).copy(
                                    value = if (iTravelSwitchState) surname else "",
                                    enabled = !iTravelSwitchState || surname.isEmpty(),
                                    validation = Validation.SuccessFullValidation,
                                )
                            }
                        }
                        SecurityFields.LAST_SURNAME.fieldName -> {
                            // The second surname is written only into an existing LAST_SURNAME
                            // field, which is there only when the discount split applied.
                            if (userInfo == null || userInfo.secondSurname == null) {
                                it
                            } else {
                                (it as FormInputModel.InputTextModel).copy(
                                    value = if (iTravelSwitchState) userInfo.secondSurname else "",
                                    enabled = !iTravelSwitchState || userInfo.secondSurname.isEmpty(),
                                    validation = Validation.SuccessFullValidation,
                                )
                            }
                        }
                        // The birth date is locked whenever the switch is on, even when the
                        // profile date is set. With the switch off, both the text and
                        // selectedLocalDate are cleared.
                        SecurityFields.BIRTH_DATE.fieldName -> {
                            if (userInfo?.birthDate == null) {
                                it
                            } else {
                                (it as FormInputModel.InputCustomPickerModel.Date).copy(
                                    value = if (iTravelSwitchState) userInfo.birthDate.toStringFormatRegionDepended().orEmpty() else "",
                                    selectedLocalDate = if (iTravelSwitchState) userInfo.birthDate else null,
                                    enabled = !iTravelSwitchState,
                                    validation = Validation.SuccessFullValidation,
                                )
                            }
                        }
                        // The type is changed only when documentType resolved above. The shown
                        // value is the type description, and the option is matched by type code.
                        SecurityFields.DOC_TYPE.fieldName -> {
                            documentType?.let { doc ->
                                (it as FormInputModel.InputCustomPickerModel.Document.CommonDocument).copy(
                                    value = doc.description.orEmpty(),
                                    selectedItem = it.options.firstOrNull { op ->
                                        op.id == doc.code
                                    },
                                )
                            } ?: it
                        }
                        else -> it
                    }
                },
        )
        // Documentation fields are rebuilt only when the profile has both a document type and a
        // document id; the id prefills the number field.
        val formWithMandatoryDoc = if (userInfo?.documentType == null || userInfo.documentId == null) {
            formWithoutFF
        } else {
            updateMandatoryDocument(
                secData = bkiPassengerFormData.securityData,
                form = formWithoutFF,
                selectedDoc = documentType?.code.orEmpty(),
                arrivalDate = arrivalDate,
                docNumber = userInfo.documentId.orEmpty(),
            )
        }
        // The profile's frequent flyer number is used only when the switch is on and the role has
        // isIBPlus, and then only a locked number field is added. In every other case the switch,
        // company and number fields come back empty, because no cache is passed.
        val frequentFlyersModel = mapFrequentFlyerUiModel(
            infoFF = frequentFlyerCompanies,
            cacheDataFF = null,
            cacheInfo = null,
            user = if (iTravelSwitchState && iberiaRole != null && iberiaRole.isIBPlus) userInfo else null,
        )

        // The rebuilt frequent flyer fields always go at the end of the form.
        return bkiPassengerFormData.copy(formModel = formWithMandatoryDoc.plus(frequentFlyersModel))
    }

    /**
     * Sends one edited field to every entry. Each helper returns an entry unchanged unless it is
     * selected, so only the selected entry takes the edit.
     */
    fun updateData(
        passengersFormModel: List<BkiPassengerFormModel>,
        updatedModel: FormInputModel,
        arrivalDateForBirthDate: LocalDate?,
    ): List<BkiPassengerFormModel> {
        return passengersFormModel.map { currentFormModel ->
            when (currentFormModel) {
                is BkiPassengerFormModel.PassengerUiModel -> {
                    updatePassengerInfoData(currentFormModel, updatedModel, arrivalDateForBirthDate)
                }
                is BkiPassengerFormModel.ContactInfoUiModel -> {
                    updateContactInfoData(currentFormModel, updatedModel)
                }
            }
        }
    }

    /**
     * Replaces the field that has the same id. Picking a community also refreshes the large family
     * number hint from the picked option's id. Picking a document type rebuilds that type's
     * documentation group with an empty number, using today when no arrival date is given.
     * isDataCompleted is then recomputed for the new field list.
     */
    private fun updatePassengerInfoData(
        formModel: BkiPassengerFormModel.PassengerUiModel,
        updatedModel: FormInputModel,
        arrivalDateForBirthDate: LocalDate?,
    ): BkiPassengerFormModel.PassengerUiModel {
        // Unselected passengers are returned as the same instance.
        if (!formModel.isSelected) return formModel
        val updatedForm = formModel.passengerFormData.formModel.map { currentFormModel ->
            when {
                updatedModel.id == currentFormModel.id -> updatedModel
                // The community field itself is replaced by the first branch; this branch only
                // updates the placeholder of the large family field.
                updatedModel.id == SecurityFields.COMMUNITY_CODE.fieldName &&
                    currentFormModel.id == SecurityFields.LARGE_FAMILY_NUMBER.fieldName -> {
                    val selectedCommunity = updatedModel as? FormInputModel.InputCustomPickerModel.Generic
                    (currentFormModel as? FormInputModel.InputTextModel)?.copy(
                        placeholder = getLargeFamilyHint(selectedCommunity?.selectedItem?.id),
                    ) ?: currentFormModel
                }
                else -> currentFormModel
            }
        }.let {
            when (updatedModel.id) {
                SecurityFields.DOC_TYPE.fieldName -> {
                    // A DOC_TYPE update must be a Document picker, and any other type throws here.
                    // With nothing selected, an empty code is passed on.
                    val selectedDoc = updatedModel as FormInputModel.InputCustomPickerModel.Document
                    updateMandatoryDocument(
                        formModel.passengerFormData.securityData,
                        it,
                        selectedDoc.selectedItem?.id ?: "",
                        arrivalDateForBirthDate ?: LocalDate.now(),
                    )
                }
                else -> it
            }
        }
        val formData = formModel.passengerFormData.copy(
            formModel = updatedForm,
        )
        return formModel.copy(
            isDataCompleted = formData.formModel.isCompletedAndValidBKI(
                formData.getValidationExceptions(),
            ),
            passengerFormData = formData,
        )
    }

    /**
     * Gives the contact entry the same id-based replacement. Completion is checked here without
     * validation exceptions.
     */
    private fun updateContactInfoData(
        formModel: BkiPassengerFormModel.ContactInfoUiModel,
        updatedModel: FormInputModel,
    ): BkiPassengerFormModel.ContactInfoUiModel {
        // As for passengers, an unselected contact entry is returned as is.
        if (!formModel.isSelected) return formModel

        val updatedContactForm = formModel.contactFormModel.map { currentFormModel ->
            when {
                updatedModel.id == currentFormModel.id -> updatedModel
                else -> currentFormModel
            }
        }
        return formModel.copy(
            isDataCompleted = updatedContactForm.isCompletedAndValidBKI(),
            contactFormModel = updatedContactForm,
        )
    }

    /**
     * Replaces the BKI_DOCUMENTATION group with the fields required by the mandatory document
     * whose type code equals selectedDoc. These are a number field prefilled with docNumber and,
     * only if the form lacks one, a birth date picker. With null secData the form comes back
     * unchanged; with no matching document the group is removed and nothing is added.
     */
    fun updateMandatoryDocument(
        secData: PassengerSecurityData?,
        form: List<FormInputModel>,
        selectedDoc: String,
        arrivalDate: LocalDate,
        docNumber: String = "",
    ): List<FormInputModel> {
        secData?.let { pSecData ->
            val newElements: MutableList<FormInputModel> = mutableListOf()
            // Only the first mandatory document with this code contributes fields, in its
            // requiredFields order. Required fields other than NUM_DOC and BIRTH_DATE add nothing.
            pSecData.mandatoryDocuments.firstOrNull { it.type.code == selectedDoc }
                ?.requiredFields?.forEach {
                    when (it) {
                        SecurityFields.NUM_DOC -> {
                            // Spaces are passed as ignored characters for the document number
                            // input.
                            newElements.add(
                                FormInputModel.InputTextModel(
                                    id = it.fieldName,
                                    grouping = SecurityFieldsGrouping.BKI_DOCUMENTATION.group,
                                    value = docNumber,
                                    placeholder = UiText.StringResource(R.string.hint_document_number),
                                    enabled = true,
                                    ignoredChars = listOf(' '),
                                ),
                            )
                        }
                        SecurityFields.BIRTH_DATE -> {
                            // An existing BIRTH_DATE field in the incoming form prevents a second
                            // one from being added.
                            form.firstOrNull { stateForm -> stateForm.id == SecurityFields.BIRTH_DATE.fieldName }
                                ?: run {
                                    val infantBirthDate = getMinAndMaxDateForPassengerType(
                                        pSecData.passengerType,
                                        arrivalDate = arrivalDate,
                                    )
                                    newElements.add(
                                        FormInputModel.InputCustomPickerModel.Date(
                                            id = it.fieldName,
                                            grouping = SecurityFieldsGrouping.BKI_DOCUMENTATION.group,
                                            value = "",
                                            placeholder = UiText.StringResource(R.string.hint_birth_date),
                                            maxDate = infantBirthDate.second,
                                            minDate = infantBirthDate.first,
                                        ),
                                    )
                                }
                        }
                        else -> Unit
                    }
                }
            // The group is removed from the incoming form before the new fields are appended at
            // the end, so the fields of an earlier chosen type disappear.
            return form.removeGroup(SecurityFieldsGrouping.BKI_DOCUMENTATION.group) + newElements
        }
        return form
    }

    /**
     * Applies the profile switch to the selected passenger only. That passenger's fields are
     * refilled or blanked by mapUserLoggedData, and its chosen associate is reset to null. With
     * the switch on, no associate list is offered. With it off, the list is rebuilt from the
     * type-filtered associates minus those already chosen. The contact entry and unselected
     * passengers pass through unchanged.
     */
    fun mapUserOnITravelSwitchChange(
        switchState: Boolean,
        uiModel: BkiPassengerUiModel,
        userInfo: User?,
        iberiaRole: UserRole?,
        frequentFlyerCompanies: List<FrequentFlyerModel>?,
        listOfFrequentPassengers: List<AssociatesModel.AssociateModel>,
        arrivalDate: LocalDate?,
    ): BkiPassengerUiModel {
        return uiModel.formModel.map {
            when (it) {
                is BkiPassengerFormModel.ContactInfoUiModel -> {
                    it
                }
                is BkiPassengerFormModel.PassengerUiModel -> {
                    if (it.isSelected) {
                        val passengerFormData = mapUserLoggedData(
                            iTravelSwitchState = switchState,
                            bkiPassengerFormData = it.passengerFormData,
                            iberiaRole = iberiaRole,
                            userInfo = userInfo,
                            frequentFlyerCompanies = frequentFlyerCompanies,
                            arrivalDate = arrivalDate ?: LocalDate.now(),
                        )
                        it.copy(
                            isDataCompleted = passengerFormData.formModel.isCompletedAndValidBKI(
                                passengerFormData.getValidationExceptions(),
                            ),
                            iTravelSwitch = switchState,
                            passengerFormData = passengerFormData,
                            frequentFlyers = if (switchState) {
                                // With the switch on, the associate list becomes null.
                                null
                            } else {
                                // Gathers the associate chosen by every passenger in the incoming
                                // model, before this change is applied.
                                val selectedFrequents =
                                    uiModel.formModel.mapNotNull { frequent ->
                                        when (frequent) {
                                            is BkiPassengerFormModel.ContactInfoUiModel -> {
                                                null
                                            }
                                            is BkiPassengerFormModel.PassengerUiModel -> {
                                                frequent.selectedFrequentFlyer
                                            }
                                        }
                                    }
                                getFrequentFlyersFilteredByType(
                                    listOfFrequentPassengers = listOfFrequentPassengers,
                                    data = passengerFormData.securityData,
                                )?.filter { freqFly -> !selectedFrequents.contains(freqFly.associateIdentifier) }
                            },
                            selectedFrequentFlyer = null,
                        )
                    } else {
                        it
                    }
                }
            }
        }.let {
            uiModel.copy(formModel = it)
        }
    }

    /**
     * Applies a newly logged-in profile to an existing form. The contact fields take email, phone
     * code and number where the profile has them. The passenger at index 0 is refilled by
     * mapUserLoggedData, with the switch on only when the user has the required names. Every other
     * passenger gets the full associate list, without filtering by type or by earlier choices.
     */
    fun mapUserLoggedInToUi(
        passengersUiModel: BkiPassengerUiModel,
        userInfo: User?,
        iberiaRole: UserRole?,
        listOfFrequentPassengers: List<AssociatesModel.AssociateModel>?,
        phoneCodes: List<PhoneCode>?,
        frequentFlyerCompanies: List<FrequentFlyerModel>?,
        arrivalDate: LocalDate?,
    ): List<BkiPassengerFormModel> {
        return passengersUiModel.formModel.mapIndexed { index, uiTypeParentModel ->
            when (uiTypeParentModel) {
                is BkiPassengerFormModel.ContactInfoUiModel -> {
                    // Computed once for the contact block; a null result leaves the phone field as
                    // it was.
                    val phoneNumber = validatePhoneNumber(userInfo?.phonePrefix, userInfo?.phoneNum)

                    val updateForm = uiTypeParentModel.contactFormModel.map {
                        when (it.id) {
                            SecurityFields.CONTACT_DATA.fieldName -> {
                                userInfo?.contactEmail?.let { email ->
                                    (it as FormInputModel.InputTextModel).copy(
                                        value = email,
                                    )
                                } ?: it
                            }
                            // Only a prefix that matches a known code, compared without its
                            // leading plus, changes the picker; otherwise the field stays.
                            SecurityFields.CONTACT_PHONE_CODE.fieldName -> {
                                (
                                    userInfo?.phonePrefix?.let { prefix ->
                                        phoneCodes?.firstOrNull { phone ->
                                            phone.code == prefix.removePrefix(PLUS_CHAR)
                                        }?.run {
                                            (it as FormInputModel.InputCustomPickerModel.Generic).copy(
                                                value = description,
                                                selectedItem = it.options.firstOrNull { op ->
                                                    op.id == code
                                                },
                                            )
                                        }
                                    } ?: it
                                    )
                            }
                            SecurityFields.CONTACT_PHONE.fieldName -> {
                                phoneNumber?.let { number ->
                                    (it as FormInputModel.InputTextModel).copy(
                                        value = number,
                                    )
                                } ?: it
                            }
                            else -> it
                        }
                    }

                    uiTypeParentModel.copy(
                        isDataCompleted = updateForm.isCompletedAndValidBKI(),
                        contactFormModel = updateForm,
                    )
                }
                is BkiPassengerFormModel.PassengerUiModel -> {
                    when (index) {
                        // The index counts all entries, so this branch takes the first entry to be
                        // the first passenger, as mapToUi builds it.
                        0 -> {
                            val hasRequiredNamesForPopulate = userInfo?.hasRequiredNames() == true
                            val updateForm =
                                mapUserLoggedData(
                                    iTravelSwitchState = hasRequiredNamesForPopulate,
                                    bkiPassengerFormData = uiTypeParentModel.passengerFormData,
                                    userInfo = userInfo,
                                    iberiaRole = iberiaRole,
                                    frequentFlyerCompanies = frequentFlyerCompanies,
                                    arrivalDate = arrivalDate ?: LocalDate.now(),
                                )
                            uiTypeParentModel.copy(
                                isDataCompleted = updateForm.formModel.isCompletedAndValidBKI(
                                    updateForm.getValidationExceptions(),
                                ),
                                iTravelSwitch = if (iberiaRole?.isIBPlus == true || userInfo?.hasRequiredNames() == true) {
                                    true
                                } else {
                                    null
                                },
                                frequentFlyers = if (userInfo?.hasRequiredNames() == true) {
                                    null
                                } else {
                                    listOfFrequentPassengers
                                },
                                passengerFormData = updateForm,
                            )
                        }
                        else -> {
                            uiTypeParentModel.copy(
                                frequentFlyers = listOfFrequentPassengers,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the selection to selected. The entry that was selected is toggled off and the chosen
     * one toggled on, and entries are compared with ==. For an infant, the companion options are
     * rebuilt from the entries before it in the list, so only adults placed earlier can be chosen.
     */
    fun onUpdateCarouselSelection(uiModel: BkiPassengerUiModel, selected: BkiPassengerFormModel): BkiPassengerUiModel {
        val updatedModels = mutableListOf<BkiPassengerFormModel>()
        uiModel.formModel.forEach { model: BkiPassengerFormModel ->
            val updatedModel = when {
                model.isSelected &&
                    model != selected -> model.changeSelection()

                !model.isSelected &&
                    model == selected -> {
                    when (selected) {
                        is BkiPassengerFormModel.PassengerUiModel -> {
                            if (selected.passengerFormData.securityData?.isInfant == true) {
                                // The infant's selection is flipped in the same copy that replaces
                                // its companion options.
                                val passengerModel = model as BkiPassengerFormModel.PassengerUiModel
                                passengerModel.copy(
                                    isSelected = !passengerModel.isSelected,
                                    passengerFormData = passengerModel.passengerFormData.copy(
                                        formModel = passengerModel.passengerFormData.formModel.map {
                                            if (it.id == SecurityFields.COMPANION_INFANT.fieldName) {
                                                // Companion options are built from the passengers processed so far
                                                (it as? FormInputModel.InputCustomPickerModel.Generic)?.copy(
                                                    options = getCompanionOptions(updatedModels),
                                                ) ?: it
                                            } else {
                                                it
                                            }
                                        },
                                    ),
                                )
                            } else {
                                model.changeSelection()
                            }
                        }
                        else -> {
                            model.changeSelection()
                        }
                    }
                }
                else -> {
                    model
                }
            }
            // Every entry is added, changed or not, so the order and length stay the same.
            updatedModels.add(updatedModel)
        }
        return uiModel.copy(formModel = updatedModels)
    }

    /**
     * Applies an associate choice to the selected passenger. A known selection fills the
     * passenger's fields, and a null selection clears every field. Each passenger's
     * selectedFrequentFlyer becomes the selection if that passenger is selected, and otherwise
     * keeps its value. An unknown selection id leaves the fields unchanged but is still recorded.
     */
    fun onFrequentFlyerSelection(
        form: List<BkiPassengerFormModel>,
        selection: String?,
        previousSelection: String?,
        listOfFrequentPassengers: List<AssociatesModel.AssociateModel>,
        companies: List<FrequentFlyerModel>?,

    ): List<BkiPassengerFormModel> {
        return form.map { currentFormModel ->
            when (currentFormModel) {
                is BkiPassengerFormModel.ContactInfoUiModel -> {
                    currentFormModel
                }
                is BkiPassengerFormModel.PassengerUiModel -> {
                    val passengerFormData = if (currentFormModel.isSelected) {
                        if (selection != null) {
                            currentFormModel.frequentFlyers?.firstOrNull { it.associateIdentifier == selection }?.let { selectedFF ->
                                mapFrequentFlayerSelected(currentFormModel.passengerFormData, selectedFF, companies)
                            } ?: currentFormModel.passengerFormData
                        } else {
                            // A null selection means the choice was removed, so the fields are
                            // cleared with cleanValues rather than restored.
                            cleanPassengerFormModel(currentFormModel.passengerFormData)
                        }
                    } else {
                        currentFormModel.passengerFormData
                    }
                    // Unselected passengers keep the associate they recorded earlier.
                    val selectedFrequent = when {
                        currentFormModel.isSelected -> {
                            selection
                        }
                        else -> {
                            currentFormModel.selectedFrequentFlyer
                        }
                    }
                    // Lists of the other passengers: a first selection is removed from them. A
                    // cleared or changed selection rebuilds them from the full associate list minus
                    // everything still chosen. Otherwise they stay as they are.
                    val frequentSource = when {
                        currentFormModel.isSelected -> {
                            currentFormModel.frequentFlyers
                        }
                        // Example: a first pick of A on the selected passenger removes A from the
                        // list of every other passenger.
                        selection != null && previousSelection == null -> {
                            currentFormModel.frequentFlyers?.filter { freqFly ->
                                freqFly.associateIdentifier != selection
                            }
                        }
                        // Example: the selected P1 changes from A to C while P2 holds B. The
                        // chosen set is C and B, so P2's list becomes every associate except C and
                        // B, and A returns.
                        previousSelection != null -> {
                            val selectedFrequents: List<String> = form.mapNotNull {
                                when (it) {
                                    is BkiPassengerFormModel.PassengerUiModel -> {
                                        if (it.isSelected) {
                                            selection
                                        } else {
                                            it.selectedFrequentFlyer
                                        }
                                    }
                                    is BkiPassengerFormModel.ContactInfoUiModel -> {
                                        null
                                    }
                                }
                            }
                            listOfFrequentPassengers.filter { freqFly ->
                                !selectedFrequents.contains(freqFly.associateIdentifier)
                            }
                        }
                        else -> {
                            currentFormModel.frequentFlyers
                        }
                    }
                    currentFormModel.copy(
                        selectedFrequentFlyer = selectedFrequent,
                        isDataCompleted = passengerFormData.formModel.isCompletedAndValidBKI(
                            passengerFormData.getValidationExceptions(),
                        ),
                        passengerFormData = passengerFormData,
                        frequentFlyers = frequentSource,
                    )
                }
            }
        }
    }

    /**
     * Copies an associate's person data into a passenger's fields, by id. Each field changes only
     * when the associate has that value. The casts assume the field types that this mapper builds.
     */
    fun mapFrequentFlayerSelected(
        passengerData: BkiPassengerFormData,
        frequentFlyer: AssociatesModel.AssociateModel,
        companies: List<FrequentFlyerModel>?,
    ): BkiPassengerFormData {
        // Both identifiers must be non-empty; with either one missing, all three frequent flyer
        // fields are left untouched.
        val addFFNumber = frequentFlyer.programmeIdentifier.isNotEmpty() && frequentFlyer.memberIdentifier.isNotEmpty()

        val form = passengerData.formModel.map {
            when (it.id) {
                SecurityFields.TITLE.fieldName -> {
                    val title = frequentFlyer.person.personName?.title
                    // The title is matched from description to code through the TITLE options. An
                    // unmatched title is shown as text with no selected item.
                    if (title == null) {
                        it
                    } else {
                        val options = passengerData.securityData?.requiredFieldOption
                            ?.firstOrNull { op -> op.field == SecurityFields.TITLE }
                            ?.values
                        val titleId = options?.firstOrNull { op ->
                            op.description == title
                        }?.code
                        val inputModel = (
                            it as FormInputModel.InputCustomPickerModel.Generic
                            ).copy(
                            value = title,
                            selectedItem = it.options.firstOrNull { op ->
                                op.id == titleId
                            },
                        )
                        inputModel
                    }
                }
                SecurityFields.NAME.fieldName -> {
                    frequentFlyer.person.personName?.firstName?.let { name ->
                        (it as FormInputModel.InputTextModel).copy(
                            value = name,
                        )
                    } ?: it
                }
                SecurityFields.SURNAME.fieldName -> {
                    // familyName fills SURNAME whole and is not split; a LAST_SURNAME field takes
                    // secondFamilyName on its own.
                    frequentFlyer.person.personName?.familyName?.let { surname ->
                        (it as FormInputModel.InputTextModel).copy(
                            value = surname,
                        )
                    } ?: it
                }
                SecurityFields.LAST_SURNAME.fieldName -> {
                    frequentFlyer.person.personName?.secondFamilyName?.let { lastName ->
                        (it as FormInputModel.InputTextModel).copy(
                            value = lastName,
                        )
                    } ?: it
                }
                // The date is both formatted for display and kept as selectedLocalDate.
                SecurityFields.BIRTH_DATE.fieldName -> {
                    frequentFlyer.person.dateOfBirth?.let { dateOfBirth ->
                        (it as FormInputModel.InputCustomPickerModel.Date).copy(
                            value = dateOfBirth.toStringFormatRegionDepended().orEmpty(),
                            selectedLocalDate = frequentFlyer.person.dateOfBirth,
                        )
                    } ?: it
                }
                SecurityFields.FREQUENT_FLYER_SWITCH.fieldName -> {
                    if (addFFNumber) {
                        (it as FormInputModel.InputSwitchModel).copy(value = true.toString())
                    } else {
                        it
                    }
                }
                // The company is the one whose iataCompanyCode equals programmeIdentifier. With no
                // match the company field stays as it was, while the switch and number are still
                // set.
                SecurityFields.FREQUENT_FLYER_COMPANY.fieldName -> {
                    if (addFFNumber) {
                        companies?.firstOrNull { ff ->
                            ff.iataCompanyCode == frequentFlyer.programmeIdentifier
                        }?.let { selFFlyCompany ->
                            (it as FormInputModel.InputCustomPickerModel.Generic)
                                .copy(
                                    value = selFFlyCompany.airlineName,
                                    selectedItem = it.options.firstOrNull { op -> op.id == selFFlyCompany.iataCompanyCode },
                                )
                        } ?: it
                    } else {
                        it
                    }
                }
                // The member identifier is copied into the number field as given.
                SecurityFields.FREQUENT_FLYER_NUMBER.fieldName -> {
                    if (addFFNumber) {
                        (it as FormInputModel.InputTextModel).copy(value = frequentFlyer.memberIdentifier)
                    } else {
                        it
                    }
                }
                else -> it
            }
        }
        return passengerData.copy(formModel = form)
    }

    /**
     * Builds the frequent flyer block. Without a user, it holds a switch set to false, a company
     * picker when companies are available, and an editable number; company and number come from
     * cacheDataFF before cacheInfo. With a user, it holds only the number field, filled from
     * ibplusNumber and disabled.
     */
    private fun mapFrequentFlyerUiModel(
        infoFF: List<FrequentFlyerModel>?,
        cacheDataFF: PassengerFrequentFlyerModel?,
        cacheInfo: PassengerSecurityInfoSpec?,
        user: User?,
    ): MutableList<FormInputModel> {
        val ffForm = mutableListOf<FormInputModel>()

        // The elvis runs the add only when user is null, and the Boolean result of add is
        // discarded.
        user ?: ffForm.add(
            FormInputModel.InputSwitchModel(
                id = SecurityFields.FREQUENT_FLYER_SWITCH.fieldName,
                grouping = SecurityFieldsGrouping.FREQUENT_FLYER.group,
                value = false.toString(),
                placeholder = UiText.StringResource(R.string.label_i_want_to_score_points),
            ),
        )
        user ?: run {
            // Each option uses iataCompanyCode as id and the airline name as label; the pairs are
            // swapped into OptionItem order.
            val options = infoFF?.map { it.airlineName.asUiText() to it.iataCompanyCode }
                ?.map {
                    OptionItem(it.second, it.first)
                }
            val company = cacheDataFF?.company ?: cacheInfo?.frequentFlyerInfo?.company
            // Without companies no picker is added, but the switch and number fields still are.
            if (!options.isNullOrEmpty()) {
                ffForm.add(
                    FormInputModel.InputCustomPickerModel.Generic(
                        id = SecurityFields.FREQUENT_FLYER_COMPANY.fieldName,
                        grouping = SecurityFieldsGrouping.FREQUENT_FLYER.group,
                        value = company?.airlineName.orEmpty(),
                        placeholder = UiText.StringResource(R.string.hint_frequent_flyer_company),
                        selectedItem = options.firstOrNull { it.id == company?.iataCompanyCode },
                        options = options,
                    ),
                )
            }
        }
        // Number precedence is the user's ibplusNumber, then cached data, then cached info, and
        // otherwise empty.
        ffForm.add(
            FormInputModel.InputTextModel(
                id = SecurityFields.FREQUENT_FLYER_NUMBER.fieldName,
                grouping = SecurityFieldsGrouping.FREQUENT_FLYER.group,
                value = user?.ibplusNumber ?: cacheDataFF?.number ?: cacheInfo?.frequentFlyerInfo?.number.orEmpty(),
                placeholder = UiText.StringResource(R.string.hint_frequent_flyer_number),
                enabled = user == null,
            ),
        )
        return ffForm
    }

    /**
     * Runs cleanValues on every field whatever its group; onFrequentFlyerSelection uses it when an
     * associate choice is cleared.
     */
    fun cleanPassengerFormModel(passengerData: BkiPassengerFormData): BkiPassengerFormData {
        return passengerData.copy(
            formModel = passengerData.formModel.map {
                it.cleanValues()
            },
        )
    }

    /**
     * For a null community, returns only the generic hint. Otherwise returns the short hint
     * followed by a community part. That part is the single format plus a space when exactly one
     * format is known, a separate resource when the list has any other size (including empty), and
     * the generic hint when the code is unknown.
     */
    fun getLargeFamilyHint(community: String?): UiText {
        if (community == null) return UiText.StringResource(R.string.hint_large_family_number)
        val selectedComMit = communitiesNumberFormat.firstOrNull { commMit ->
            community == commMit.code
        }
        val communityPart = selectedComMit?.numberFormats?.let { format ->
            if (format.size == 1) {
                "${format.first()} ".asUiText()
            } else {
                UiText.StringResource(R.string.large_family_format_baleares)
            }
        } ?: UiText.StringResource(R.string.hint_large_family_number)

        return UiText.UiTextConcatenation(
            list =
            listOf(
                UiText.StringResource(R.string.hint_large_family_number_short),
                communityPart,
            ),
        )
    }

    /**
     * Finds the first community option whose code equals the picker's selected id or whose
     * description equals the picker's shown value. It pairs that option with its known number
     * formats, which are empty when the code has none. Returns null when communityOptions is null
     * or nothing matches.
     */
    fun getCommunityNumberFormat(
        communityInputModelSelected: FormInputModel?,
        communityOptions: SecRequiredFieldOption?,
    ): CommunityNumberFormat? {
        val genericInput = (communityInputModelSelected as? FormInputModel.InputCustomPickerModel.Generic)
        val selectedCommunity = genericInput?.selectedItem
        return communityOptions?.values?.run {
            firstOrNull { it.code == selectedCommunity?.id || it.description == genericInput?.value }
                ?.let { data ->
                    CommunityNumberFormat(
                        community = Community(
                            code = data.code,
                            description = data.description,
                        ),
                        numberFormats = communitiesNumberFormat.firstOrNull { it.code == data.code }?.numberFormats.orEmpty(),
                    )
                }
        }
    }

    /**
     * Returns the earliest and latest allowed birth dates. For arrival day D: ADULT runs from D
     * minus 140 years to D minus 12 years minus a day; CHILD runs from D minus 12 years plus a day
     * to D minus 2 years; INFANT runs from D minus 2 years plus a day to yesterday.
     */
    private fun getMinAndMaxDateForPassengerType(
        passengerType: PassengerType,
        minor: Boolean = false,
        arrivalDate: LocalDate,
    ): Pair<LocalDate, LocalDate> {
        return when (passengerType) {
            PassengerType.ADULT -> {
                if (minor) {
                    // The minor variant runs from arrival minus 14 years to yesterday.
                    arrivalDate.minusYears(14) to LocalDate.now().minusDays(1)
                } else {
                    arrivalDate.minusYears(140) to arrivalDate.minusYears(12).minusDays(1)
                }
            }
            PassengerType.CHILD -> {
                arrivalDate.minusYears(12).plusDays(1) to
                    arrivalDate.minusYears(2)
            }
            PassengerType.INFANT -> {
                arrivalDate.minusYears(2).plusDays(1) to
                    LocalDate.now().minusDays(1)
            }
        }
    }

    /**
     * Normalizes a stored number against its prefix. A null or empty number is returned as given.
     * Without a prefix, only a leading plus is dropped. With a prefix, a number starting with a
     * plus loses the plus and then the prefix digits, so prefix "+44" and number "+44123456" give
     * "123456". A number without a leading plus is returned unchanged, even if it starts with the
     * prefix digits.
     */
    private fun validatePhoneNumber(phonePrefix: String?, phoneNum: String?): String? {
        if (phoneNum.isNullOrEmpty()) return phoneNum
        if (phonePrefix.isNullOrEmpty()) return phoneNum.removePrefix(PLUS_CHAR)
        if (phoneNum.startsWith(PLUS_CHAR)) {
            return phoneNum.removePrefix(PLUS_CHAR).removePrefix(phonePrefix.removePrefix(PLUS_CHAR))
        }
        return phoneNum
    }

    /**
     * Lists field ids that isCompletedAndValidBKI may skip. LAST_SURNAME is exempt unless the
     * selected mandatory document type id is "DN", and it is also exempt when no type is chosen.
     */
    private fun BkiPassengerFormData.getValidationExceptions(): List<String> {
        return mutableListOf<String>().apply {
            // A null picker, selection or id all fall to the elvis branch; the let itself returns
            // Unit, so the elvis never runs after it.
            getMandatoryDocTypeCompleted()?.selectedItem?.id?.let {
                if (it != "DN") {
                    add(SecurityFields.LAST_SURNAME.fieldName)
                }
            } ?: add(SecurityFields.LAST_SURNAME.fieldName)
        }.toList()
    }

    /**
     * Classifies each associate by birth date against today, not the arrival date. A birth after
     * today minus 2 years minus a day is INFANT, one after today minus 12 years minus a day is
     * CHILD, and anything else is ADULT, including a missing birth date. A birth exactly 2 years
     * before today is therefore INFANT. Null input gives null, and null data keeps no associate.
     */
    fun getFrequentFlyersFilteredByType(
        listOfFrequentPassengers: List<AssociatesModel.AssociateModel>?,
        data: PassengerSecurityData?,
    ): List<AssociatesModel.AssociateModel>? {
        return listOfFrequentPassengers?.filter { freq ->
            val dateOfBirth = freq.person.dateOfBirth
            // The boundaries are recomputed from today for every associate.
            val today = LocalDate.now()
            val infantBirthDate = today.minusYears(12).minusDays(1)
            val childBirthDate = today.minusYears(2).minusDays(1)
            (
                when {
                    dateOfBirth != null && dateOfBirth.isAfter(childBirthDate) -> {
                        PassengerType.INFANT
                    }
                    dateOfBirth != null && dateOfBirth.isAfter(infantBirthDate) -> {
                        PassengerType.CHILD
                    }
                    else -> {
                        PassengerType.ADULT
                    }
                }
                ) == data?.passengerType
        }
    }

    /**
     * Offers adult passengers as companions. The id is the passenger's security id or, failing
     * that, its index among adults. The label is the full name or a numbered placeholder. For
     * adult, child, adult, the indices are 0 and 1, labelled passenger 1 and passenger 2 when the
     * names are empty.
     */
    private fun getCompanionOptions(passengers: List<BkiPassengerFormModel>): List<OptionItem> = passengers.run {
        filter { uiType ->
            uiType is BkiPassengerFormModel.PassengerUiModel &&
                uiType.passengerFormData.securityData?.passengerType == PassengerType.ADULT
        }.mapIndexed { index, model ->
            val passengerModel = (model as BkiPassengerFormModel.PassengerUiModel)
            OptionItem(
                passengerModel.passengerFormData.securityData?.passengerInfo?.id ?: index.toString(),
                if (passengerModel.passengerFormData.fullName.isNotEmpty()) {
                    passengerModel.passengerFormData.fullName.asUiText()
                } else {
                    UiText.StringReplaceResource(
                        R.string.label_passenger_x,
                        listOf(UiText.StringReplaceResource.ItemToReplace("{{n}}", index.plus(1).toString())),
                    )
                },
            )
        }
    }

    companion object {
        /**
         * Length caps for the name fields; the surname cap applies to both halves when the surname
         * is split.
         */
        private const val MAX_LENGTH_FIRST_SURNAME = 26
        private const val MAX_LENGTH_NAME = 35
        /**
         * A leading plus is stripped from prefixes and numbers before they are compared with
         * PhoneCode codes.
         */
        private const val PLUS_CHAR = "+"
    }
}
