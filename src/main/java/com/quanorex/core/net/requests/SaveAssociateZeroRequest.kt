/*
 * Builds a nested request body for a person linked to a member, holding their name, birth date and
 * an optional identity document. The companion function fills it from a SaveBeneficiaryRequest.
 * That mapping leaves memberIdentifier, programmeIdentifier, associateType, nationality, email,
 * phone, expiryDate and placeOfIssue at their null defaults.
 */
package com.quanorex.core.net.requests

import java.util.Locale

data class SaveAssociateZeroRequest(
    val memberIdentifier: String? = null,
    val programmeIdentifier: String? = null,
    val associateType: String? = null,
    val relation: String,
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
        /**
         * Maps name to firstName, and surname1 and surname2 to familyName and secondFamilyName. It
         * formats the Joda birth date as yyyy-MM-dd, so 5 March 1990 becomes "1990-03-05".
         */
        fun mapFromSaveBeneficiaryRequestToZero(request: SaveBeneficiaryRequest) =
            SaveAssociateZeroRequest(
                relation = request.relation,
                person = Person(
                    personName = Person.PersonName(
                        title = request.title,
                        firstName = request.name,
                        familyName = request.surname1,
                        secondFamilyName = request.surname2
                    ),
                    dateOfBirth = request.birthDate.toString("yyyy-MM-dd"),
                    documentIdentifier = request.document?.let {
                        // Upper-casing with Locale.ROOT keeps the result independent of the device
                        // locale, so "id" becomes "ID". A null type stays null, and a null
                        // document gives a null documentIdentifier.
                        Person.DocumentIdentifier(it.type?.uppercase(Locale.ROOT), it.number)
                    }
                )
            )
    }
}
