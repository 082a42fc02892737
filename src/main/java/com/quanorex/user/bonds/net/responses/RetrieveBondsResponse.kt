package com.quanorex.user.bonds.net.responses

import org.joda.time.LocalDate

/**
 * Both properties are nullable, and nothing here checks totalRecords against the size of bonds.
 */
data class RetrieveBondsResponse (
    val totalRecords: Int?,
    val bonds: List<Bond?>?
) {
    data class Bond (
        val bondType: String?,
        val bondIdentifier: String?,
        val bondHistories: String?,
        val invitee: String?,
        val bondExpiryDate:String?,


        ) {
        /**
         * Arguments are passed by position, so reordering fields here or in the domain constructor
         * would silently mismatch them; null values pass through unchanged.
         */
        fun toDomainModel(): com.quanorex.user.bonds.domain.Bond {
            // The expiry date fills both of the last two domain fields
            return com.quanorex.user.bonds.domain.Bond(bondType,bondIdentifier,bondHistories,invitee,bondExpiryDate,bondExpiryDate)
        }

        data class Person (
            val personName: PersonName?,
            val emailAddress: EmailAddress?
        ) {
            data class PersonName (
                val firstName: String?,
                val familyName: String?
            )

            data class EmailAddress (
                val type: String?,
                val email: String?
            )
        }

        data class Invitee(
            val person: Person?
        )

        data class Member (
            val memberIdentifier: Identifier?,
            val person: Person?,
            val programme: Programme?
        )

        data class Identifier (
            val identifier: String?
        )

        data class Programme (
            val programmeIdentifier: String?
        )

        data class BondIdentifier(
            val identifier: String?
        )

        /**
         * LocalDate is Joda's date without time of day or zone.
         */
        data class BondHistory(
            val status:String?,
            val date : LocalDate?
        )
    }
}
