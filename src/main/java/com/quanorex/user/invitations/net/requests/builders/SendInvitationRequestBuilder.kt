/*
 * Maps the new-invitation form state into a send request, copying the invitee's first name, family
 * name and email into nested Invitee and Person objects.
 */
package com.quanorex.user.invitations.net.requests.builders

import com.quanorex.user.invitations.logic.presenterStates.NewInvitationPresenterState
import com.quanorex.user.invitations.net.requests.SendInvitationRequest
import com.quanorex.user.invitations.net.requests.SendInvitationRequest.Invitee
import com.quanorex.user.invitations.net.requests.SendInvitationRequest.Person
import javax.inject.Inject

class SendInvitationRequestBuilder @Inject constructor() {

    /**
     * Every request gets the same fixed invitation type; only the name and email come from the
     * presenter state.
     */
    fun build(presenterState: NewInvitationPresenterState) = SendInvitationRequest(
        invitationType = "MGM_INVITATION",
        invitee = Invitee(
            person = Person(
                personName = Person.PersonName(
                    firstName = presenterState.firstName,
                    familyName = presenterState.familyName
                ),
                email = presenterState.email
            )
        )
    )
}
