/*
 * Holds one travel document as returned by the service and converts it into the domain
 * identification document used by the rest of the app.
 */
package com.quanorex.user.documents.net.responses

import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.DocumentTypeAndFields
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import org.joda.time.LocalDate

data class TravelDocumentsResponse(
    val id: String?,
    var typeCode: String,
    var countryCode: String?,
    var number: String,
    var expiryDate: LocalDate?
) {
    /**
     * The description comes from the first listTypes entry whose documentType equals typeCode. A
     * null list or no match falls back to typeCode itself. The country is passed through
     * unchanged, so a null country stays null.
     */
    fun bind(country: Country?, listTypes: List<DocumentTypeAndFields>?): IdentificationDocument {
        val description = listTypes?.firstOrNull { it.documentType == typeCode }?.description
            ?: typeCode

        return IdentificationDocument(IdentificationDocumentType(typeCode, description), null, expiryDate, number, country, number)
    }
}
