/*
 * Immutable data model pairing an associate's type, relation and identifiers with a nested person
 * record.
 */
package com.quanorex.core.net.responses

import org.joda.time.LocalDate

data class RetrieveAssociateResponse(
    val associateType: String,
    val relation: String,
    val memberIdentifier: String,
    val programmeIdentifier: String,
    val person: Person,
    val associateIdentifier: String
) {

    /**
     * Name and birth date are required, but the registered identifier may be null.
     */
    data class Person(
        val personName: PersonName,
        val dateOfBirth: LocalDate,
        val registeredIdentifier: RegisteredIdentifier?
    ) {

        data class PersonName(
            val title: String,
            val firstName: String,
            val familyName: String,
            val secondFamilyName: String
        )

        /**
         * Holds the identifier's type label and its token as plain strings.
         */
        data class RegisteredIdentifier(
            val type: String,
            val token: String
        )
    }
}
