/*
 * Turns one passenger's collected APIS data, plus an optional infant travelling with them, into a
 * security-information request. build passes the single adult entry to Lists.of, and
 * buildPassengerRequest fills that entry from basic info, addresses, emergency contact and
 * documents. It nests an infant entry built with the same document logic. Enum-like values are
 * sent by name and countries or states by code. The class holds no state, so its methods can run
 * in any order.
 */
package com.quanorex.checkin.requests.builders

import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.requests.PutSecurityInformationRequest
import com.quanorex.checkin.requests.models.AddressRequest
import com.quanorex.checkin.requests.models.AdultSecurityInformationRequest
import com.quanorex.checkin.requests.models.EmergencyContactRequest
import com.quanorex.checkin.requests.models.IdentificationDocumentRequest
import com.quanorex.checkin.requests.models.InfantSecurityInformationRequest
import com.quanorex.checkin.requests.models.PhoneRequest
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.utils.Lists

import javax.inject.Inject

class PutSecurityRequestBuilder @Inject constructor() {

    fun build(passengerApis: PassengerApis, associatedInfant: PassengerApis?): PutSecurityInformationRequest {
        return PutSecurityInformationRequest(
            Lists.of(
                buildPassengerRequest(passengerApis, associatedInfant)
            )
        )
    }

    private fun buildPassengerRequest(passengerApis: PassengerApis, associatedInfant: PassengerApis?): AdultSecurityInformationRequest {
        val basicInfo = passengerApis.basicInfo
        // No emergency contact means the field is sent as null. When present, the surname is always
        // null.
        val emergencyContactRequest = passengerApis.emergencyContact?.run {
            EmergencyContactRequest(
                name = name,
                surname = null,
                phone = PhoneRequest(
                    countryCode = phoneCode.code,
                    number = phone
                )
            )
        }
        // With no destination address, the passenger counts as not in transit.
        val isInTransit = passengerApis.destinationAddress?.isInTransit ?: false
        // The arguments are positional, so their order must match the request constructor. A
        // destination address is dropped whenever the passenger is in transit, even if it is
        // filled in.
        return AdultSecurityInformationRequest(
            passengerApis.id,
            basicInfo.title?.name,
            basicInfo.name,
            basicInfo.surname,
            basicInfo.gender?.name,
            basicInfo.birthDate,
            basicInfo.nationality?.code,
            basicInfo.cityOfBirth,
            getDocumentsForPassenger(passengerApis),
            isInTransit,
            if (isInTransit) null else buildAddressRequest(passengerApis.destinationAddress),
            buildAddressRequest(passengerApis.homeAddress),
            emergencyContactRequest,
            buildInfantPassengerRequest(associatedInfant)
        )
    }

    /**
     * The infant entry carries no passenger id, unlike the adult entry. Its documents come from
     * the same selection as the adult's.
     */
    private fun buildInfantPassengerRequest(associatedInfant: PassengerApis?): InfantSecurityInformationRequest? {
        return if (associatedInfant == null) {
            null
        } else {
            val infantBasicInfo = associatedInfant.basicInfo
            InfantSecurityInformationRequest(
                infantBasicInfo.title?.name,
                infantBasicInfo.name,
                infantBasicInfo.surname,
                infantBasicInfo.gender?.name,
                infantBasicInfo.birthDate,
                infantBasicInfo.nationality?.code,
                infantBasicInfo.cityOfBirth,
                getDocumentsForPassenger(associatedInfant)
            )
        }
    }

    private fun buildAddressRequest(address: ApiAddress?): AddressRequest? {
        // A missing address is not sent at all. A missing destination address is read as not
        // in transit, so it still reaches this call.
        if (address == null) return null
        // An address with no field filled in is not sent at all
        return if (address.address.isNullOrEmpty() && address.city.isNullOrEmpty() && address.zipCode.isNullOrEmpty() && address.state == null && address.country == null) {
            null
        } else AddressRequest(
            line1 = address.address,
            city = address.city,
            state = address.state?.code,
            zip = address.zipCode,
            country = address.country?.code
        )
    }

    /**
     * Documents are added in a fixed order: mandatory, then optional, then visa. A visa that is
     * present but reports isEmpty() is skipped. The list can end up empty.
     */
    private fun getDocumentsForPassenger(passengerApis: PassengerApis): List<IdentificationDocumentRequest> {
        val mandatoryDocument: IdentificationDocument? = passengerApis.mandatoryDocumentSelected()
        val optionalDocument: IdentificationDocument? = passengerApis.optionalDocumentSelected()
        val visaDocument: IdentificationDocument? = passengerApis.visaDocument
        val documentRequestList: MutableList<IdentificationDocumentRequest> = ArrayList()
        if (mandatoryDocument != null) {
            documentRequestList.add(buildDocumentRequest(mandatoryDocument))
        }
        if (optionalDocument != null) {
            documentRequestList.add(buildDocumentRequest(optionalDocument))
        }
        if (visaDocument != null && !visaDocument.isEmpty()) {
            documentRequestList.add(buildDocumentRequest(visaDocument))
        }
        return documentRequestList
    }

    /**
     * The document type is always read, while the issuer country may be sent as null.
     */
    private fun buildDocumentRequest(document: IdentificationDocument): IdentificationDocumentRequest {
        return IdentificationDocumentRequest(
            document.type.code,
            document.number,
            document.issuedDate,
            document.issuerCountry?.code,
            document.expiryDate
        )
    }
}
