/*
 * Builds the view model for the required-documentation section of the passenger document form from
 * the passenger's security information, the document entered so far, the country list, the set of
 * fields that failed validation and a birth date. The single build call first picks either the
 * filtered or the full mandatory document set. It then derives each field's visibility from the
 * required fields of whichever document in that set matches the selected type. Field values come
 * straight from the entered document and hints from localized strings, and a field is flagged
 * invalid only when its DocumentField is in the invalid set. No state is kept between calls.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisDocumentFormViewModel
import com.quanorex.common.forms.apisForm.logic.viewModels.MandatoryDocumentFormViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.ApiDocument
import com.quanorex.core.services.trm.responses.entities.ApiDocuments
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Both collaborators are injected and used only while building: localizationUtils resolves the
 * title and hint strings, and dateUtils turns the expiry and issue dates into region-dependent
 * labels.
 */
class MandatoryDocumentFormViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils,
        val dateUtils: DateUtils
) {

    /**
     * Returns a MandatoryDocumentFormViewModel typed as the wider ApisDocumentFormViewModel. An
     * empty invalidValidations set leaves every field marked valid. The birthDate value is passed
     * in separately instead of being read from identificationDocument, and it gets no formatted
     * label.
     */
    fun build(
            passengerSecurityInformation: BasicSecurityInformation,
            identificationDocument: IdentificationDocument,
            countries: List<Country>,
            invalidValidations: Set<ApisViewController.DocumentField>,
            birthDate: LocalDate?
    ): ApisDocumentFormViewModel {
        // The selected type may be null before one is picked. In that case isRequired matches only
        // a document whose type is also null, so the type-dependent fields stay hidden unless such
        // a document exists.
        val type = identificationDocument.type
        // When the mandatory documents contain a visa, the filtered set is used
        val mandatoryDocuments = if (passengerSecurityInformation.mandatoryDocuments.containsVisa()
        ) {
            passengerSecurityInformation.filteredMandatoryDocuments
        } else {
            passengerSecurityInformation.mandatoryDocuments
        }
        // The type picker is shown whenever the chosen set has any documents, and it lists all of
        // the set's documentTypes regardless of the current selection; the other fields appear
        // only when the selected type requires them. For example, if the selected type's document
        // requires NUM_DOC and EXPIRY_DOC, only the picker, the number field and the expiry field
        // are visible.
        return MandatoryDocumentFormViewModel(
                title = localizationUtils.get(R.string.label_required_documentation),
                type = PickerFieldViewModelBuilder(ApisViewController.DocumentField.DOC_TYPE.name)
                        .setVisible(mandatoryDocuments.isNotEmpty())
                        .setValue(type?.toPickerSelectable())
                        .setValid(ApisViewController.DocumentField.DOC_TYPE !in invalidValidations)
                        .setValueList(Lists.map(mandatoryDocuments.documentTypes) { it.toPickerSelectable() })
                        .setHint(localizationUtils.get(R.string.hint_document_type))
                        .build(),
                number = TextFieldViewModelBuilder(ApisViewController.DocumentField.NUM_DOC.name)
                        .setVisible(type.isRequired(mandatoryDocuments, RequiredDocumentField.NUM_DOC))
                        .setValid(ApisViewController.DocumentField.NUM_DOC !in invalidValidations)
                        .setValue(identificationDocument.number)
                        .setHint(localizationUtils.get(R.string.hint_document_number))
                        .build(),
                expirationDay = DateFieldViewModelBuilder(ApisViewController.DocumentField.EXPIRY_DOC.name)
                        .setValue(identificationDocument.expiryDate)
                        .setDateLabel(dateUtils.getFullDateRegionDependent(identificationDocument.expiryDate))
                        .setHint(localizationUtils.get(R.string.hint_expiration))
                        .setVisible(type.isRequired(mandatoryDocuments, RequiredDocumentField.EXPIRY_DOC))
                        .setValid(ApisViewController.DocumentField.EXPIRY_DOC !in invalidValidations)
                        .build(),
                issueDate = DateFieldViewModelBuilder(ApisViewController.DocumentField.ISSUE_DOC.name)
                        .setValue(identificationDocument.issuedDate)
                        .setDateLabel(dateUtils.getFullDateRegionDependent(identificationDocument.issuedDate))
                        .setHint(localizationUtils.get(R.string.hint_document_issue))
                        .setVisible(type.isRequired(mandatoryDocuments, RequiredDocumentField.ISSUE_DOC))
                        .setValid(ApisViewController.DocumentField.ISSUE_DOC !in invalidValidations)
                        .build(),
                issuingCountry = PickerFieldViewModelBuilder(ApisViewController.DocumentField.CNTRY_DOC.name)
                        .setVisible(type.isRequired(mandatoryDocuments, RequiredDocumentField.CNTRY_DOC))
                        .setValid(ApisViewController.DocumentField.CNTRY_DOC !in invalidValidations)
                        .setValue(identificationDocument.issuerCountry?.toPickerSelectable())
                        .setValueList(Lists.map(countries) { it.toPickerSelectable() })
                        .setHint(localizationUtils.get(R.string.hint_document_country))
                        .build(),
                birthDate = DateFieldViewModelBuilder(ApisViewController.DocumentField.BIRTH_DATE.name)
                        .setValue(birthDate)
                        .setHint(localizationUtils.get(R.string.hint_birth_date))
                        .setVisible(type.isRequired(mandatoryDocuments, RequiredDocumentField.BIRTH_DATE))
                        .setValid(ApisViewController.DocumentField.BIRTH_DATE !in invalidValidations)
                        .build(),
                residentNumber = TextFieldViewModelBuilder(ApisViewController.DocumentField.RESIDENT_NUMBER.name)
                        .setValue(identificationDocument.residentNumber)
                        .setHint(localizationUtils.get(R.string.hint_document_issue))
                        .setVisible(type.isRequired(mandatoryDocuments, RequiredDocumentField.RESIDENT_NUMBER))
                        .setValid(ApisViewController.DocumentField.RESIDENT_NUMBER !in invalidValidations)
                        .build()
        )
    }

    /**
     * Finds the first document whose type equals the receiver, then checks whether any of its
     * required fields has the same name as the given field, so the match is by name and not by
     * value. A missing document, a null requiredFields list or no name match all give false, which
     * hides the field.
     */
    private fun IdentificationDocumentType?.isRequired(
            documents: ApiDocuments<out ApiDocument>,
            field: RequiredDocumentField
    ) = documents.find { it.type == this }?.requiredFields?.any { it.name == field.name } ?: false
}
