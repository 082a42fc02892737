/*
 * Holds first name, family name and email for a new invitation, starting empty and not dirty.
 */
package com.quanorex.user.invitations.logic.presenterStates

data class NewInvitationPresenterState(
    var isDirty: Boolean = false,
    var firstName: String = "",
    var familyName: String = "",
    var email: String = ""
)
