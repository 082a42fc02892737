/*
 * Callback contract for a password-change request: one success callback, one failure callback
 * carrying an error response, and three specific lookup outcomes.
 */
package com.quanorex.user.forgotten_password.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.AGLErrorResponse

interface RequestPasswordChangeListener : BaseServiceListener {
    fun onRequestPasswordChangeSuccess(result: Void?)
    fun onRequestPasswordChangeFailed(error: AGLErrorResponse?)
    fun onFFNotFound()
    fun onEmailNotFound()
    fun onMultipleEmail()
}
