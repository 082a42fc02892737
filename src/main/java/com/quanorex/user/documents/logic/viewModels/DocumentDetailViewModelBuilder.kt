/*
 * Turns the edited document, the available document types, the countries and the validation map
 * into a DocumentDetailViewModel. The type, number and country fields are enabled only for a new
 * document. Each field is marked valid when its map entry is true or the form is not dirty, so a
 * clean form shows no errors, and a missing entry counts as invalid once the form is dirty. The
 * bottom controls are always the same delete and update buttons.
 */
package com.quanorex.user.documents.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.DocumentTypeAndFields
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists
import com.quanorex.user.documents.ui.DocumentDetailViewController
import javax.inject.Inject
import org.joda.time.LocalDate

class DocumentDetailViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    var dateUtils: DateUtils
) {

    fun build(
        isNewDocument: Boolean,
        documentsTypeAndFields: List<DocumentTypeAndFields>,
        selectedDocument: IdentificationDocument,
        countries: List<Country>,
        validations: HashMap<DocumentDetailViewController.Id, Boolean>,
        formDirty: Boolean
    ): DocumentDetailViewModel {

        // Keep only the first entry for each document type
        val documentTypeAndFields = HashSet<String>()
            .let { seen ->
                val filteredList = mutableListOf<DocumentTypeAndFields>()
                // seen.add returns false for a repeated type code. For types [P, ID, P] the list
                // keeps the first P and ID, and the later P, with whatever description it has, is
                // dropped.
                for (documentTypeAndField in documentsTypeAndFields) {
                    if (seen.add(documentTypeAndField.documentType)) {
                        filteredList.add(documentTypeAndField)
                    }
                }
                filteredList
            }
        val documentTypePickerField = getDocumentPickerField(isNewDocument, selectedDocument, documentTypeAndFields, validations, formDirty)
        // The expiry date picker takes no enabled flag here, unlike the other three fields.
        val expirationDatePicker = getExpirationDatePicker(selectedDocument.expiryDate, validations, formDirty)
        val numberTextFieldViewModel = getNumberTextFieldViewModel(isNewDocument, selectedDocument.number, validations, formDirty)
        val countryPickerField = getCountryPickerField(isNewDocument, selectedDocument.issuerCountry, countries, validations, formDirty)

        // Both buttons carry an empty id and a drawable resource as their value, and are fixed as
        // valid and dirty.
        val deleteViewModel = FieldViewModel(
            id = "",
            hint = localizationUtils.get(R.string.button_delete),
            value = R.drawable.ic_remove,
            visible = true,
            enabled = true,
            valid = true,
            dirty = true
        )

        val actionViewModel = FieldViewModel(
            id = "",
            hint = localizationUtils.get(R.string.button_update),
            value = R.drawable.ic_reload,
            visible = true,
            enabled = true,
            valid = true,
            dirty = true
        )


        val bottomControls = BottomControlsViewModel(deleteViewModel, actionViewModel, null)
        return DocumentDetailViewModel(documentTypePickerField, expirationDatePicker, numberTextFieldViewModel, countryPickerField, bottomControls)
    }

    private fun getCountryPickerField(
        isNewDocument: Boolean,
        issuerCountry: Country?,
        countries: List<Country>,
        validations: HashMap<DocumentDetailViewController.Id, Boolean>,
        formDirty: Boolean
    ): PickerFieldViewModel {

        // Each country becomes a picker option keyed by its code and labelled with its
        // description, in the order of the input list.
        val countriesPickerValueList = Lists.map(countries) { country -> PickerSelectable(country.code, country, country.description) }

        // A null issuer leaves the picker with no selected value.
        val pickerValue = issuerCountry?.let { PickerSelectable(issuerCountry.code, issuerCountry, issuerCountry.description) }
        // The valid expression parses as (entry ?: false) || !formDirty. An entry of false with a
        // dirty form gives invalid. A missing entry with a clean form gives valid.
        return PickerFieldViewModelBuilder(
            "CNTRY_DOC"
        )
            .setValue(pickerValue)
            .setValueList(countriesPickerValueList)
            .setEnabled(isNewDocument)
            .setValid(validations[DocumentDetailViewController.Id.CNTRY_DOC] ?: false || !formDirty)
            .build()
    }


    private fun getDocumentPickerField(
        isNewDocument: Boolean,
        selectedDocument: IdentificationDocument,
        documentsTypeAndFields: List<DocumentTypeAndFields>,
        validations: HashMap<DocumentDetailViewController.Id, Boolean>,
        formDirty: Boolean
    ): PickerFieldViewModel {

        // The selected value is built from the document's own type, so it is set even when that
        // type is not among the options.
        val selectedDocumentType = PickerSelectable(selectedDocument.type.code, selectedDocument.type, selectedDocument.type.description)
        // The label falls back to the type code when the description is null. A type "X" with no
        // description shows as "X", and the same text is stored in the referenced
        // IdentificationDocumentType.
        val valueList = documentsTypeAndFields.map { documentType ->
            PickerSelectable(
                id = documentType.documentType,
                originalReference = IdentificationDocumentType(
                    documentType.documentType,
                    documentType.description ?: documentType.documentType
                ),
                label = documentType.description ?: documentType.documentType
            )
        }
        return PickerFieldViewModelBuilder(
            "DOC_TYPE"
        )
            .setValue(selectedDocumentType)
            .setValueList(valueList)
            .setEnabled(isNewDocument)
            .setValid(validations[DocumentDetailViewController.Id.DOC_TYPE] ?: false || !formDirty)
            .build()
    }

    private fun getNumberTextFieldViewModel(
        isNewDocument: Boolean,
        number: String?,
        validations: HashMap<DocumentDetailViewController.Id, Boolean>,
        formDirty: Boolean
    ): TextFieldViewModel {
        // The number may be null. The field gets a localized hint and an erase icon, and is
        // editable only for a new document.
        return TextFieldViewModelBuilder(
            "NUM_DOC"
        )
            .setHint(localizationUtils.get(R.string.hint_document_number))
            .setValue(number)
            .setEnabled(isNewDocument)
            .setEraseIcon(true)
            .setValid(validations[DocumentDetailViewController.Id.NUM_DOC] ?: false || !formDirty)
            .build()
    }

    private fun getExpirationDatePicker(
        expirationDate: LocalDate?,
        validations: HashMap<DocumentDetailViewController.Id, Boolean>,
        formDirty: Boolean
    ): DateFieldViewModel {

        // The allowed range is counted from today: the earliest date is tomorrow, the latest is
        // today plus ten years, and the default is tomorrow. So an already expired date cannot be
        // picked, although an existing expiryDate is still shown as the value.
        val today = dateUtils.getTodayDate()

        return DateFieldViewModelBuilder("EXPIRY_DOC")
            .setHint(localizationUtils.get(R.string.hint_document_expiration))
            .setValue(expirationDate)
            .setDateLabel(dateUtils.getFullDateRegionDependent(expirationDate))
            .setMinDate(today.plusDays(1))
            .setMaxDate(today.plusYears(10))
            .setDefaultDate(today.plusDays(1))
            .setValid(validations[DocumentDetailViewController.Id.EXPIRY_DOC] ?: false || !formDirty)
            .build()
    }

}
