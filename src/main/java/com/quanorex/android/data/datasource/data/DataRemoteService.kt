/*
 * Fetches the frequent flyer company list from the data service: coroutine cancellation passes
 * through unchanged, and any other exception is handed to the error handler and its result is
 * thrown instead.
 */
package com.quanorex.android.data.datasource.data

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.shared.common.FrequentFlyerDTO
import com.quanorex.android.data.services.data.DataService

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

class DataRemoteService @Inject constructor(
    private val dataService: DataService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {
    @Throws(IOException::class)
    suspend fun getFrequentFlyerCompanies(): List<FrequentFlyerDTO> = try {
        dataService.getFrequentFlyerCompanies()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Every other failure from the service is caught and rethrown
        // as whatever the error handler returns for it.
        throw remoteDataSourceErrorHandler.handle(e)
    }

}
