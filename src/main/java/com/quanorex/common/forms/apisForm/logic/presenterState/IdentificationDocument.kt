/*
 * Mutable document that the form fills in. Its helpers report whether it is a visa or still blank,
 * and let it take every value from another document.
 */
package com.quanorex.common.forms.apisForm.logic.presenterState

import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType

import org.joda.time.LocalDate

class IdentificationDocument (
    var type : IdentificationDocumentType?,
    var issuedDate : LocalDate?,
    var expiryDate : LocalDate?,
    var number : String?,
    var issuerCountry : Country?,
    var residentNumber : String?
) {
    fun isVisa(): Boolean {
        // A missing type counts as not a visa.
        return this.type?.isVisa() ?: false
    }

    /**
     * A document counts as blank when it has no number (null or empty), no dates and no issuer
     * country. Type and residentNumber are ignored, so a document with only a type set is still
     * empty.
     */
    fun isEmpty(): Boolean {
        return (this.number?.isEmpty() ?: true) &&
                this.issuedDate == null &&
                this.expiryDate == null &&
                this.issuerCountry == null
    }

    /**
     * Overwrites every field in place, so this instance keeps its identity; the date and Country
     * references end up shared with the source.
     */
    fun copyDocument(identificationDocument: IdentificationDocument) {
        this.type = identificationDocument.type
        this.number = identificationDocument.number
        this.issuedDate = identificationDocument.issuedDate
        this.expiryDate = identificationDocument.expiryDate
        this.issuerCountry = identificationDocument.issuerCountry
        this.residentNumber = identificationDocument.residentNumber
    }
}
