/*
 * Declares four Retrofit suspend POST endpoints for price-calendar searches: one for one-way trips
 * and three for round trips. All four take the same PriceCalendarRequestDTO body and return the
 * same PriceCalendarResponseDTO. The caller chooses the kind of search only by which method it
 * calls.
 */
package com.quanorex.android.data.bookingsearch.services.calendar

import com.quanorex.android.data.bookingsearch.dto.calendar.PriceCalendarRequestDTO
import com.quanorex.android.data.bookingsearch.dto.calendar.PriceCalendarResponseDTO
import retrofit2.http.Body
import retrofit2.http.POST

interface PriceCalendarCloudService {

    @POST("calendar-search/one-way")
    suspend fun getOneWayPrices(@Body requestDTO: PriceCalendarRequestDTO): PriceCalendarResponseDTO

    @POST("calendar-search/round-trip/departure-date")
    suspend fun getDeparturePrices(@Body requestDTO: PriceCalendarRequestDTO): PriceCalendarResponseDTO

    @POST("calendar-search/round-trip/stay-duration")
    suspend fun getStayDurationPrices(@Body requestDTO: PriceCalendarRequestDTO): PriceCalendarResponseDTO

    @POST("calendar-search/round-trip/best-combination")
    suspend fun getCombinationPrices(@Body requestDTO: PriceCalendarRequestDTO): PriceCalendarResponseDTO
}
