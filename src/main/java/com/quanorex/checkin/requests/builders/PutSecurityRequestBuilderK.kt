/*
 * Turns the form state of one adult passenger, plus an optional infant travelling with them, into
 * the request body for the security-information call. build wraps a single adult entry in the
 * request list. buildPassengerRequest copies the adult's basic data and hands addresses, documents
 * and the infant to the private helpers. Those helpers turn absent or blank input into null or
 * into no list entry. The class keeps no state, so one instance can build any number of requests.
 */
package com.quanorex.checkin.requests.builders

import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.requests.PutSecurityInformationRequest
import com.quanorex.checkin.requests.models.AddressRequest
import com.quanorex.checkin.requests.models.AdultSecurityInformationRequest
import com.quanorex.checkin.requests.models.IdentificationDocumentRequest
import com.quanorex.checkin.requests.models.InfantSecurityInformationRequest
import com.quanorex.common.forms.apisForm.logic.presenterState.AdultPassengerApisFormState
import com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument
import com.quanorex.common.forms.apisForm.logic.presenterState.InfantPassengerApisState
import com.quanorex.common.forms.apisForm.logic.presenterState.PassengerApisState
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class PutSecurityRequestBuilderK @Inject constructor() {

    /**
     * The request list always holds exactly one adult, so each adult needs its own call.
     */
    fun build(passengerApisForm: AdultPassengerApisFormState, associatedInfant: InfantPassengerApisState?): PutSecurityInformationRequest {
        val passengerRequest = buildPassengerRequest(passengerApisForm, associatedInfant)
        return PutSecurityInformationRequest(Lists.of(passengerRequest))
    }

    private fun buildPassengerRequest(passengerApisForm: AdultPassengerApisFormState, associatedInfant: InfantPassengerApisState?): AdultSecurityInformationRequest {
        val basicInfo = passengerApisForm.basicInfo
        val destinationAddressApis = passengerApisForm.destinationAddress
        // A null destination address counts as not in transit. When in transit, the destination
        // address is dropped even if it was filled in: isInTransit = true with a full address
        // still sends null.
        val isInTransit = destinationAddressApis?.isInTransit ?: false
        // Argument order must match the AdultSecurityInformationRequest constructor. A missing
        // address is not sent at all.
        return AdultSecurityInformationRequest(
            passengerApisForm.id,
            basicInfo.title?.name,
            basicInfo.name,
            basicInfo.surname,
            basicInfo.gender?.name,
            basicInfo.birthDate,
            basicInfo.nationality?.code,
            basicInfo.cityOfBirth,
            getDocumentsForPassenger(passengerApisForm),
            isInTransit,
            if (isInTransit) null else destinationAddressApis?.let { buildAddressRequest(it) },
            passengerApisForm.homeAddress?.let { buildAddressRequest(it) },
            null,
            buildInfantPassengerRequest(associatedInfant)
        )
    }

    /**
     * With no associated infant this returns null, and the adult request carries no infant entry.
     * An infant gets the same document handling as the adult, but no id and no addresses.
     */
    private fun buildInfantPassengerRequest(infant: InfantPassengerApisState?): InfantSecurityInformationRequest? {
        if (infant == null) {
            return null
        }
        val basicInfo = infant.basicInfo
        return InfantSecurityInformationRequest(
            basicInfo.title?.name,
            basicInfo.name,
            basicInfo.surname,
            basicInfo.gender?.name,
            basicInfo.birthDate,
            basicInfo.nationality?.code,
            basicInfo.cityOfBirth,
            getDocumentsForPassenger(infant)
        )
    }

    private fun buildAddressRequest(address: ApiAddress): AddressRequest? {
        // If Lists.allAreNullOrEmpty reports all five fields as null or empty, null is returned
        // instead of an object with only blank fields. State and country are sent as their codes.
        if (Lists.allAreNullOrEmpty(address.address, address.city, address.zipCode, address.state, address.country)) {
            return null
        }
        return AddressRequest(address.address, address.city,
          address.state?.code, address.zipCode, address.country?.code)
    }

    /**
     * Collects up to three documents in a fixed order: mandatory, optional, then visa. An absent
     * document adds nothing, so a passenger with no documents gets an empty list, not null.
     */
    private fun getDocumentsForPassenger(passengerApis: PassengerApisState): List<IdentificationDocumentRequest> {
        val mandatoryDocument = passengerApis.mandatoryDocument
        val optionalDocument = passengerApis.optionalDocument
        val visaDocument = passengerApis.visaDocument
        val documentsRequest = ArrayList<IdentificationDocumentRequest>()
        if (mandatoryDocument != null) {
            documentsRequest.add(buildDocumentRequest(mandatoryDocument))
        }
        if (optionalDocument != null) {
            documentsRequest.add(buildDocumentRequest(optionalDocument))
        }
        // The visa is also skipped when isEmpty() reports it as empty, a check the other two
        // documents do not get.
        if (visaDocument != null && !visaDocument.isEmpty()) {
            documentsRequest.add(buildDocumentRequest(visaDocument))
        }

        return documentsRequest
    }

    /**
     * Maps one form document field by field. A missing type or issuer country becomes a null code
     * rather than an error.
     */
    private fun buildDocumentRequest(document: IdentificationDocument): IdentificationDocumentRequest {
        val issuerCountryIso3 = document.issuerCountry?.code
        val type = document.type
        return IdentificationDocumentRequest(
            type?.code,
            document.number,
            document.issuedDate,
            issuerCountryIso3,
            document.expiryDate
        )
    }
}
