/*
 * Creates a request for fetching invitations; the builder takes no inputs and needs no injected
 * dependencies.
 */
package com.quanorex.user.invitations.net.requests.builders

import com.quanorex.user.invitations.net.requests.RetrieveInvitationsRequest
import javax.inject.Inject

class RetrieveInvitationsRequestBuilder @Inject constructor() {

    fun build(): RetrieveInvitationsRequest = RetrieveInvitationsRequest()
}
