/*
 * Holds the id of an invitation to resend, which defaults to a fixed value.
 */
package com.quanorex.user.invitations.logic.presenterStates

data class ResendInvitationPresenterState(
    var id: String = "123456789"
)
