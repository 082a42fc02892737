/*
 * Assembles PassengerApis records for the check-in flow from the state's security response. build
 * keeps the response entries whose id is among the selected passengers. For each one it makes an
 * adult record with its infant nested inside and its emergency contact looked up by passenger id.
 * Every full record combines output from the three injected builders and preselects the first
 * filtered mandatory document type, with no optional type chosen. buildOnlyGender makes bare ADULT
 * records that carry only a gender.
 */
package com.quanorex.checkin.apis.logic.models.builders

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.contactData.logic.models.PassengerContactData
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.Gender
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.EmergencyContactApis
import com.quanorex.core.services.trm.responses.entities.InfantSecurityInformation

import javax.inject.Inject

class PassengerApisBuilder @Inject constructor(
    private val apiBasicInfoBuilder: ApiBasicInfoBuilder,
    private val identificationDocumentsBuilder: IdentificationDocumentsBuilder,
    private val apiAddressBuilder: ApiAddressBuilder) {

    /**
     * Output follows the order of passengersSecurityInformation, not the order of the selected
     * set.
     */
    fun build(state: CheckinState): List<PassengerApis> {
        val selectedPassengersInfo = filterSelectedPassengersInfo(
            state.getSecurityInformationResponse,
            state.getSelectedPassengers()
        )
        val passengerEmergencyData = state.passengerEmergencyData
        return selectedPassengersInfo.map { adultSecurityInformation ->
            getAdultPassengerApis(
                adultSecurityInformation,
                passengerEmergencyData
            )
        }
    }

    /**
     * Throws on a null list. Each record is typed ADULT whatever the passenger is, and has no
     * documents, addresses, contact or infant.
     */
    fun buildOnlyGender(selectedPassengers: List<CheckinPassenger>?) =
        selectedPassengers!!
            .filter { it.mustOnlyFillGender() }
            .map { checkinPassenger -> getPassengerApis(
                    checkinPassenger.id,
                    PassengerType.ADULT,
                    checkinPassenger.getGender()
            ) }

    /**
     * selectedPassengers!! is evaluated only inside the lambda, so a null set throws only when the
     * response has entries. Example: entries A, B, C with selected {A, C} gives [A, C].
     */
    private fun filterSelectedPassengersInfo(getSecurityInformationResponse: GetSecurityInformationResponse,
                                             selectedPassengers: Set<CheckinPassenger>?): List<AdultSecurityInformation> =
        getSecurityInformationResponse
            .passengersSecurityInformation
            .filter { adultSecurityInformation ->
                selectedPassengers!!.any { it.id == adultSecurityInformation.id }
            }

    /**
     * The infant reuses the adult's id, which PassengerApisHelper relies on to reach the infant
     * record. Infants get no emergency contact and no nested infant.
     */
    private fun getInfantPassengerApis(adultId: String,
                                       infantPassengerSecurityInformation: InfantSecurityInformation?): PassengerApis? =
        when (infantPassengerSecurityInformation) {
            null -> null
            else -> getPassengerApis(
                    adultId,
                    PassengerType.INFANT,
                    infantPassengerSecurityInformation,
                    null,
                    null)
        }

    private fun getAdultPassengerApis(adultSecurityInformation: AdultSecurityInformation,
                                      passengerEmergencyData: List<PassengerContactData>): PassengerApis {
        val id = adultSecurityInformation.id
        val type = PassengerType.ADULT
        val infantPassengerApis = getInfantPassengerApis(id, adultSecurityInformation.infantPassengerSecurityInformation)
        // Takes the first contact entry with this passenger id. With none, the record has no
        // emergency contact.
        val contact = passengerEmergencyData.find {it.passengerId == adultSecurityInformation.id }
        return getPassengerApis(id, type, adultSecurityInformation, infantPassengerApis, contact)
    }

    private fun getPassengerApis(id: String,
                                 type: PassengerType,
                                 basicSecurityInformation: BasicSecurityInformation,
                                 infant: PassengerApis?,
                                 passengerContactData: PassengerContactData?): PassengerApis {
        val info = apiBasicInfoBuilder.build(basicSecurityInformation)
        val list = identificationDocumentsBuilder.build(basicSecurityInformation)
        val selectedMandatoryDocument = getSelectedMandatoryDocument(basicSecurityInformation)
        val destinationAddress = apiAddressBuilder.buildDestinationAddress(basicSecurityInformation)
        val homeAddress = apiAddressBuilder.buildHomeAddress(basicSecurityInformation)
        // A contact is built only when both name and phone are non-empty. For example, name "A"
        // with an empty phone gives null. A missing phone code becomes an empty string.
        val apis = when {
            passengerContactData == null -> null
            passengerContactData.emergencyName.isNullOrEmpty() -> null
            passengerContactData.emergencyPhone.isNullOrEmpty() -> null
            else -> EmergencyContactApis(
                        passengerContactData.emergencyName!!,
                        passengerContactData.emergencyPhone!!,
                        PhoneCode(passengerContactData.emergencyPhoneCode ?: "", ""))
        }
        // The optional document type always starts as null. Callers can set it later through
        // setOptionalDocumentTypeSelected.
        return PassengerApis(id, type, info, list, selectedMandatoryDocument, null, destinationAddress, homeAddress, apis, infant)
    }

    /**
     * This overload is used only by buildOnlyGender. Basic info is built from the gender alone.
     */
    private fun getPassengerApis(id: String,
                                 type: PassengerType,
                                 gender: Gender?) =
        PassengerApis(
                id,
                type,
                apiBasicInfoBuilder.build(gender),
                null,
                null,
                null,
                null,
                null,
                null,
                null)

    /**
     * Returns the type of the first filtered mandatory document, or null when the filtered list is
     * empty.
     */
    private fun getSelectedMandatoryDocument(basicSecurityInformation: BasicSecurityInformation): IdentificationDocumentTypeOrNull {
        val filteredMandatoryDocuments = basicSecurityInformation.filteredMandatoryDocuments
        return when (filteredMandatoryDocuments.size > 0) {
            true -> filteredMandatoryDocuments[0].type
            else -> null
        }
    }
}

/**
 * Names the nullable IdentificationDocumentType so it can serve as the return type of
 * getSelectedMandatoryDocument.
 */
private typealias IdentificationDocumentTypeOrNull = com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType?
