/*
 * Converts a retrieve-associate record with nullable text fields into the general
 * RetrieveAssociateResponse shape through buildGeneralRetrieveAssociate. Each nullable string
 * becomes an empty string. The non-null relation, associateIdentifier and dateOfBirth pass through
 * unchanged.
 */
package com.quanorex.core.net.responses

import org.joda.time.LocalDate

data class RetrieveAssociateZeroResponse(

    val associateType: String?,
    val relation: String,
    val memberIdentifier: String?,
    val programmeIdentifier: String?,
    val person: Person,
    val associateIdentifier: String
) {

    /**
     * The local vals shadow the properties of the same names, so a null memberIdentifier, for
     * example, reaches the result as an empty string, never as null.
     */
    fun buildGeneralRetrieveAssociate(): RetrieveAssociateResponse{

        val associateType = associateType ?: ""
        val relation = relation
        val memberIdentifier = memberIdentifier ?: ""
        val programmeIdentifier = programmeIdentifier ?: ""
        val personNameTitle = person.personName.title ?: ""
        val personNameFirstName = person.personName.firstName ?: ""
        val personFamilyName = person.personName.familyName ?: ""
        val personSecondFamilyName = person.personName.secondFamilyName ?: ""
        val personName = RetrieveAssociateResponse.Person.PersonName(personNameTitle, personNameFirstName, personFamilyName, personSecondFamilyName)
        val personDateOfBirth = person.dateOfBirth
        // The result's RegisteredIdentifier is filled from documentIdentifier's type and number,
        // not from registeredIdentifier. A null documentIdentifier yields two empty strings.
        val personDocumentIdentifierDocType = person.documentIdentifier?.documentType ?: ""
        val personDocumentIdentifierDocNumber = person.documentIdentifier?.documentNumber ?: ""
        val personRegisteredIdentifier = RetrieveAssociateResponse.Person.RegisteredIdentifier(personDocumentIdentifierDocType, personDocumentIdentifierDocNumber)
        val person = RetrieveAssociateResponse.Person(personName, personDateOfBirth, personRegisteredIdentifier)
        val associateIdentifier = associateIdentifier

        return RetrieveAssociateResponse(associateType, relation, memberIdentifier, programmeIdentifier, person, associateIdentifier)
    }

    /**
     * personName and dateOfBirth are required, while both identifier holders are optional.
     */
    data class Person(
        val personName: PersonName,
        val dateOfBirth: LocalDate,
        val registeredIdentifier: RegisteredIdentifier?,
        val documentIdentifier: DocumentIdentifier?
    ) {

        /**
         * Either field may be null on its own, and each is defaulted separately during conversion.
         */
        data class DocumentIdentifier(
            val documentType: String?,
            val documentNumber: String?
        )

        data class PersonName(
            val title: String?,
            val firstName: String?,
            val familyName: String?,
            val secondFamilyName: String?
        )

        data class RegisteredIdentifier(
            val type: String?,
            val token: String?
        )
    }

}
