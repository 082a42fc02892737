/*
 * Request body for resending one invitation, identified by a single string.
 */
package com.quanorex.user.invitations.net.requests

data class ResendInvitationRequest(
    val invitationIdentifier: String,
)
