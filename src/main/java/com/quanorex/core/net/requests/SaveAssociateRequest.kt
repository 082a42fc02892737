/*
 * Builds the payload for saving a travel companion from a beneficiary request. The companion
 * mapper copies the name, birth date and document type and number into the nested Person records.
 * It fixes the associate type to the companion constant and takes the member number and programme
 * from the optional frequent flyer.
 */
package com.quanorex.core.net.requests

import com.quanorex.core.models.FrequentFlyer

/**
 * Pattern handed to birthDate.toString, giving zero-padded year-month-day text.
 */
const val DATE_FORMAT = "yyyy-MM-dd"
const val TRAVEL_COMPANION = "TRAVEL_COMPANION"

data class SaveAssociateRequest(
    val associateMemberIdentifier: String,
    val associateIdentifier: String? = null,
    val associateType: String,
    val relation: String,
    val programmeIdentifier: String? = null,
    val person: Person
) {
    data class Person(
        val personName: PersonName,
        val dateOfBirth: String,
        val nationality: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val documentIdentifier: DocumentIdentifier?
    ) {
        data class PersonName(
            val title: String,
            val firstName: String,
            val familyName: String,
            val secondFamilyName: String? = null
        )

        data class DocumentIdentifier(
            val documentType: String? = null,
            val documentNumber: String? = null,
            val expiryDate: String? = null,
            val placeOfIssue: String? = null
        )
    }

    companion object {
        fun mapFromSaveBeneficiaryRequest(request: SaveBeneficiaryRequest): SaveAssociateRequest {
            // Becomes the text "null" when the request has no frequent flyer
            val frequentFlyer: FrequentFlyer? = request.frequentFlyer
            val associateMemberId = frequentFlyer?.number.toString()
            val personName = Person.PersonName(
                request.title, request.name,
                request.surname1,
                request.surname2
            )
            val dateOfBirth = request.birthDate.toString(DATE_FORMAT)
            // With no document, the identifier stays null; otherwise only type and number are
            // copied, so expiry date and place of issue are null.
            val documentIdentifier = request.document?.let {
                Person.DocumentIdentifier(
                    it.type,
                    it.number
                )
            }

            // Nationality, email and phone are always sent as null.
            val person = Person(personName, dateOfBirth, null, null, null, documentIdentifier)

            // The member identifier is never null, while the programme identifier is null whenever
            // the frequent flyer is missing.
            return SaveAssociateRequest(
                associateMemberIdentifier = associateMemberId,
                associateIdentifier = request.beneficiaryNumber,
                associateType = TRAVEL_COMPANION,
                relation = request.relation,
                programmeIdentifier = request.frequentFlyer?.airline,
                person = person
            )
        }
    }
}
