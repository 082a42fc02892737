/*
 * Callbacks for an upgrade call: success delivers a non-null UpgradeResponse, and errors arrive as
 * a possibly null DefaultErrorResponse.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.prlm.mbm.responses.UpgradeResponse

interface UpgradeListener : BaseServiceListener {
    fun onUpgradeSuccess(response: UpgradeResponse)
    fun onUpgradeErrors(errors: DefaultErrorResponse?)
}
