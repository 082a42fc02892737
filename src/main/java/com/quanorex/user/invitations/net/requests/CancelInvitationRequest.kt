/*
 * Request body for cancelling an invitation, which carries only the invitation type.
 */
package com.quanorex.user.invitations.net.requests

data class CancelInvitationRequest(
    val invitationType: String
)
