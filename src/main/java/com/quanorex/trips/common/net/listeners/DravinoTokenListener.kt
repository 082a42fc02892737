/*
 * Callbacks for a token request that extend BaseServiceListener: one receives the parsed token
 * response on success, the other the default error response on failure.
 */
package com.quanorex.trips.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.trips.common.net.responses.DravinoTokenResponse

interface DravinoTokenListener : BaseServiceListener {
   fun onGetTokenSuccess(tokenResponse: DravinoTokenResponse)
   fun onGetTokenFailed(errors: DefaultErrorResponse)
}
