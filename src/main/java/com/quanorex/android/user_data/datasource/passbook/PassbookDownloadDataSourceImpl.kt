/*
 * Fetches the passbook download from the passbook service in one suspend call. Any exception is
 * passed to the injected error handler, and whatever it returns is thrown instead.
 */
package com.quanorex.android.user_data.datasource.passbook

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.user_data.dto.passbook.PassbookDownloadDTO
import com.quanorex.android.user_data.services.passbook.PassbookService

import javax.inject.Inject

class PassbookDownloadDataSourceImpl @Inject constructor(
    private val passbookService: PassbookService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun downloadPassbook(): PassbookDownloadDTO {
        try {
            return passbookService.downloadPassbook()
        } catch (e: Exception) {
            // The handler returns the Throwable that is thrown here, so callers get the handler's
            // result rather than the original exception.
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }
}
