/*
 * Turns an infant's security information into an InfantPassengerApiViewModel that describes which
 * document fields to show. build reads the infant's required fields and its filtered mandatory and
 * optional documents. It then picks a selected document from the mandatory list and derives the
 * fields that document requires. Last, it looks up any visa entry and decides whether to show the
 * visa field. The private helpers share no state except the emptySet fallback.
 */
package com.quanorex.checkin.ui.viewModels.api.builder

import com.quanorex.checkin.ui.viewModels.api.InfantPassengerApiViewModel
import com.quanorex.core.services.trm.responses.entities.ApiDocument
import com.quanorex.core.services.trm.responses.entities.ApiDocuments
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.services.trm.responses.entities.InfantSecurityInformation
import com.quanorex.core.services.trm.responses.entities.MandatoryDocuments
import com.quanorex.core.services.trm.responses.entities.OptionalDocuments
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.utils.Lists

import javax.inject.Inject

@Deprecated("")
class InfantPassengerApiViewModelBuilder @Inject constructor() {

    /**
     * Returned by getRequiredDocumentFields when no document is given.
     */
    var emptySet: Set<RequiredDocumentField> = emptySet()

    fun build(infantSecurityInformation: InfantSecurityInformation): InfantPassengerApiViewModel {
        val fieldsForInfant: Set<RequiredField> = infantSecurityInformation.requiredFields.requiredFieldsForInfant
        val mandatoryDocuments: MandatoryDocuments = infantSecurityInformation.filteredMandatoryDocuments
        val optionalDocuments: OptionalDocuments = infantSecurityInformation.filteredOptionalDocuments
        // The selected document is chosen from the mandatory documents only, and its required
        // fields come from that same list.
        val selectedDocument = getSelectedDocument(infantSecurityInformation, mandatoryDocuments)
        val requiredDocumentFieldsForSelectedDocument = getRequiredDocumentFields(mandatoryDocuments, selectedDocument)
        val optionalRequiredDocumentFields: Set<RequiredDocumentField> =
            getRequiredDocumentFields(optionalDocuments, null)
        val visaDocument = getVisaIdentificationDocument(infantSecurityInformation)
        val showVisa: Boolean = shouldShowVisaField(infantSecurityInformation)
        // The first argument is true only when at least one optional document is offered.
        return InfantPassengerApiViewModel(
            optionalDocuments.size > 0,
            showVisa,
            fieldsForInfant,
            requiredDocumentFieldsForSelectedDocument,
            optionalRequiredDocumentFields,
            infantSecurityInformation,
            selectedDocument,
            null,
            visaDocument)
    }

    /**
     * True when a visa is offered in either list; this reads the unfiltered mandatoryDocuments and
     * optionalDocuments, while build otherwise works on the filtered ones.
     */
    private fun shouldShowVisaField(securityInformation: InfantSecurityInformation): Boolean =
        securityInformation.mandatoryDocuments.containsVisa() || securityInformation.optionalDocuments.containsVisa()


    private fun getVisaIdentificationDocument(
        securityInformation: InfantSecurityInformation
    ): IdentificationDocument? =
        securityInformation.getInfoForDocumentWithId(IdentificationDocumentType.VISA_CODE)


    /**
     * Looks up the fields that apiDocs requires for the given document's type; a null document
     * yields the shared emptySet instead.
     */
    private fun getRequiredDocumentFields(
        apiDocs: ApiDocuments<*>,
        document: IdentificationDocument?
    ): Set<RequiredDocumentField> =
        if (document != null) apiDocs.getRequiredFieldsForDocument(document.type) else emptySet


    /**
     * Prefers a document the passenger already filled in whose type is offered; otherwise it
     * builds a blank document of the first offered type, or returns null when no types are
     * offered.
     */
    private fun getSelectedDocument(securityInformation: BasicSecurityInformation,
                                    apiDocuments: ApiDocuments<out ApiDocument>
    ): IdentificationDocument? {
        // A null documents list counts as empty, so the code goes straight to the default.
        if (securityInformation.documents.orEmpty().isNotEmpty()) {
            getTheFirstPaxFilledDocumentFromThoseThatAreInTheList(securityInformation, apiDocuments)
                ?.let {
                    // The lookup result is returned even when it is null; in that case the default
                    // below is not tried.
                    return securityInformation.getInfoForDocumentWithId(it.type)
                }
        }
        // No matching filled document: default to the first available type
        return if (apiDocuments.size > 0) {
            // Only the type is set. With zero offered types, no default is built.
            IdentificationDocument(apiDocuments[0]!!.type, null, null, null, null, null)
        } else null
    }



    /**
     * The predicate keeps a passenger document only when some offered api document has the same
     * type.
     */
    private fun getTheFirstPaxFilledDocumentFromThoseThatAreInTheList(
        securityInformation: BasicSecurityInformation,
        apiDocuments: ApiDocuments<out ApiDocument>
    ): IdentificationDocument? =
        Lists.first(securityInformation.documents) { identificationDocument: IdentificationDocument ->
            Lists.any(apiDocuments) { document: ApiDocument ->
                document.type == identificationDocument.type
            }
        }
}
