package com.quanorex.flightStatus.common.net.service

import com.quanorex.flightStatus.common.net.response.GetSingleFlightStatusResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Flight status by flight id ("flight-stats" endpoint). appId and appKey are null outside INT and PRE,
 * and Retrofit then leaves those query parameters out.
 */
interface FlightStatusService {
    @GET("flight/status/{flightId}")
    fun getSingleFlight(@Path("flightId") flightId: String,
                        @Query("appId") appId: String?,
                        @Query("appKey") appKey: String?,
                        @Query("extendedOptions") extendedOptions: String): Call<GetSingleFlightStatusResponse>
}
