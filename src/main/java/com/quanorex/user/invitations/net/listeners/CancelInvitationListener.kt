/*
 * Callback for cancelling an invitation, whose success hook receives only a nullable Void.
 */
package com.quanorex.user.invitations.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener

interface CancelInvitationListener : BaseServiceListener {

    fun onCancelInvitationSuccess(response: Void?)
}
