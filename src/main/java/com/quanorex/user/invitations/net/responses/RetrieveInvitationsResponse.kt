package com.quanorex.user.invitations.net.responses

import com.quanorex.user.invitations.domain.Invitation as DomainInvitation
import org.joda.time.LocalDate

/**
 * Both the count and the list may be null, so callers must handle a missing list before mapping
 * its entries.
 */
data class RetrieveInvitationsResponse(
    val totalRecords: Int?,
    val invitations: List<Invitation>?
) {

    data class Invitation(
        val invitationType: String?,
        val invitationIdentifier: InvitationIdentifier?,
        val invitationHistories: List<InvitationHistory>?,
        val invitee: Invitee?,
        val invitationExpiryDate: LocalDate?
    ) {

        data class InvitationIdentifier(
            val identifier: String?,
        )

        data class InvitationHistory(
            val status: String?,
            val date: LocalDate?,
        )

        data class Invitee(
            val person: Person?
        )

        /**
         * Person is shared by Invitee and Member, so changing its fields affects both.
         */
        data class Person(
            val personName: PersonName?,
            val emailAddress: EmailAddress?,
        ) {

            data class PersonName(
                val firstName: String?,
                val familyName: String?,
            )

            data class EmailAddress(
                val type: String?,
                val email: String?,
            )

        }

        data class Member(
            val memberIdentifier: Identifier?,
            val person: Person?,
            val programme: Programme?,
        )

        data class Identifier(
            val identifier: String?,
        )


        data class Programme(
            val programmeIdentifier: String?,
        )

        // region toDomainModel
        fun toDomainModel(): DomainInvitation {
            // Only the first history entry is used; without one the status is parsed from "null" and the date is today
            val invitationHistory = invitationHistories?.firstOrNull()
            /**
             * Arguments are positional, so their order must match the DomainInvitation
             * constructor. Each name or email becomes null if any link in the invitee chain is
             * missing.
             */
            return DomainInvitation(
                invitationIdentifier?.identifier,
                DomainInvitation.Status.from(invitationHistory?.status.toString()),
                invitationHistory?.date ?: LocalDate.now(),
                invitee?.person?.personName?.firstName,
                invitee?.person?.personName?.familyName,
                invitee?.person?.emailAddress?.email,
                invitationExpiryDate,
            )
        }
        // endregion

    }

}
