/*
 * Callback contract for a claims fetch: success delivers a possibly null list, an empty result has
 * its own callback, and failure carries an optional error response.
 */
package com.quanorex.user.claims.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.user.claims.net.responses.RetrieveClaimsResponse

interface RetrieveClaimsListener : BaseServiceListener {
    fun onRetrieveClaimsSuccess(claims : List<RetrieveClaimsResponse.Claim>?)
    fun onNoClaimsFound()
    fun onRetrieveClaimsFailed (errors: DefaultErrorResponse?)
}
