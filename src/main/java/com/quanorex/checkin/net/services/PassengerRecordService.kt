/*
 * Declares Retrofit endpoints for reading a booking by locator, by check-in id or from the server
 * cache, for listing the user's bookings, and for deleting a check-in session.
 */
package com.quanorex.checkin.net.services

import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.checkin.responses.GetUserBookingsResponse

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PassengerRecordService {

    /**
     * The surname is sent as a Request-Surname header, while the build number is appended as a
     * query parameter.
     */
    @GET("booking/{locator}")
    fun getBookingInformation(
        @Path("locator") locator: String,
        @Header("Request-Surname") surname: String,
        @Query("buildNumber") buildNumber: String
    ): Call<GetBookingResponse>

    @GET("booking/checkinId/{checkinId}")
    fun getBookingInformationWithCheckinId(
        @Path("checkinId") checkinId: String,
        @Header("Request-Surname") surname: String,
        @Header("Request-Name") name: String
    ): Call<GetBookingResponse>

    @GET("booking/checkinId/{checkinId}/cached")
    fun getCachedInformation(
        @Path("checkinId") checkinId: String
    ): Call<GetBookingResponse>

    @GET("user/bookings")
    fun getUserBookings(): Call<GetUserBookingsResponse>

    /**
     * Call<Void> carries no response body to parse.
     */
    @DELETE("{checkinId}")
    fun deleteSession(
        @Path("checkinId") checkinId: String
    ): Call<Void>
}
