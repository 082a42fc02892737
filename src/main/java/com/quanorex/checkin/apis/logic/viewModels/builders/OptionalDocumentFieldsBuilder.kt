/*
 * Builds the additional-documentation section for one passenger and mirrors the mandatory builder.
 * The optional document selected for the passenger decides which fields are required, and the
 * shared base getters produce the same six fields in the same order. Unlike the mandatory builder,
 * every argument is non-null, so no assertions are needed. The type picker also gets a localized
 * "none" option through the getDocumentTypes override.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.ui.ApisViewController.DocumentField
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.services.trm.responses.entities.OptionalDocuments
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists

import javax.inject.Inject

class OptionalDocumentFieldsBuilder @Inject constructor(
    localizationUtils: LocalizationUtils,
    dateUtils: DateUtils,
    validationUtils: ValidationUtils
) : BaseDocumentFieldsBuilder(localizationUtils, dateUtils, validationUtils) {
    
    //region Build
    
    fun build(passengerApis: PassengerApis, optionalDocuments: OptionalDocuments, countries: List<Country>, invalidOptionalDocumentFields: Set<DocumentField>): List<FieldViewModel<*>> {
        // Returns no fields at all when there are no optional documents, so the section
        // disappears.
        if (optionalDocuments.isEmpty()) return emptyList()
        
        val document = passengerApis.optionalDocumentSelected()
        // The required set is derived from the selected document. When that document requires
        // nothing, only the title and type picker stay visible.
        val requiredFieldsForDocument = optionalDocuments.getRequiredFieldsForDocument(document)
        return listOf(
            getTitleLabel(localizationUtils[R.string.label_aditional_documentation], true),
            getTypeField(document, optionalDocuments.documentTypes, true),
            getNumberField(document, requiredFieldsForDocument, invalidOptionalDocumentFields),
            getExpirationField(document, requiredFieldsForDocument, invalidOptionalDocumentFields),
            getIssueDateField(document, requiredFieldsForDocument, invalidOptionalDocumentFields),
            getIssuingCountryField(document, requiredFieldsForDocument, countries, invalidOptionalDocumentFields)
        )
    }
    
    //endregion
    
    //region BaseDocumentFieldsBuilder
    
    override fun getDocumentTypes(types: List<IdentificationDocumentType>?): List<PickerSelectable> {
        // Combines the base-mapped types with a "none" entry built from NONE_CODE and the
        // localized label via Lists.unshift. Because of this entry, the user can pick no optional
        // document.
        return Lists.unshift(
            super.getDocumentTypes(types),
            PickerSelectable(IdentificationDocumentType.NONE_CODE, null, localizationUtils[R.string.option_none], false)
        )
    }
    
    //endregion
}
