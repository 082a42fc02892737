/*
 * Callbacks for a password change result: success carries no payload, and failure gives an
 * optional AGLErrorResponse.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.AGLErrorResponse

interface ChangePassListener : BaseServiceListener {
    fun onChangePassSuccess(result: Void?)
    fun onChangePassFailed(errors: AGLErrorResponse?)
}
