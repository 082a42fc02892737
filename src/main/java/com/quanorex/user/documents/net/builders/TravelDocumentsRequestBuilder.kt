/*
 * Flattens a domain identification document into the save request sent to the service, replacing
 * nested type and country objects with their codes.
 */
package com.quanorex.user.documents.net.builders

import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.utils.DateUtils
import javax.inject.Inject

@Suppress("FunctionOnlyReturningConstant")
class TravelDocumentsRequestBuilder @Inject constructor(
    private val dateUtils: DateUtils
) {
    /**
     * A missing country, number or expiry becomes an empty string rather than null. The expiry is
     * sent in whatever form its toString gives.
     */
    fun buildRequest(identificationDocument: IdentificationDocument): SaveTravelDocumentRequest =
        SaveTravelDocumentRequest(
            typeCode = identificationDocument.type.code,
            countryCode = identificationDocument.issuerCountry?.code ?: "",
            number = identificationDocument.number ?: "",
            expiryDate = identificationDocument.expiryDate?.toString() ?: ""
        )
}
