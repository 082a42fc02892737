/*
 * Callback for an ancillaries fetch: success hands over the response, and expiry handling is
 * inherited.
 */
package com.quanorex.common.ancillaries.net.listeners

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse

interface GetAncillariesListener : ExpirableListener {

    fun onGetAncillariesSuccess(getAncillariesResponse: GetAncillariesResponse)
}
