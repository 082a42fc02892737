/*
 * Callbacks for a PIN reset: success carries no payload (Void?), and failure an optional
 * DefaultErrorResponse.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse

interface ResetPinListener:BaseServiceListener {
    fun onResetPinSuccess(result: Void?)
    fun onResetPinFailed(errors: DefaultErrorResponse?)
}
