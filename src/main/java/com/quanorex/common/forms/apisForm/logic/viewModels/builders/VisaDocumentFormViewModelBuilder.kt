/*
 * Builds the form section for a single visa document, using the localization and date helpers
 * inherited from ApisDocumentFormViewModelBuilder. Unlike the mandatory builder, it receives one
 * ApiDocument directly and does not look up a document by type, so each field's visibility depends
 * only on that document's required fields. The result is a plain ApisDocumentFormViewModel with no
 * birth date or resident number field and no formatted date labels.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisDocumentFormViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.ApiDocument
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils
import javax.inject.Inject

class VisaDocumentFormViewModelBuilder @Inject constructor(
        localizationUtils: LocalizationUtils,
        dateUtils: DateUtils
) : ApisDocumentFormViewModelBuilder(localizationUtils, dateUtils) {

    /**
     * Here the validations set marks fields as valid: a field is flagged valid only when its
     * DocumentField is present, so an empty set marks every shown field invalid.
     */
    fun build(
            documents: ApiDocument,
            identificationDocument: IdentificationDocument,
            countries: List<Country>,
            validations: Set<ApisViewController.DocumentField>
    ): ApisDocumentFormViewModel {
        // The type picker is always hidden and gets no value or option list, because the document
        // type comes from the document passed in and not from a picker.
        return ApisDocumentFormViewModel(
                title = localizationUtils.get(R.string.label_required_documentation),
                type = PickerFieldViewModelBuilder(ApisViewController.DocumentField.DOC_TYPE.name)
                        .setVisible(false)
                        .build(),
                number = TextFieldViewModelBuilder(ApisViewController.DocumentField.NUM_DOC.name)
                        .setVisible(documents.isVisaRequired(RequiredDocumentField.NUM_DOC))
                        .setValid(ApisViewController.DocumentField.NUM_DOC in validations)
                        .setValue(identificationDocument.number)
                        .setHint(localizationUtils.get(R.string.hint_document_number))
                        .build(),
                expirationDay = DateFieldViewModelBuilder(ApisViewController.DocumentField.EXPIRY_DOC.name)
                        .setValue(identificationDocument.expiryDate)
                        .setValid(ApisViewController.DocumentField.EXPIRY_DOC in validations)
                        .setHint(localizationUtils.get(R.string.hint_expiration))
                        .setVisible(documents.isVisaRequired(RequiredDocumentField.EXPIRY_DOC))
                        .build(),
                issueDate = DateFieldViewModelBuilder(ApisViewController.DocumentField.ISSUE_DOC.name)
                        .setValue(identificationDocument.issuedDate)
                        .setValid(ApisViewController.DocumentField.ISSUE_DOC in validations)
                        .setHint(localizationUtils.get(R.string.hint_document_issue))
                        .setVisible(documents.isVisaRequired(RequiredDocumentField.ISSUE_DOC))
                        .build(),
                issuingCountry = PickerFieldViewModelBuilder(ApisViewController.DocumentField.CNTRY_DOC.name)
                        .setVisible(documents.isVisaRequired(RequiredDocumentField.CNTRY_DOC))
                        .setValid(ApisViewController.DocumentField.CNTRY_DOC in validations)
                        .setValue(identificationDocument.issuerCountry?.toPickerSelectable())
                        .setValueList(Lists.map(countries) { it.toPickerSelectable() })
                        .setHint(localizationUtils.get(R.string.hint_document_country))
                        .build()
        )
    }

    /**
     * True when any required field of this document has the same name as the given field. For
     * example, a required field named EXPIRY_DOC makes the expiry date field visible. An empty
     * requiredFields list hides every field.
     */
    private fun ApiDocument.isVisaRequired(field: RequiredDocumentField): Boolean {
        return requiredFields.any { it.name == field.name }
    }

}
