/*
 * Holds one passenger's APIS data: basic info, the candidate identification documents, the chosen
 * mandatory and optional document types, addresses, an emergency contact and an optional nested
 * infant. The selected documents are not stored. They are found on each call by matching the
 * chosen type against identificationDocuments, so replacing the list or the type changes what the
 * accessors return.
 */
package com.quanorex.checkin.apis.logic.models

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.EmergencyContactApis
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.utils.Lists

/**
 * infant is a full PassengerApis of type INFANT that carries the adult's id.
 */
class PassengerApis(
        val id: String,
        val type: PassengerType,
        val basicInfo: ApiBasicInfo,
        var identificationDocuments: List<IdentificationDocument>?,
        var mandatoryDocumentTypeSelected: IdentificationDocumentType?,
        private var optionalDocumentTypeSelected: IdentificationDocumentType?,
        val destinationAddress: DestinationAddress?,
        val homeAddress: ApiAddress?,
        val emergencyContact: EmergencyContactApis?,
        val infant: PassengerApis?) {

    /**
     * Returns null when identificationDocuments is null or no document matches the chosen type
     * through `is`.
     */
    fun mandatoryDocumentSelected(): IdentificationDocument? = identificationDocuments?.find { it.`is`(mandatoryDocumentTypeSelected) }

    fun optionalDocumentSelected(): IdentificationDocument? = identificationDocuments?.find { it.`is`(optionalDocumentTypeSelected) }

    // Only a setter is exposed for the optional document type
    fun setOptionalDocumentTypeSelected(optionalDocumentTypeSelected: IdentificationDocumentType?) {
        this.optionalDocumentTypeSelected = optionalDocumentTypeSelected
    }

    /**
     * Returns the first document for which isVisa is true, searched with Lists.find over a list
     * that may be null.
     */
    val visaDocument: IdentificationDocument?
        get() = Lists.find(identificationDocuments) { it.isVisa() }

    val destinationAddressCountry: Country?
        get() = destinationAddress?.country

    val homeAddressCountry: Country?
        get() = homeAddress?.country

    /**
     * For enum constants, === gives the same result as ==.
     */
    val isAdult: Boolean
        get() = type === PassengerType.ADULT

    fun isAmerican(): Boolean {
        // && binds tighter than ||, so this is true for a selected green-card optional document or
        // for a USA nationality. The !! repeats the null check because Kotlin does not smart-cast
        // var properties.
        return (optionalDocumentTypeSelected != null && optionalDocumentTypeSelected!!.isGreenCard
                || basicInfo.nationality != null && basicInfo.nationality!!.isUSA)
    }
}
