/*
 * Builds SaveTravelInfoRequest objects from a previously fetched travel-info response. It copies
 * the traveller's identity fields and turns the birth date into a LocalDate through the injected
 * DateUtils. build keeps the response's own document list, while buildFromNewDoc replaces that
 * list with the single document it is given.
 */
package com.quanorex.core.net.requests.builder

import com.quanorex.core.net.requests.SaveTravelInfoRequest
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.utils.DateUtils
import javax.inject.Inject
import org.joda.time.LocalDate

class SaveTravelInfoRequestBuilder @Inject constructor(private val dateUtils: DateUtils) {

    fun build(travelInfoResponse: GetTravelInfoResponse?): SaveTravelInfoRequest =
        SaveTravelInfoRequest(
            travelInfoResponse?.ibPlusNumber,
            travelInfoResponse?.name,
            travelInfoResponse?.surname,
            travelInfoResponse?.gender,
            travelInfoResponse?.nationality,
            formatBirthDate(travelInfoResponse),
            travelInfoResponse?.identificationDocuments
        )

    /**
     * Every field except the document list matches build. The request carries only newDocument, so
     * any documents already in the response are not sent.
     */
    fun buildFromNewDoc(travelInfoResponse: GetTravelInfoResponse?, newDocument: IdentificationDocument): SaveTravelInfoRequest =
        SaveTravelInfoRequest(
            travelInfoResponse?.ibPlusNumber,
            travelInfoResponse?.name,
            travelInfoResponse?.surname,
            travelInfoResponse?.gender,
            travelInfoResponse?.nationality,
            formatBirthDate(travelInfoResponse),
            listOf(newDocument)
        )

    /**
     * A null response gives a null date without calling dateUtils.
     */
    private fun formatBirthDate(travelInfoResponse: GetTravelInfoResponse?): LocalDate? =
        travelInfoResponse?.run {
            dateUtils.parseFullDate(travelInfoResponse.birthDate)
        }
}
