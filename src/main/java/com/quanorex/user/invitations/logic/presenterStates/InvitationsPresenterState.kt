/*
 * Keeps a replaceable list of invitations that starts empty unless one is passed.
 */
package com.quanorex.user.invitations.logic.presenterStates

import com.quanorex.user.invitations.domain.Invitation

data class InvitationsPresenterState(
    var invitations: List<Invitation> = emptyList()
)
