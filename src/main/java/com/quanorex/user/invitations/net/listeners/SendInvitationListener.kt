/*
 * Callback for sending an invitation, where success gets a nullable Void and an error gets an
 * optional DefaultErrorResponse.
 */
package com.quanorex.user.invitations.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

interface SendInvitationListener : BaseServiceListener {
    fun onSendInvitationSuccess(response: Void?)
    fun onSendInvitationError(error: DefaultErrorResponse?)
}
