/*
 * Turns a passenger's security data into an ordered list of form input models for the passenger
 * details screen, and maps an emergency contact into its own three-field form. mapToUi is the
 * entry point. It emits the personal fields first, then the mandatory document block, then the
 * optional document block. Personal fields go through three builders chained with elvis, and the
 * first non-null result wins. Each document block is a type picker followed by that document's own
 * fields, driven by one document model chosen from the passenger's saved documents or from a
 * pre-selected type. The OCR toggle and the chosen document's OCR obligation decide which picker
 * variant is built.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toStringFormatRegionDepended
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.security.form.EmergencyContactModel
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import java.time.LocalDate
import javax.inject.Inject

/**
 * Has no mutable state of its own; the injected localizationUtils is used only to resolve the
 * displayed gender text.
 */
class PassengerUiMapper @Inject constructor(
    private val localizationUtils: LocalizationUtils
){
    /**
     * Maps passenger security data into a list of UI-renderable [FormInputModel]s.
     */
    fun mapToUi(
        data: PassengerSecurityData,
        countries: List<OptionItem>,
        ocrScanToggle: Boolean,
        travelDocuments: List<TravelDocumentModel>?
    ): List<FormInputModel> {
        // Results are appended in a fixed order: personal info, then mandatory documents, then
        // optional documents.
        val fields = mutableListOf<FormInputModel>()
        // True when at least one mandatory document has an OCR obligation of MANDATORY. It then
        // hides the personal and mandatory document inputs through showInputs. It also withholds
        // the passenger's saved documents from the mandatory block. For example, mandatory
        // documents [ID with OPTIONAL, PSPT with MANDATORY] give true.
        val hasOcrMandatory = data.mandatoryDocuments.any { it.ocrObligatory == SecDocumentInputModel.OcrObligatory.MANDATORY}

        val personalInfoInputs = mapPersonalInfo(data, countries,showInputs = !hasOcrMandatory)

        // Mandatory docs handling
        val mandatoryDocumentInputs = if (data.mandatoryDocuments.isNotEmpty()) {
            // When hasOcrMandatory is true, passengerDocuments is empty, so mapDocToUi finds no
            // completed document and can only rely on its pre-selected type.
            mapDocToUi(
                params = MapDocToUiParams(
                    passengerDocuments = if(hasOcrMandatory)emptyList() else data.passengerInfo.documents,
                    documents = data.mandatoryDocuments,
                    countries = countries,
                    isMandatory = true,
                    ocrScanToggle = ocrScanToggle,
                    showInputs = !hasOcrMandatory,
                    travelDocuments = travelDocuments
                )
            )
        } else emptyList()

        // The optional block always receives the passenger's saved documents and always shows its
        // inputs, whatever the OCR obligation of the mandatory documents.
        val optionalDocumentInputs = if (data.optionalDocuments.isNotEmpty()) {
            mapDocToUi(
                params = MapDocToUiParams(
                    passengerDocuments = data.passengerInfo.documents,
                    documents = data.optionalDocuments,
                    countries = countries,
                    isMandatory = false,
                    ocrScanToggle = ocrScanToggle,
                    showInputs = true,
                    travelDocuments = travelDocuments
                )
            )
        } else emptyList()

        // Empty blocks add nothing, so a passenger with no document requirements gets only
        // personal fields.
        fields += personalInfoInputs
        fields += mandatoryDocumentInputs
        fields += optionalDocumentInputs

        return fields
    }

    // ------------------------------------------------------------
    // PERSONAL INFO ORCHESTRATOR
    // ------------------------------------------------------------
    private fun mapPersonalInfo(
        passengerSecData: PassengerSecurityData,
        countries: List<OptionItem>,
        showInputs: Boolean,
    ): List<FormInputModel> =
        passengerSecData.requiredFields
            .mapNotNull { requiredSecurity ->
                val field = requiredSecurity.field
                // Stays null when the required field has no grouping, and each built model then
                // carries a null grouping.
                val grouping = requiredSecurity.grouping?.group

                // Infants get none of the six address fields listed in isAddressField; returning
                // null makes mapNotNull drop the entry.
                if (passengerSecData.passengerInfo.isInfant && field.isAddressField()) return@mapNotNull null

                // Takes the option set of the first entry for the same field. It is null when none
                // exists, which lets GENDER fall back to its built-in male/female list and
                // DESTINATION_COUNTRY fall back to countries.
                val options = passengerSecData.requiredFieldOption.firstOrNull { it.field == field }?.values
                    ?.map { OptionItem(it.code, it.description.asUiText()) }

                buildPersonalInputModel(
                    params = PersonalInfoParams(
                        field = field,
                        grouping = grouping,
                        options = options,
                        passengerSecData = passengerSecData,
                        countries = countries,
                        showInputs = showInputs,
                    )
                )
            }

    /**
     * Plain membership test against a fixed list of home and destination fields; it decides only
     * the infant exclusion above.
     */
    private fun SecurityFields.isAddressField(): Boolean {
        return this in listOf(
            SecurityFields.HOME_COUNTRY,
            SecurityFields.DESTINATION_COUNTRY,
            SecurityFields.DESTINATION_ADDRESS,
            SecurityFields.DESTINATION_CITY,
            SecurityFields.DESTINATION_STATE,
            SecurityFields.DESTINATION_ZIP
        )
    }

    /**
     * Each builder returns null for fields outside its own when. A field handled by none of them
     * yields null and is dropped by mapPersonalInfo, so adding a new field means adding a branch
     * to exactly one builder.
     */
    private fun buildPersonalInputModel(params: PersonalInfoParams): FormInputModel? =
        buildNameInputs(params) ?: buildDemographicInputs(params) ?: buildLocationInfoInput(params)


    private fun buildNameInputs(params: PersonalInfoParams): FormInputModel? {
        val info = params.passengerSecData.passengerInfo
        return when (params.field) {
            // The title picker uses the server-provided options, or an empty list when none were
            // sent.
            SecurityFields.TITLE -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.title.orEmpty(),
                hint = UiText.StringResource(R.string.hint_title),
                options = params.options.orEmpty(),
                showFormModel = params.showInputs,
                allowSearch = false
            )

            // Name input is capped at 20 characters, while surname below allows 52.
            SecurityFields.NAME -> FormInputModel.InputTextModel(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.name.orEmpty(),
                hint = UiText.StringResource(R.string.label_name),
                maxLength = 20,
                showFormModel = params.showInputs
            )

            SecurityFields.SURNAME -> FormInputModel.InputTextModel(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.surname.orEmpty(),
                hint = UiText.StringResource(R.string.label_surname),
                maxLength = 52,
                showFormModel = params.showInputs
            )

            else -> null
        }
    }

    private fun buildDemographicInputs(params: PersonalInfoParams): FormInputModel? {
        val info = params.passengerSecData.passengerInfo
        return when (params.field) {
            // The value is the localized display text, while the options carry the codes MALE and
            // FEMALE. A null or any other gender string gives an empty value.
            SecurityFields.GENDER -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = when (info.gender) {
                    "MALE" -> localizationUtils.get(R.string.option_male)
                    "FEMALE" -> localizationUtils.get(R.string.option_female)
                    else -> ""
                },
                hint = UiText.StringResource(R.string.hint_gender),
                showFormModel = params.showInputs,
                allowSearch = false,
                options = params.options ?: listOf(
                    OptionItem("MALE", UiText.StringResource(R.string.option_male)),
                    OptionItem("FEMALE", UiText.StringResource(R.string.option_female))
                )
            )

            // Allowed range runs from 200 years ago to yesterday, so today's date cannot be
            // picked. The text value uses the region-dependent format, and selectedLocalDate keeps
            // the raw date.
            SecurityFields.BIRTH_DATE -> FormInputModel.InputCustomPickerModel.Date(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.birthDate?.toStringFormatRegionDepended() ?: "",
                selectedLocalDate = info.birthDate,
                hint = UiText.StringResource(R.string.hint_birth_date),
                maxDate = LocalDate.now().minusDays(1),
                minDate = LocalDate.now().minusYears(200),
                showFormModel = params.showInputs
            )

            // Searchable picker with no options supplied here.
            SecurityFields.CITY_OF_BIRTH -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.cityOfBirth.orEmpty(),
                hint = UiText.StringResource(R.string.hint_city_birth),
                options = emptyList(),
                showFormModel = params.showInputs,
                allowSearch = true
            )

            // Nationality shows the stored description and offers the full countries list.
            SecurityFields.NATIONALITY -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.nationality?.description.orEmpty(),
                hint = UiText.StringResource(R.string.hint_nationality),
                options = params.countries,
                showFormModel = params.showInputs,
                allowSearch = true
            )

            else -> null
        }
    }

    private fun buildLocationInfoInput(params: PersonalInfoParams): FormInputModel? {
        val info = params.passengerSecData.passengerInfo
        return when (params.field) {
            // showInputs is not passed here or in the other location fields, so the OCR-mandatory
            // flag does not hide them and the model's own default applies.
            SecurityFields.HOME_COUNTRY -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.homeAddress?.country?.description.orEmpty(),
                hint = UiText.StringResource(R.string.hint_home_country),
                options = params.countries,
                allowSearch = true
            )

            // Defaults the value to COUNTRY_US when no destination country is stored. The hint
            // switches to the visa label inside the visa documentation group. Server options are
            // used only when non-empty, otherwise countries. The picker is hidden when grouped
            // under the destination address group.
            SecurityFields.DESTINATION_COUNTRY -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.destinationAddress?.country?.description ?: COUNTRY_US,
                hint = UiText.StringResource(
                    if (params.grouping == SecurityFieldsGrouping.VISA_DOCUMENTATION.group) R.string.label_validity_country_visa
                    else R.string.hint_destination_country
                ),
                options = if (params.options.isNullOrEmpty()) params.countries else params.options,
                showFormModel = params.grouping != SecurityFieldsGrouping.DESTINATION_ADDRESS.group,
                allowSearch = true
            )
            // Free-text destination fields carry no length limit, unlike the name fields.
            SecurityFields.DESTINATION_ADDRESS -> FormInputModel.InputTextModel(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.destinationAddress?.address.orEmpty(),
                hint = UiText.StringResource(R.string.hint_destination_address)
            )

            SecurityFields.DESTINATION_CITY -> FormInputModel.InputTextModel(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.destinationAddress?.city.orEmpty(),
                hint = UiText.StringResource(R.string.hint_destination_city)
            )

            // State options come only from the server option set, so the list is empty when none
            // was sent.
            SecurityFields.DESTINATION_STATE -> FormInputModel.InputCustomPickerModel.Generic(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.destinationAddress?.state?.description.orEmpty(),
                hint = UiText.StringResource(R.string.hint_destination_state),
                options = params.options.orEmpty(),
                allowSearch = true
            )

            SecurityFields.DESTINATION_ZIP -> FormInputModel.InputTextModel(
                id = params.field.fieldName,
                grouping = params.grouping,
                value = info.destinationAddress?.zipCode.orEmpty(),
                hint = UiText.StringResource(R.string.hint_destination_zip)
            )

            else -> null
        }
    }

    // ------------------------------------------------------------
    // DOCUMENTS
    // ------------------------------------------------------------
    private fun mapDocToUi(
        params: MapDocToUiParams
    ): List<FormInputModel> {

        // Always holds the document picker first, followed by zero or more fields of the chosen
        // document.
        val fields = mutableListOf<FormInputModel>()

        // matchingCode is the first saved passenger document type, in passenger order, that is
        // also required. For example, saved [ID, PSPT] and required {PSPT, VISA} give PSPT, and no
        // overlap gives null.
        val requiredCodes = params.documents.map { it.type.code }.toSet()
        val matchingCode = params.passengerDocuments
            .map { it.type.code }
            .intersect(requiredCodes)
            .firstOrNull()

        // With a null matchingCode this finds nothing, because every saved document has a type
        // code.
        val completedDoc = params.passengerDocuments.firstOrNull { it.type.code == matchingCode }
        val docOptions = params.documents.map { doc ->
            OptionItem(doc.type.code, doc.type.description.orEmpty().asUiText())
        }
        // Applies only to mandatory blocks. With one required type that type is pre-selected; with
        // two, PSPT is pre-selected if present. For example, [ID, PSPT] gives PSPT, [ID, VISA]
        // gives null, and three or more types give null.
        val preSelectedOption = docOptions.takeIf { params.isMandatory }?.let { opt ->
            when (opt.size) {
                1 -> params.documents.firstOrNull()?.type
                2 -> params.documents.firstOrNull { doc ->
                    doc.type.code == "PSPT"
                }?.type

                else -> null
            }
        }
        fields.add(
            buildDocumentPickerModel(
                params = DocPickerParams(
                    docModel = params.documents.firstOrNull { it.type.code == completedDoc?.type?.code || it.type.code == preSelectedOption?.code },
                    completedDoc = completedDoc,
                    preSelectedOption = preSelectedOption,
                    options = docOptions,
                    isMandatory = params.isMandatory,
                    ocrScanToggle = params.ocrScanToggle,
                    filteredTravelDocuments = params.travelDocuments?.mapNotNull { travelDoc ->
                        val list = params.documents.map { it.type.code }
                        if (list.contains(travelDoc.typeCode.code)) {
                            // The card id falls back to the type code when the saved document has
                            // no id.
                            TravelDocumentUiModel(
                                travelDoc.id ?: travelDoc.typeCode.code,
                                travelDoc.typeCode.code,
                                UiText.DynamicString(travelDoc.typeCode.description.orEmpty()),
                                null,
                                UiText.DynamicString(travelDoc.docNumber),
                                travelDoc.countryCode,
                                travelDoc.expiryDate,
                                false
                            )
                        } else {
                            null
                        }
                    }
                )
            )
        )

        // Uses the same document model selection as the picker, so the fields always belong to the
        // type the picker shows.
        fields.addAll(
            buildDocRequiredFields(
                params = DocRequiredFieldsParams(
                    docModel = params.documents.firstOrNull { it.type.code == completedDoc?.type?.code || it.type.code == preSelectedOption?.code },
                    completedDoc = completedDoc,
                    countries = params.countries,
                    showInputs = params.showInputs
                )
            )
        )

        return fields
    }

    private fun buildDocumentPickerModel(
        params: DocPickerParams
    ): FormInputModel {

        // Mandatory and optional blocks land in separate groupings, which keeps the two pickers,
        // both with the DOC_TYPE id, in different groups.
        val grouping = if (params.isMandatory)
            SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
        else
            SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group

        // Shows the completed document's type description first, then the pre-selected type's,
        // else blank.
        val text = params.completedDoc?.type?.description
            ?: params.preSelectedOption?.description
            ?: ""

        // Only optional blocks get an extra NONE choice, appended after the required types.
        val options = if (!params.isMandatory) {
            params.options + OptionItem("NONE", UiText.StringResource(R.string.label_none))
        } else params.options

        // A completed document takes priority over the pre-selected type. The lookup yields null
        // if its code is missing from the options.
        val selectedOption = when {
            params.completedDoc != null -> options.firstOrNull { it.id == params.completedDoc.type.code }
            params.preSelectedOption != null -> options.firstOrNull { it.id == params.preSelectedOption.code }
            else -> null
        }
        // With the OCR toggle off, the common picker is built without a selected item, regardless
        // of the document's OCR obligation.
        return if (!params.ocrScanToggle) {
            FormInputModel.InputCustomPickerModel.Document.CommonDocument(
                id = SecurityFields.DOC_TYPE.fieldName,
                grouping = grouping,
                value = text,
                hint = UiText.StringResource(R.string.hint_document_type),
                allowSearch = false,
                options = options,
                travelDocuments = params.filteredTravelDocuments
            )
        }else{
            // With the toggle on, the variant follows the chosen document's OCR obligation. A null
            // document model or any other obligation falls to the common picker, which here does
            // carry the selected item.
            when (params.docModel?.ocrObligatory) {
                SecDocumentInputModel.OcrObligatory.MANDATORY -> {
                    FormInputModel.InputCustomPickerModel.Document.OcrScanDocument(
                        id = SecurityFields.DOC_TYPE.fieldName,
                        grouping = grouping,
                        value = text,
                        hint = UiText.StringResource(R.string.hint_document_type),
                        selectedItem = selectedOption,
                        allowSearch = false,
                        options = options, travelDocuments = params.filteredTravelDocuments,
                        ocrVerified = params.completedDoc?.ocrVerified?:false,
                        mrz = params.completedDoc?.mrz.orEmpty()
                    )
                }
                // Carries the same data as the mandatory scan variant; only the model type
                // differs.
                SecDocumentInputModel.OcrObligatory.OPTIONAL -> {
                    FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr(
                        id = SecurityFields.DOC_TYPE.fieldName,
                        grouping = grouping,
                        value = text,
                        hint = UiText.StringResource(R.string.hint_document_type),
                        selectedItem = selectedOption,
                        allowSearch = false,
                        options = options, travelDocuments = params.filteredTravelDocuments,
                        ocrVerified = params.completedDoc?.ocrVerified?:false,
                        mrz = params.completedDoc?.mrz.orEmpty()
                    )
                }
                else -> {
                    FormInputModel.InputCustomPickerModel.Document.CommonDocument(
                        id = SecurityFields.DOC_TYPE.fieldName,
                        grouping = grouping,
                        value = text,
                        hint = UiText.StringResource(R.string.hint_document_type),
                        selectedItem = selectedOption,
                        options = options, travelDocuments = params.filteredTravelDocuments,
                        allowSearch = false
                    )
                }
            }

        }
    }

    /**
     * A null document model gives an empty list. Otherwise fields follow the order of its
     * requiredFields, and types with no branch below are dropped.
     */
    private fun buildDocRequiredFields(
        params: DocRequiredFieldsParams
    ): List<FormInputModel> =
        params.docModel?.requiredFields
            ?.mapNotNull { field ->

                when (field) {

                    // Dates are shown as slash-separated day, month, year. The issue date may be
                    // today at the latest.
                    SecurityFields.ISSUE_DOC -> FormInputModel.InputCustomPickerModel.Date(
                        id = field.fieldName,
                        grouping = params.docModel.grouping?.group,
                        value = params.completedDoc?.takeIf { it.issuedDate != null }?.issuedDate
                            ?.toSelectedFormat(DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED).orEmpty(),
                        selectedLocalDate = params.completedDoc?.issuedDate,
                        hint = UiText.StringResource(R.string.hint_document_issue),
                        maxDate = LocalDate.now(),
                        showFormModel = params.showInputs
                    )

                    // The earliest allowed expiry is MIN_DAYS_OLD days ahead, so a document
                    // expiring today cannot be entered.
                    SecurityFields.EXPIRY_DOC -> FormInputModel.InputCustomPickerModel.Date(
                        id = field.fieldName,
                        grouping = params.docModel.grouping?.group,
                        value = params.completedDoc?.takeIf { it.expiryDate != null }?.expiryDate
                            ?.toSelectedFormat(DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED).orEmpty(),
                        selectedLocalDate = params.completedDoc?.expiryDate,
                        hint = UiText.StringResource(R.string.hint_document_expiration),
                        minDate = LocalDate.now().plusDays(MIN_DAYS_OLD),
                        showFormModel = params.showInputs
                    )

                    // The selected item is the country whose id equals the issuer country code,
                    // and null when there is no completed document.
                    SecurityFields.CNTRY_DOC -> FormInputModel.InputCustomPickerModel.Generic(
                        id = field.fieldName,
                        grouping = params.docModel.grouping?.group,
                        value = params.completedDoc?.issuerCountry?.description.orEmpty(),
                        hint = UiText.StringResource(R.string.hint_document_country),
                        options = params.countries,
                        selectedItem = params.countries.firstOrNull { it.id == params.completedDoc?.issuerCountry?.code },
                        showFormModel = params.showInputs,
                        allowSearch = true
                    )

                    SecurityFields.CITY_DOC -> FormInputModel.InputTextModel(
                        id = field.fieldName,
                        grouping = params.docModel.grouping?.group,
                        value = params.completedDoc?.issuerCity.orEmpty(),
                        hint = UiText.StringResource(R.string.hint_address_city),
                        showFormModel = params.showInputs
                    )

                    // Document numbers are capped at 15 characters.
                    SecurityFields.NUM_DOC -> FormInputModel.InputTextModel(
                        id = field.fieldName,
                        grouping = params.docModel.grouping?.group,
                        value = params.completedDoc?.number.orEmpty(),
                        hint = UiText.StringResource(R.string.hint_document_number),
                        maxLength = 15,
                        showFormModel = params.showInputs
                    )

                    else -> null
                }

            } ?: emptyList()


    /**
     * Always returns three fields in a fixed order: name, phone prefix, number. A null contact
     * leaves all values empty.
     */
    fun mapEmergencyContactToUi(
        phoneCodes: List<PhoneCode>,
        data: EmergencyContactModel?,
    ): List<FormInputModel> {
        return listOf(
            FormInputModel.InputTextModel(
                id = SecurityFields.EMERGENCY_CONTACT_NAME.fieldName,
                grouping = SecurityFieldsGrouping.EMERGENCY_CONTACT.group,
                hint = UiText.StringResource(R.string.label_name_and_surname),
                value = data?.name.orEmpty(),
                maxLength = 59
            ),
            FormInputModel.InputCustomPickerModel.Generic(
                id = SecurityFields.EMERGENCY_CONTACT_PHONE_CODE.fieldName,
                grouping = SecurityFieldsGrouping.EMERGENCY_CONTACT.group,
                hint = UiText.StringResource(R.string.hint_phone_prefix),
                options = phoneCodes.map { OptionItem(it.code, it.description.asUiText()) },
                value = phoneCodes.find { it.code == data?.phone?.countryCode }?.description.orEmpty()
            ),

            FormInputModel.InputTextModel(
                id = SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName,
                grouping = SecurityFieldsGrouping.EMERGENCY_CONTACT.group,
                hint = UiText.StringResource(R.string.hint_phone_number),
                value = data?.phone?.number.orEmpty()
            ),
        )
    }

    /**
     * COUNTRY_US is the destination country fallback value, and MIN_DAYS_OLD sets the minimum
     * expiry offset.
     */
    companion object {
        private const val COUNTRY_US = "USA"
        private const val MIN_DAYS_OLD = 1L
        private const val MAX_DAYS_OLD =  200L
    }

}
