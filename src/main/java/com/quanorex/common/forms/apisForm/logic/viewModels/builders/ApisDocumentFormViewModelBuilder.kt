/*
 * Builds the form view model for one identification document from the document definitions, the
 * country list, the passenger's current document and a set of validation flags. Each field is
 * keyed by its DocumentField name. A field is marked valid exactly when that field is in
 * validations. The type picker is shown whenever any definition exists. The other fields are shown
 * only when isRequired finds them among the selected type's required fields.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisDocumentFormViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.ApiDocument
import com.quanorex.core.services.trm.responses.entities.ApiDocuments
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

open class ApisDocumentFormViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils,
        val dateUtils: DateUtils

) {

    /**
     * Visibility depends only on identificationDocument.type and documents, so a changed type
     * hides or shows fields only after this is called again.
     */
    fun build(
        countries: List<Country>,
        documents: ApiDocuments<out ApiDocument>,
        identificationDocument: IdentificationDocument,
        validations: Set<ApisViewController.DocumentField>
    ): ApisDocumentFormViewModel {
        // A null type leaves the picker without a value, and isRequired then looks for a document
        // whose type is also null.
        val type = identificationDocument.type

        // The title is the same localized label whatever document type is selected.
        val title = localizationUtils.get(R.string.label_other_documents)
        val docTypeKey = ApisViewController.DocumentField.DOC_TYPE.name
        // Visibility depends only on whether any definition exists, not on the current selection.
        val docTypeField = PickerFieldViewModelBuilder(docTypeKey)
            .setVisible(!documents.isEmpty())
            .setValid(validations.contains(ApisViewController.DocumentField.DOC_TYPE))
            .setValue(type?.toPickerSelectable())
            .setValueList(documents.documentTypes.map(IdentificationDocumentType::toPickerSelectable))
            .setHint(localizationUtils.get(R.string.hint_document_type))
            .build()

        val numDocKey = ApisViewController.DocumentField.NUM_DOC.name
        // Example: if the selected type's document requires only NUM_DOC and EXPIRY_DOC, the
        // number and expiry fields are shown while issue date and country stay hidden.
        val numDocField = TextFieldViewModelBuilder(numDocKey)
            .setVisible(isRequired(documents, type, RequiredDocumentField.NUM_DOC))
            .setValid(validations.contains(ApisViewController.DocumentField.NUM_DOC))
            .setValue(identificationDocument.number)
            .setHint(localizationUtils.get(R.string.hint_document_number))
            .build()

        val expiryDocKey = ApisViewController.DocumentField.EXPIRY_DOC.name
        val expiryDocField = DateFieldViewModelBuilder(expiryDocKey)
            .setValue(identificationDocument.expiryDate)
            .setValid(validations.contains(ApisViewController.DocumentField.EXPIRY_DOC))
            .setHint(localizationUtils.get(R.string.hint_expiration))
            .setVisible(isRequired(documents, type, RequiredDocumentField.EXPIRY_DOC))
            .build()

        val issueDocKey = ApisViewController.DocumentField.ISSUE_DOC.name
        // Unlike the expiry field, the issue date also gets a region-dependent formatted label
        // from dateUtils.
        val issueDocField = DateFieldViewModelBuilder(issueDocKey)
            .setValue(identificationDocument.issuedDate)
            .setDateLabel(dateUtils.getFullDateRegionDependent(identificationDocument.issuedDate))
            .setValid(validations.contains(ApisViewController.DocumentField.ISSUE_DOC))
            .setHint(localizationUtils.get(R.string.hint_document_issue))
            .setVisible(isRequired(documents, type, RequiredDocumentField.ISSUE_DOC))
            .build()

        val cntryDocKey = ApisViewController.DocumentField.CNTRY_DOC.name
        // The country choices are the full countries list for every document type; the value is
        // the document's issuer country when set.
        val cntryDocField = PickerFieldViewModelBuilder(cntryDocKey)
            .setVisible(isRequired(documents, type, RequiredDocumentField.CNTRY_DOC))
            .setValid(validations.contains(ApisViewController.DocumentField.CNTRY_DOC))
            .setValue(identificationDocument.issuerCountry?.toPickerSelectable())
            .setValueList(countries.map(Country::toPickerSelectable))
            .setHint(localizationUtils.get(R.string.hint_document_country))
            .build()

        return ApisDocumentFormViewModel(title, docTypeField, numDocField, expiryDocField, issueDocField, cntryDocField)
    }

    /**
     * Only the first document whose type equals the selected type is consulted, so later entries
     * with the same type are ignored. If no document matches, every field passed in is hidden.
     */
    private fun isRequired(
        documents: ApiDocuments<out ApiDocument>,
        selectedType: IdentificationDocumentType?,
        field: RequiredDocumentField
    ): Boolean {
        val document = documents.firstOrNull { it.type == selectedType }
        // Fields are matched by name, so an entry counts when its name equals the
        // RequiredDocumentField constant's name.
        return if (document != null) document.requiredFields.any { it.name == field.name } else false
    }
}
