/*
 * Builds the required-documentation section for one passenger. It takes the mandatory document
 * currently selected for the passenger and asks the mandatory document set which fields that
 * document needs. Both are then fed into the shared base getters in a fixed order: title, type,
 * number, expiry, issue date and issuing country.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.ui.ApisViewController.DocumentField
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.MandatoryDocuments
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists

import javax.inject.Inject

/**
 * The constructor accepts a nullable localizationUtils but asserts it is non-null before handing
 * it to the base, so a null injection throws at construction.
 */
class MandatoryDocumentFieldsBuilder @Inject constructor(
    localizationUtils: LocalizationUtils?,
    dateUtils: DateUtils,
    validationUtils: ValidationUtils
) : BaseDocumentFieldsBuilder(localizationUtils!!, dateUtils, validationUtils) {
    
    //region Build
    
    fun build(passengerApis: PassengerApis, mandatoryDocuments: MandatoryDocuments, countries: List<Country>?, invalidMandatoryDocumentFields: Set<DocumentField>?): List<FieldViewModel<*>> {
        // With no mandatory documents, the section is empty and the nullable arguments below are
        // never dereferenced.
        if (mandatoryDocuments.isEmpty()) return Lists.of()
        val document = passengerApis.mandatoryDocumentSelected()
        val requiredFieldsForDocument = mandatoryDocuments.getRequiredFieldsForDocument(document)
        return Lists.of(
            getTitleLabel(localizationUtils[R.string.label_required_documentation], true),
            getTypeField(document, mandatoryDocuments.documentTypes, true), // visible
            getNumberField(document, requiredFieldsForDocument, invalidMandatoryDocumentFields!!),
            getExpirationField(document, requiredFieldsForDocument, invalidMandatoryDocumentFields),
            getIssueDateField(document, requiredFieldsForDocument, invalidMandatoryDocumentFields),
            getIssuingCountryField(document, requiredFieldsForDocument, countries!!, invalidMandatoryDocumentFields)
        )
    }
    
    //endregion
}
