package com.quanorex.android.data.services.endpoints

import com.quanorex.android.common.common.net.EndpointResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Same endpoints path as the older core EndpointsService, called with an anonymous bearer token.
 */
interface EndpointsService {

    @GET("api/endpoints/{buildNumber}")
    suspend fun getEndpoints(
        @Header("Authorization") bearer: String,
        @Path("buildNumber") buildNumber: String
    ): EndpointResponse
}
