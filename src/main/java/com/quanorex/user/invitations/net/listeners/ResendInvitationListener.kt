/*
 * Callback for resending an invitation, whose success hook receives only a nullable Void.
 */
package com.quanorex.user.invitations.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener

interface ResendInvitationListener : BaseServiceListener {
    fun onResendInvitationSuccess(response: Void?)
}
