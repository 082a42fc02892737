/*
 * Declares suspend Retrofit GET calls that insert a flow ID into the URL path and return the
 * re-shop conditions or the voluntary change log; a non-2xx reply is thrown as HttpException.
 */
package com.quanorex.android.data.mmb.flightchange.service

import com.quanorex.android.data.mmb.flightchange.dto.ReShopConditionDTO
import com.quanorex.android.data.mmb.flightchange.dto.VoluntaryChangeLogDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface FlightChangeOrderService {

    @GET("mmb/{flowId}/reshop-conditions")
    suspend fun getReshopConditions(@Path("flowId") flowId: String): ReShopConditionDTO

    @GET("order/voluntaryChangesLog/{flowId}")
    suspend fun getVoluntaryChangesLog(@Path("flowId") flowId: String): VoluntaryChangeLogDTO

}
