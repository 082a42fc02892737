/*
 * Holds one invitation's details in mutable, nullable fields with no defaults, so every value must
 * be passed when the state is built.
 */
package com.quanorex.user.invitations.logic.presenterStates

import com.quanorex.user.invitations.domain.Invitation
import org.joda.time.LocalDate

data class InvitationDetailsPresenterState(
    var isDirty: Boolean,
    var id: String?,
    var status: Invitation.Status?,
    var firstName: String?,
    var familyName: String?,
    var email: String?,
    var date: LocalDate?,
    var expireDate: LocalDate?
)
