/*
 * Retrofit endpoints for a check-in session: look up a booking by locator, reread cached data by
 * checkinId, and delete the session.
 */
package com.quanorex.android.data.services.checkin

import com.quanorex.android.data.dto.checkin.CheckinInfoDTO
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckinService {
    /**
     * The surname is sent in the Request-Surname header rather than in the URL, and buildNumber is
     * appended as a query parameter.
     */
    @GET("booking/{locator}")
    suspend fun getCheckinInformation(
        @Path("locator") locator: String,
        @Header("Request-Surname") surname: String,
        @Query("buildNumber") buildNumber:String,
    ): CheckinInfoDTO

    @GET("booking/checkinId/{checkinId}/cached")
    suspend fun getCachedInformation(
        @Path("checkinId") checkinId: String
    ): CheckinInfoDTO

    @DELETE("{checkinId}")
    suspend fun deleteSession(
        @Path("checkinId") checkinId: String
    )
}
