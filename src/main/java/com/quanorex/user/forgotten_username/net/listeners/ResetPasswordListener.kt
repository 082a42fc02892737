/*
 * Callback contract for a password-reset request: success carries no body, while failure hands
 * over a possibly null error response.
 */
package com.quanorex.user.forgotten_username.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.AGLErrorResponse

interface ResetPasswordListener : BaseServiceListener {
    fun onResetPasswordSuccess(response: Void?)
    fun onResetPasswordFailed(error: AGLErrorResponse?)
}
