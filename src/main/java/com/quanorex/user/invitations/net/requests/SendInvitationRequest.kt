/*
 * Request body for sending an invitation, made of a type plus an invitee, which holds an optional
 * person with a name and email and an optional identifier.
 */
package com.quanorex.user.invitations.net.requests

data class SendInvitationRequest(
    val invitationType: String,
    val invitee: Invitee,
) {

    data class Invitee(
        val person: Person?,
        val inviteeIdentifier: InviteeIdentifier? = null
    )

    data class Person(
        val personName: PersonName?,
        val email: String?,
    ) {
        data class PersonName(
            val firstName: String?,
            val familyName: String?,
        )
    }

    data class InviteeIdentifier(
        val identifier: String?
    )
}
