/*
 * Builds and adjusts the input list of a passenger's travel-document form, and always returns new
 * lists and copies rather than changing the passenger it is given. updateTypeDocToUi turns the
 * required fields of the chosen document type into inputs, prefilled from document-reader values.
 * addTimaticError reacts to error codes in two ways: it clears the optional documentation inputs
 * and appends a visa group, or it marks the passport expiry date. updateSavedDocumentTravel
 * attaches the saved documents that fit each input's group to the document pickers. The class
 * holds no state, so the calls can come in any order.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.CITY_DOC
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.CNTRY_DOC
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.EXPIRY_DOC
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.ISSUE_DOC
import com.quanorex.android.domain.common.entities.security.form.SecurityFields.NUM_DOC
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping.TRAVEL_DOCUMENTATION
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping.VISA_DOCUMENTATION
import com.quanorex.android.domain.core.error.ErrorModel
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import java.time.LocalDate
import javax.inject.Inject

class PassengerFormModifier @Inject constructor() {

    /**
     * Takes the first document whose type description equals params.docType; if none matches, or
     * that document has null requiredFields, the result is an empty list. The inputs follow the
     * order of requiredFields, and fields with no builder are dropped, so [NUM_DOC, ISSUE_DOC,
     * CITY_DOC, some other field] yields three inputs.
     */
    fun updateTypeDocToUi(params: UpdateTypeDocParams): List<FormInputModel> =
        params.documents
            .find { it.type.description == params.docType }
            ?.let { docModel ->
                docModel.requiredFields?.mapNotNull { buildRequiredFieldInput(it, docModel, params) }
            }
            ?: emptyList()

    // The numbers passed to getTextFieldValueByType are the document reader's text field types
    private fun buildRequiredFieldInput(
        required: SecurityFields,
        docModel: SecDocumentInputModel,
        params: UpdateTypeDocParams
    ): FormInputModel? = when (required) {
        // Reader type 7 is preferred, then type 2, then an empty string, so a scan that only
        // carries type 2 still fills the number.
        NUM_DOC -> InputTextModel(
            id = required.fieldName,
            value = params.fields?.getTextFieldValueByType(7)
                ?: params.fields?.getTextFieldValueByType(2) ?: "",
            grouping = params.grouping,
            hint = UiText.StringResource(R.string.hint_document_number),
            showFormModel = params.showFormModel,
            maxLength = 15
        )

        // maxDate of today keeps the picker from offering a future issue date.
        ISSUE_DOC -> InputCustomPickerModel.Date(
            id = required.fieldName,
            value = params.fields?.getTextFieldValueByType(4) ?: "",
            grouping = params.grouping,
            hint = UiText.StringResource(R.string.hint_document_issue),
            showFormModel = params.showFormModel,
            maxDate = LocalDate.now()
        )

        // The same type-3 reader value is used twice: as the displayed text and, parsed as
        // day/month/year with slashes, as selectedLocalDate. minDate is tomorrow, so today or any
        // earlier date cannot be picked.
        EXPIRY_DOC -> InputCustomPickerModel.Date(
            id = required.fieldName,
            value = params.fields?.getTextFieldValueByType(3) ?: "",
            grouping = params.grouping,
            hint = UiText.StringResource(R.string.hint_document_expiration),
            showFormModel = params.showFormModel,
            selectedLocalDate = DateExtension.toLocalDateFormatted(params.fields?.getTextFieldValueByType(3) ?: "", DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED),
            minDate = LocalDate.now().plusDays(1)
        )

        // The reader value is matched against each country's isoCode, but the options use
        // country.code as their id; the shown value is the matched description, or empty when
        // nothing matches or no reader fields exist.
        CNTRY_DOC -> InputCustomPickerModel.Generic(
            id = required.fieldName,
            value = params.countries.find { country ->
                country.isoCode == params.fields?.getTextFieldValueByType(1)
            }?.description ?: "",
            grouping = params.grouping,
            hint = if (docModel.type.code == "VISA") {
                // A document whose type code is "VISA" gets the visa-country hint; every other
                // type gets the generic one.
                UiText.StringResource(R.string.hint_visa_country)
            } else {
                UiText.StringResource(R.string.hint_document_country)
            },
            showFormModel = params.showFormModel,
            allowSearch = true,
            options = params.countries.map { country ->
                OptionItem(
                    id = country.code,
                    description = country.description.asUiText()
                )
            }
        )

        // The city input is never prefilled from the reader, unlike the other fields.
        CITY_DOC -> InputTextModel(
            id = required.fieldName,
            grouping = params.grouping,
            hint = UiText.StringResource(R.string.hint_address_city),
            showFormModel = params.showFormModel
        )

        else -> null
    }

    /**
     * Visa-required is true if any error has code "TM_VISA_REQUIRED"; passport expiry is true if
     * any error carries either validity code. Both flags can be true at once, and then both
     * changes apply.
     */
    fun addTimaticError(passenger: PassengerFormData, countries: List<OptionItem>, errors: List<ErrorModel>): PassengerFormData {
        val errorCodeVisaRequired = errors.any { it.code == "TM_VISA_REQUIRED" }
        val errorCodePspExpiration = errors.any {
            it.code == "PSPT_VALIDITY_3_MONTHS" ||
                    it.code == "PSPT_VALIDITY_6_MONTHS"
        }
        // Both are null unless the DOC_TYPE input in the OPTIONAL_DOCUMENTATION group is a
        // Document picker; both lookups read that same input.
        val visaDoc = (passenger.formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName, OPTIONAL_DOCUMENTATION.group) as? InputCustomPickerModel.Document)?.options?.find { it -> it.id == "VISA" }
        // Filtered to saved documents with code "VISA"; when the picker lookup gives null, an
        // empty list is used further down.
        val travelDocuments = (passenger.formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName, OPTIONAL_DOCUMENTATION.group) as? InputCustomPickerModel.Document)?.travelDocuments?.filter { it.code == "VISA" }

        // The when branches are tried in order. Inputs in the optional documentation group are
        // cleared only when a visa is required, and only the travel-group expiry date gets the
        // passport expiry validation; every other input passes through as it is.
        val formModelModified = passenger.formModel.mapNotNull { inputModel ->
            when {
                inputModel.grouping == OPTIONAL_DOCUMENTATION.group && errorCodeVisaRequired -> inputModel.cleanOptionalDocumentationValues()
                inputModel.id == EXPIRY_DOC.fieldName && inputModel.grouping == TRAVEL_DOCUMENTATION.group && errorCodePspExpiration -> {
                    inputModel as InputCustomPickerModel.Date
                    inputModel.copy(validation = Validation.PassportErrorExpirationDate)
                }
                else -> inputModel
            }
        }
        // When a visa is required, four visa-group inputs are appended after the existing ones.
        // They are a picker preset to the VISA option, then number, expiry date and country. They
        // reuse the NUM_DOC, EXPIRY_DOC and CNTRY_DOC field names, and only their grouping sets
        // them apart from the travel-document inputs of the same id. The picker starts as
        // successfully validated, while the other three start with EmptyValue validation.
        return passenger.copy(
            formModel = if (errorCodeVisaRequired) {
                formModelModified + InputCustomPickerModel.Document.CommonDocument(
                    id = SecurityFields.VISA.fieldName,
                    grouping = VISA_DOCUMENTATION.group,
                    value = (visaDoc?.description as UiText.DynamicString).text,
                    validation = Validation.SuccessFullValidation,
                    selectedItem = visaDoc,
                    options = listOf(visaDoc),
                    travelDocuments = travelDocuments ?: emptyList()
                ) +
                        InputTextModel(
                            id = SecurityFields.NUM_DOC.fieldName,
                            grouping = VISA_DOCUMENTATION.group,
                            hint = UiText.StringResource(R.string.hint_visa_number),
                            validation = Validation.EmptyValue,
                            maxLength = 15
                        ) +
                        InputCustomPickerModel.Date(
                            id = SecurityFields.EXPIRY_DOC.fieldName,
                            grouping = VISA_DOCUMENTATION.group,
                            hint = UiText.StringResource(R.string.hint_visa_expiration),
                            validation = Validation.EmptyValue,
                            minDate = LocalDate.now().plusDays(1)
                        ) +
                        InputCustomPickerModel.Generic(
                            id = SecurityFields.CNTRY_DOC.fieldName,
                            grouping = VISA_DOCUMENTATION.group,
                            hint = UiText.StringResource(R.string.hint_visa_country),
                            allowSearch = true,
                            options = countries,
                            validation = Validation.EmptyValue
                        )
            } else {
                // Without the visa error, the list keeps its length and order, and at most the
                // expiry validation has changed.
                formModelModified
            }
        )
    }

    /**
     * Replaces the travelDocuments of the document pickers with the saved documents that fit each
     * picker's group; the passenger's other data is copied unchanged.
     */
    fun updateSavedDocumentTravel(passenger: PassengerFormData, updatedDocuments: List<TravelDocumentModel>) =
        passenger.copy(
            formModel = passenger.formModel.map { formInput ->
                val typeDocument =
                    if (formInput.grouping == TRAVEL_DOCUMENTATION.group) {
                        // Travel-group inputs match against the mandatory document types; inputs
                        // in any other group match against the optional types.
                        passenger.securityData?.mandatoryDocuments
                    } else {
                        passenger.securityData?.optionalDocuments
                    }
                // A saved document is kept only if its type code appears among the types chosen
                // above. For example, if the mandatory type codes are A and B and the saved codes
                // are A and C, a travel-group picker gets only A. Null securityData gives an empty
                // list, which clears the picker's earlier documents.
                val savedTravelDocuments =
                    updatedDocuments.mapNotNull { traveler ->
                        if (typeDocument != null &&
                            traveler.typeCode.code in typeDocument.map { doc -> doc.type.code }
                        ) {
                            // The id falls back to the type code when the saved document has no
                            // id, and a missing type description becomes an empty string.
                            TravelDocumentUiModel(
                                traveler.id ?: traveler.typeCode.code,
                                traveler.typeCode.code,
                                UiText.DynamicString(traveler.typeCode.description ?: ""),
                                null,
                                UiText.DynamicString(traveler.docNumber),
                                traveler.countryCode,
                                traveler.expiryDate,
                                false
                            )
                        } else {
                            null
                        }
                    }
                // Only the three Document picker subtypes receive the list. The list is still
                // built for every input, but all other inputs are returned unchanged.
                when (formInput) {
                    is InputCustomPickerModel.Document.CommonDocument -> {
                        formInput.copy(travelDocuments = savedTravelDocuments)
                    }
                    is InputCustomPickerModel.Document.DocumentOptionalOcr -> {
                        formInput.copy(travelDocuments = savedTravelDocuments)
                    }
                    is InputCustomPickerModel.Document.OcrScanDocument -> {
                        formInput.copy(travelDocuments = savedTravelDocuments)
                    }
                    else -> {
                        formInput
                    }
                }
            }
        )

}
