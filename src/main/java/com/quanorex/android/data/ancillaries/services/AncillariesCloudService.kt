/*
 * Declares Retrofit endpoints keyed by a flow id for reading ancillary availability and seat-boost
 * banner visibility, and for adding, clearing or removing ancillaries. Callers get suspend
 * functions, and every one except deleteAncillary returns either a decoded body or Unit.
 */
package com.quanorex.android.data.ancillaries.services

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillariesDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryRequestDTO
import com.quanorex.android.data.ancillaries.dto.SeatBoostDTO
import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AncillariesCloudService {

    @GET("availability/{flowId}")
    suspend fun getAncillaries(
        @Path("flowId") flowId: String,
    ): AncillariesDTO

    @GET("should-show-banner/{flowId}")
    suspend fun getSeatBoostBannerVisibility(
        @Path("flowId") flowId: String,
    ): SeatBoostDTO

    @PUT("management/{flowId}")
    suspend fun addAncillary(
        @Path("flowId") flowId: String,
        @Body request: List<@JvmSuppressWildcards AddAncillaryRequest>
    )

    /**
     * Uses the same path as addAncillary, but as a DELETE with no body, so it targets the flow as
     * a whole.
     */
    @DELETE("management/{flowId}")
    suspend fun deleteAllAncillaries(
        @Path("flowId") flowId: String
    )

    /**
     * Returns a Retrofit Response wrapper, so HTTP error statuses reach the caller instead of
     * being thrown.
     */
    @PUT("management/delete/{flowId}")
    suspend fun deleteAncillary(
        @Path("flowId") flowId: String,
        @Body request: List<DeleteAncillaryRequestDTO>
    ): Response<DeleteAncillariesDTO>

}
