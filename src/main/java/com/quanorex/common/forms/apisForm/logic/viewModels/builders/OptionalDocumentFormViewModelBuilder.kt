/*
 * Builds the optional-documents section of the passenger document form. It picks a document set
 * and hands it, together with the entered document, the countries and the validation set, to the
 * build inherited from ApisDocumentFormViewModelBuilder, which produces the fields.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.LocalizationUtils
import javax.inject.Inject

class OptionalDocumentFormViewModelBuilder @Inject constructor(
        localizationUtils: LocalizationUtils,
        dateUtils: DateUtils
) : ApisDocumentFormViewModelBuilder(localizationUtils, dateUtils) {

    /**
     * The visa check always runs against the mandatory documents, even though the set passed on is
     * an optional one: a visa there switches to filteredOptionalDocuments. Named arguments route
     * the inputs to the base-class build overload.
     */
    fun build(
            passengerSecurityInformation: BasicSecurityInformation,
            identificationDocument: IdentificationDocument,
            countries: List<Country>,
            validations: Set<ApisViewController.DocumentField>
    ) = build(
            countries = countries,
            // When the mandatory documents contain a visa, the filtered set is used
            documents = if (
                passengerSecurityInformation.mandatoryDocuments.containsVisa()
            ) {
                passengerSecurityInformation.filteredOptionalDocuments
            } else {
                passengerSecurityInformation.optionalDocuments
            },
            identificationDocument = identificationDocument,
            validations = validations
    )
}
