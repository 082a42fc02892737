/*
 * Wraps four price-calendar calls on PriceCalendarCloudService, each taking a
 * PriceCalendarRequestDTO and returning a PriceCalendarResponseDTO. Every method forwards the
 * request unchanged and passes any Exception to RemoteDataSourceErrorHandler, throwing whatever
 * the handler returns in its place.
 */
package com.quanorex.android.data.bookingsearch.datasource.calendar

import com.quanorex.android.data.bookingsearch.dto.calendar.PriceCalendarRequestDTO
import com.quanorex.android.data.bookingsearch.dto.calendar.PriceCalendarResponseDTO
import com.quanorex.android.data.bookingsearch.services.calendar.PriceCalendarCloudService
import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import java.io.IOException
import javax.inject.Inject

/**
 * Both dependencies are injected, and the class holds no other state, so its methods need no
 * particular call order.
 */
class PriceCalendarDataSource @Inject constructor(
    val service: PriceCalendarCloudService,
    val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {
    suspend fun getOneWayPrices(request:PriceCalendarRequestDTO): PriceCalendarResponseDTO {
        return try{
            service.getOneWayPrices(request)
        }catch (exception: Exception){
            // Whatever handle returns is thrown, so it must be a Throwable; if handle itself
            // throws, that exception propagates instead.
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    }

    suspend fun getDeparturePrices(request:PriceCalendarRequestDTO): PriceCalendarResponseDTO {
        return try{
            service.getDeparturePrices(request)
        }catch (exception: Exception){
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    }

    @Throws(IOException::class)
    suspend fun getStayDurationPrices(request:PriceCalendarRequestDTO): PriceCalendarResponseDTO {
        return try{
            service.getStayDurationPrices(request)
        }catch (exception: Exception){
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    }


    suspend fun getCombinationPrices(request:PriceCalendarRequestDTO): PriceCalendarResponseDTO {
        return try{
            service.getCombinationPrices(request)
        }catch (exception: Exception){
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    }
}
