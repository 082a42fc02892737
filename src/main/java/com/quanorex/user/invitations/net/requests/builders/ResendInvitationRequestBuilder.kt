/*
 * Builds resend requests from two presenter states: invitation details supply the id directly,
 * while the resend screen's id is looked up among the user's stored invitations.
 */
package com.quanorex.user.invitations.net.requests.builders

import com.quanorex.user.common.logic.UserState
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.presenterStates.InvitationDetailsPresenterState
import com.quanorex.user.invitations.logic.presenterStates.ResendInvitationPresenterState
import com.quanorex.user.invitations.net.requests.ResendInvitationRequest
import javax.inject.Inject

class ResendInvitationRequestBuilder @Inject constructor(
    private val userState: UserState
) {

    fun build(presenterState: InvitationDetailsPresenterState): ResendInvitationRequest? {
        // Yields null when the state has no id, so callers must handle a missing request.
        return presenterState.id?.run { ResendInvitationRequest(this) }
    }

    fun build(presenterState: ResendInvitationPresenterState): ResendInvitationRequest {
        // The state's id is matched against invitation emails; the first non-cancelled match
        // supplies its id, otherwise the state's id is sent unchanged.
        val pendingInvitationForEmail = userState.invitations.find {
            it.email == presenterState.id && it.status != Invitation.Status.CANCELLED
        }
        val invitationId = pendingInvitationForEmail?.id ?: presenterState.id
        return ResendInvitationRequest(invitationId)
    }
}
