/*
 * Callback for fetching invitations, with separate hooks for a list of results, a failure with an
 * optional error response, and a no-invitations case.
 */
package com.quanorex.user.invitations.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.user.invitations.domain.Invitation

interface RetrieveInvitationsListener : BaseServiceListener {

    fun onRetrieveInvitationsSuccess(invitations: List<Invitation>)
    fun onRetrieveInvitationsFailed(errors: DefaultErrorResponse?)
    fun onNoInvitationsFound()
}
