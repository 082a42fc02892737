/*
 * Describes one identity document; the secondary constructors start it with only a type or with
 * placeholder values.
 */
package com.quanorex.core.services.trm.responses.entities

import com.quanorex.core.services.loc.responses.entities.Country
import org.joda.time.LocalDate

class IdentificationDocument(
        var type: IdentificationDocumentType,
        var issuedDate: LocalDate?,
        var expiryDate: LocalDate?,
        var number: String?,
        var issuerCountry: Country?,
        var residentNumber: String?
) {

    constructor(identificationDocumentType: IdentificationDocumentType) : this(identificationDocumentType, null, null, null, null, null)
    constructor() : this(IdentificationDocumentType("", ""), null, null, "", Country("", ""), "")

    fun isVisa(): Boolean = type.isVisa()

    fun `is`(identificationDocumentType: IdentificationDocumentType?): Boolean {
        return type == identificationDocumentType
    }

    /**
     * An instance from the one-argument constructor is empty, but one from the no-argument
     * constructor is not, because its issuerCountry is set.
     */
    fun isEmpty() = number.isNullOrEmpty() && issuedDate == null && expiryDate == null && issuerCountry == null
}
