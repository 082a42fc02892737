/*
 * Declares the check-in backend's HTTP endpoints as Retrofit suspend functions whose relative
 * paths resolve against the base URL the client was built with, with bodies decoded into DTOs. A
 * booking can be fetched by locator or by check-in id, and the passenger's surname and name travel
 * as request headers, not in the URL.
 */
package com.quanorex.android.data.checkin.checkin.services

import com.quanorex.android.data.checkin.checkin.dto.CheckinInfoDTO
import com.quanorex.android.data.checkin.checkin.dto.UserBookingDTO
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckinService {

    @DELETE("{checkinId}")
    suspend fun deleteSession(@Path("checkinId") checkinId: String)

    /**
     * Declared nullable, so a response without a body yields null instead of failing.
     */
    @GET("user/bookings")
    suspend fun getUserBookings(): List<UserBookingDTO>?

    @GET("booking/{locator}")
    suspend fun getCheckinInformation(
        @Path("locator") locator: String,
        @Header("Request-Surname") surname: String,
        @Query("buildNumber") buildNumber: String
    ): CheckinInfoDTO

    @GET("booking/checkinId/{checkinId}")
    suspend fun getCheckinInformationWithCheckinId(
        @Path("checkinId") checkinId: String,
        @Header("Request-Surname") surname: String,
        @Header("Request-Name") name: String
    ): CheckinInfoDTO

    @GET("booking/checkinId/{checkinId}/cached")
    suspend fun getCachedInformation(
        @Path("checkinId") checkinId: String
    ): CheckinInfoDTO

    @GET("booking/checkinId/{checkinId}/cached-lotus")
    suspend fun getCheckInCachedLotus(
        @Header("session-token") token: String,
        @Header("code") code: String,
        @Path("checkinId") checkinId: String
    ): CheckinInfoDTO

}
