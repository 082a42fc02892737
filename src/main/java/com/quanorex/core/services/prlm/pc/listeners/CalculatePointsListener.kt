/*
 * Callback contract for a points calculation, reporting either the parsed results or an HTTP
 * client error.
 */
package com.quanorex.core.services.prlm.pc.listeners

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.services.prlm.pc.responses.CalculationResultsResponse

interface CalculatePointsListener : BaseServiceListener {

    fun onRequestCalculatePointsSuccess(response: CalculationResultsResponse)

    fun onRequestCalculatePointsError(error: HttpClientError)
}
