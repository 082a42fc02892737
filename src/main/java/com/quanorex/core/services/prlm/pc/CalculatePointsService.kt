/*
 * Declares a Retrofit POST to calculatePoints that sends the request as the body and parses the
 * results.
 */
package com.quanorex.core.services.prlm.pc

import com.quanorex.core.services.prlm.pc.requests.CalculatePointsRequest
import com.quanorex.core.services.prlm.pc.responses.CalculationResultsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CalculatePointsService {

    /**
     * The returned Call is lazy: nothing is sent until it is executed or enqueued.
     */
    @POST("calculatePoints")
    fun calculatePoints(@Body calculatePointsRequest: CalculatePointsRequest): Call<CalculationResultsResponse>
}
