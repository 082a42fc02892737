/*
 * Fetches one page of trips through the Retrofit service and turns any exception from that call
 * into the error built by the injected remote error handler, so callers only ever see mapped
 * errors.
 */
package com.quanorex.android.data.mytrips.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.DataPaginatorDTO
import com.quanorex.android.data.mytrips.dto.MyTripDTO
import com.quanorex.android.data.mytrips.services.MyTripsService
import com.quanorex.android.domain.core.error.ErrorHandler
import javax.inject.Inject

class MyTripsDataSource @Inject constructor(
    private val myTripsService: MyTripsService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {
    /**
     * The limit and offset values go to the service unchanged, with no range check here.
     */
    suspend fun getMyTrips(limit: Int, offset: Int): DataPaginatorDTO<MyTripDTO> {
        val handler: ErrorHandler<Exception> = remoteDataSourceErrorHandler
        // Any failure of the remote call is rethrown as the error mapped by the handler
        return try {
            myTripsService.getMyTrips(limit, offset)
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }
}
