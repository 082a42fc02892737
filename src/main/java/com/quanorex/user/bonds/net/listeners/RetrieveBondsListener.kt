/*
 * Callback contract for fetching bonds, extending BaseServiceListener with success, failure and
 * empty-result outcomes.
 */
package com.quanorex.user.bonds.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse

interface RetrieveBondsListener : BaseServiceListener {
    /**
     * The list is nullable, so implementers must handle null as well as a populated list.
     */
    fun onRetrieveBondsSuccess(bonds: List<GetBondsInfoResponse.Bond>?)
    fun onRetrieveBondsFailed(errors: DefaultErrorResponse)
    /**
     * A separate callback for the no-bonds case, with no payload.
     */
    fun onNoBondsFound()
}
