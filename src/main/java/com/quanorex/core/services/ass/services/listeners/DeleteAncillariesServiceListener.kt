/*
 * Callback for ancillary deletion that extends CheckinServiceListener, where both onSuccess and
 * onFailed receive the DeleteAncillariesResponse.
 */
package com.quanorex.core.services.ass.services.listeners

import com.quanorex.checkin.net.listeners.CheckinServiceListener
import com.quanorex.core.services.ass.responses.ancillaries.DeleteAncillariesResponse

interface DeleteAncillariesServiceListener : CheckinServiceListener {
    fun onSuccess(deleteAncillariesResponse: DeleteAncillariesResponse)
    fun onFailed(deleteAncillariesResponse: DeleteAncillariesResponse)
}
