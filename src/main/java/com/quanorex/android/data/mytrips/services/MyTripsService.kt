/*
 * Retrofit API for paging through upcoming trips with limit and offset, returning each page
 * wrapped in DataPaginatorDTO.
 */
package com.quanorex.android.data.mytrips.services

import com.quanorex.android.data.dto.DataPaginatorDTO
import com.quanorex.android.data.mytrips.dto.MyTripDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface MyTripsService {
    /**
     * A suspend function, so it must be called from a coroutine.
     */
    @GET("v2/my-trips/upcoming")
    suspend fun getMyTrips(
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): DataPaginatorDTO<MyTripDTO>

}
