/*
 * Carries one identification document's type, number, issue and expiration dates and country, and
 * reports whether all its optional details are filled.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels

import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import org.joda.time.LocalDate

class IdentificationDocumentViewModel(val documentType: IdentificationDocumentType, val documentNumber: String?,
                                      val issueDate: LocalDate?, val expirationDate: LocalDate?,
                                      val country: Country?) {

    /**
     * False if the number is null or empty, or if either date or the country is null.
     */
    fun isVisaInfoFilled(): Boolean =
            documentNumber?.isNotEmpty() == true &&
                    issueDate != null && expirationDate != null &&
                    country != null
}
