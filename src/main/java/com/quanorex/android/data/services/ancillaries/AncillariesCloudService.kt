/*
 * Declares Retrofit endpoints that add, list and remove ancillaries for a flow, identified by
 * flowId in each path.
 */
package com.quanorex.android.data.services.ancillaries

import com.quanorex.android.data.dto.ancillaries.AncillariesDTO
import com.quanorex.android.data.dto.ancillaries.DeleteAncillariesDTO
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AncillariesCloudService {

    /**
     * Returning Response lets the caller inspect the HTTP status itself instead of Retrofit
     * throwing on a non-2xx reply.
     */
    @PUT("management/{flowId}")
    suspend fun addAncillary(
        @Path("flowId") flowId: String,
        @Body ancillaries: List<AncillaryRequest>,
    ): Response<Unit>

    @GET("availability/{flowId}")
    suspend fun getAncillaries(@Path("flowId") flowId: String): AncillariesDTO

    /**
     * Removing selected ancillaries is a PUT carrying the request list, whereas removing all of
     * them is a DELETE on the path used for adding.
     */
    @PUT("management/delete/{flowId}")
    suspend fun deleteAncillary(
        @Path("flowId") flowId: String,
        @Body ancillaries: List<AncillaryRequest>,
    ): Response<DeleteAncillariesDTO>

    @DELETE("management/{flowId}")
    suspend fun deleteAllAncillaries(@Path("flowId") flowId: String): List<DeleteAncillariesDTO>
}
