/*
 * Turns a passenger's BasicSecurityInformation into its list of IdentificationDocuments. The
 * mandatory and optional document types are combined. Each type then gets a document filled from
 * the matching entry in documents, or a document with only its type when no entry matches.
 */
package com.quanorex.checkin.apis.logic.models.builders

import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.utils.Lists

import javax.inject.Inject

class IdentificationDocumentsBuilder @Inject constructor() {

    fun build(basicSecurityInformation: BasicSecurityInformation): List<IdentificationDocument> {
        val mandatoryDocuments = basicSecurityInformation.mandatoryDocuments
        val optionalDocuments = basicSecurityInformation.optionalDocuments
        // Only the types are passed to Lists.zipUnique. The result holds one document per type it
        // yields, in that order.
        return Lists
            .map(Lists.zipUnique(
                Lists.map(mandatoryDocuments) { it.type },
                Lists.map(optionalDocuments) { it.type })
            ) { identificationDocumentType -> getIdentificationDocument(identificationDocumentType, basicSecurityInformation) }
    }

    private fun getIdentificationDocument(identificationDocumentType: IdentificationDocumentType, basicSecurityInformation: BasicSecurityInformation): IdentificationDocument {
        // Takes the first stored document that matches the type through `is`.
        val document = Lists
            .find(basicSecurityInformation.documents) { identificationDocument -> identificationDocument.`is`(identificationDocumentType) }

        return when (document) {
            // No stored document for this type, so only the type is set and the dates, number,
            // issuer country and resident number come from the one-argument constructor.
            null -> IdentificationDocument(identificationDocumentType)
            else -> IdentificationDocument(identificationDocumentType,
                document.issuedDate,
                document.expiryDate,
                document.number,
                document.issuerCountry,
                document.residentNumber)
        }
    }
}
