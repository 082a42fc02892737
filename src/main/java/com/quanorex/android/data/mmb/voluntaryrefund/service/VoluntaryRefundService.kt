/*
 * Retrofit endpoints for voluntary refunds, each keyed by a flow id in the path, with the two
 * cancel calls returning a bodiless Response so callers can check the status.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.service

import com.quanorex.android.data.mmb.voluntaryrefund.dto.VoluntaryRefundRequestDTO
import com.quanorex.android.data.mmb.voluntaryrefund.dto.VoluntaryRefundResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VoluntaryRefundService {

    @POST("order/cancel/partial/{flowId}")
    suspend fun getPartialVoluntaryRefund(@Path("flowId") flowId: String): Response<Unit>

    @POST("order/cancel/{flowId}")
    suspend fun getVoluntaryRefund(@Path("flowId") flowId: String): Response<Unit>

    /**
     * Returns the decoded body, so a non-2xx status throws instead of being returned.
     */
    @POST("shopping/directItinRefund/{flowId}")
    suspend fun getVoluntaryRefundInfo(
        @Body request: VoluntaryRefundRequestDTO,
        @Path("flowId") flowId: String
    ): VoluntaryRefundResponseDTO
}
