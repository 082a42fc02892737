/*
 * Turns an adult's security information into a fresh presenter state for the APIS form. build
 * decides once whether a visa is needed and passes that flag into both the adult's and the
 * infant's document setup, so both passengers get the same visa slot. An address is copied only
 * when its required-field list is non-empty. Each document slot is either null or a blank
 * IdentificationDocument that is not pre-filled from the passenger's data.
 */
package com.quanorex.common.forms.apisForm.logic.presenterState

import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.logic.models.ApiBasicInfo
import com.quanorex.checkin.apis.logic.models.DestinationAddress
import com.quanorex.core.models.Title
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation

import javax.inject.Inject

class ApisFormPresenterStateBuilder @Inject constructor(){
    fun build(
        adultSecurityInformation: AdultSecurityInformation,
        countries: List<Country>
    ): ApisFormPresenterState {

        val passenger = adultSecurityInformation

        // A visa form is needed when the mandatory document list contains a visa.
        val needVisa = passenger.mandatoryDocuments.containsVisa()

        /**
         * An empty document form is created for each document type (optional, mandatory or visa) that is present
         */
        val mandatoryDocument = setDocument((if (!needVisa) {
                // Without a visa, the full mandatory list decides whether the slot exists. With a
                // visa, the filtered list decides instead, so the two lists can disagree about
                // whether a mandatory form appears.
                !passenger.mandatoryDocuments.isEmpty()
            } else {
                !passenger.filteredMandatoryDocuments.isEmpty()
            }))

        // The optional slot follows the same rule: the full list is used without a visa and the
        // filtered list with one.
        val optionalDocument = setDocument((if (!needVisa) {
            !passenger.optionalDocuments.isEmpty()
        } else {
            !passenger.filteredOptionalDocuments.isEmpty()
        }))

        // The visa slot depends only on needVisa and not on any detail of the visa entry.
        val visaDocument = setDocument(needVisa)

        // Both state lists start empty here. Each address is null when its required-field list is
        // empty.
        val passengerApisState = AdultPassengerApisFormState(
            id = passenger.id,
            destinationAddress = setDestinationAddress(passenger),
            homeAddress = setHomeAddress(passenger),
            statesForDestinationAddress = emptyList(),
            statesForHomeAddress = emptyList(),
            basicInfo = setApiBasicInfo(passenger),
            optionalDocument = optionalDocument,
            mandatoryDocument = mandatoryDocument,
            visaDocument = visaDocument,
            countries = countries
        )

        // The adult's needVisa flag is reused for the infant, so the infant's filtered lists are
        // checked whenever the adult needs a visa, whatever the infant's own lists hold.
        val infantPassengerApisState =
            getInfantPassengerApisState(passenger.infantPassengerSecurityInformation, countries, needVisa)

        return ApisFormPresenterState(passengerApisState, infantPassengerApisState, countries)
    }

    private fun getInfantPassengerApisState(
        infant: BasicSecurityInformation?,
        countries: List<Country>,
        needVisa: Boolean
    ): InfantPassengerApisState? {
        // Missing infant information gives no infant state, and ApisFormPresenterState accepts
        // that null.
        if (infant == null)
            return null

        return InfantPassengerApisState(basicInfo = setApiBasicInfo(infant),
            optionalDocument = setDocument(if (!needVisa) {
                !infant.optionalDocuments.isEmpty()
            } else {
                !infant.filteredOptionalDocuments.isEmpty()
            }),
            mandatoryDocument = setDocument(if (!needVisa) {
                !infant.mandatoryDocuments.isEmpty()
            } else {
                !infant.filteredMandatoryDocuments.isEmpty()
            }),
            visaDocument = setDocument(needVisa),
            countries = countries)
    }

    /**
     * Returns null when no residency field is required. Otherwise it builds an address even if
     * homeAddress is null, in which case every field is null.
     */
    private fun setHomeAddress(
        passenger: AdultSecurityInformation
    ): ApiAddress? {

        if (passenger.requiredFields.residencyInfoRequiredFields.isEmpty())
            return null

        return ApiAddress(
            passenger.homeAddress?.address,
            passenger.homeAddress?.city,
            passenger.homeAddress?.state,
            passenger.homeAddress?.zipCode,
            passenger.homeAddress?.country
        )

    }

    /**
     * Returns null when no destination field is required. Otherwise it copies each part of
     * destinationAddress, or null when it is absent, together with isInTransit.
     */
    private fun setDestinationAddress(
        passenger: AdultSecurityInformation
    ): DestinationAddress? {
        if (passenger.requiredFields.destinationInfoRequiredFields.isEmpty())
            return null

        return DestinationAddress(
            passenger.destinationAddress?.address,
            passenger.destinationAddress?.city,
            passenger.destinationAddress?.state,
            passenger.destinationAddress?.zipCode,
            passenger.destinationAddress?.country,
            passenger.isInTransit
        )
    }

    private fun setApiBasicInfo(passengerBasicInfo: BasicSecurityInformation): ApiBasicInfo{
        val passenger = passengerBasicInfo
        // Title is matched against the enum constant names. A null title becomes an empty string,
        // which matches no constant, so a null or unknown title yields a null Title rather than an
        // error.
        return ApiBasicInfo(
           Title.values().find{ it.name == passenger.title ?: ""},
            passenger.name,
            passenger.surname,
            passenger.gender,
            passenger.birthDate,
            passenger.nationality,
            passenger.cityOfBirth
        )
    }

    /**
     * Returns null when the slot is not needed. Otherwise it returns a blank document with empty
     * number and residentNumber and null everything else, so isEmpty reports true for it.
     */
    private fun setDocument(shouldCreate: Boolean): IdentificationDocument? {
        if (!shouldCreate)
            return null

        return IdentificationDocument(
            type = null,
            issuedDate = null,
            expiryDate = null,
            number = "",
            issuerCountry = null,
            residentNumber =  ""
        )
    }
}
