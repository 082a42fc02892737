/*
 * A Retrofit interface whose four GET calls each return an unexecuted Call of the same
 * availability response, which the caller runs or enqueues. Every date is passed as separate year,
 * month and day path segments. Any calls that take a carrier send it as the carrier query
 * parameter.
 */
package com.quanorex.flightStatus.common.net.service

import com.quanorex.flightStatus.common.net.response.GetFlightStatusAvailabilityResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Flight status by route, by flight number and airport schedules ("sse-favl-rs" endpoint).
 */
interface FlightStatusV1Service {
    /**
     * Month and day are strings here but integers in the other calls, so their exact text in the
     * path is up to the caller. The Kotlin parameter company fills the carrier query.
     */
    @GET("route/status/{departure}/{arrival}/{direction}/{year}/{month}/{day}")
    fun newGetRoute(@Path("departure") departure: String,
                    @Path("arrival") arrival: String,
                    @Path("direction") direction: String,
                    @Path("year") year: Int,
                    @Path("month") month: String,
                    @Path("day") day: String,
                    @Query("carrier") company: String): Call<GetFlightStatusAvailabilityResponse>

    /**
     * No carrier query is sent here; the company code is a path segment instead.
     */
    @GET("flight/status/{companyCode}/{flightNumber}/dep/{year}/{month}/{day}")
    fun newGetFlight(@Path("companyCode") companyCode: String,
                     @Path("flightNumber") flightNumber: String,
                     @Path("year") year: Int,
                     @Path("month") month: Int,
                     @Path("day") day: Int): Call<GetFlightStatusAvailabilityResponse>

    /**
     * The two schedule calls take the same parameters and differ only in the dep or arr segment.
     * hourOfDay is the last path segment, after the date.
     */
    @GET("airport/status/{airport}/dep/{year}/{month}/{day}/{hourOfDay}")
    fun getScheduleDepartures(@Path("airport") airport: String,
                              @Path("year") year: Int,
                              @Path("month") month: Int,
                              @Path("day") day: Int,
                              @Path("hourOfDay") hourOfDay: Int,
                              @Query("carrier") carrier: String): Call<GetFlightStatusAvailabilityResponse>

    @GET("airport/status/{airport}/arr/{year}/{month}/{day}/{hourOfDay}")
    fun getScheduleArrivals(@Path("airport") airport: String,
                            @Path("year") year: Int,
                            @Path("month") month: Int,
                            @Path("day") day: Int,
                            @Path("hourOfDay") hourOfDay: Int,
                            @Query("carrier") carrier: String): Call<GetFlightStatusAvailabilityResponse>
}
