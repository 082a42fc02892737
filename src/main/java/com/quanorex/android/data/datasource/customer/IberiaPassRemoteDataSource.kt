/*
 * Fetches availability from IberiaPassService as a suspend call and returns the DTO unchanged. Any
 * Exception is converted by RemoteDataSourceErrorHandler and rethrown.
 */
package com.quanorex.android.data.datasource.customer

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.miiberia.IberiaPassResponseDTO
import com.quanorex.android.data.services.customer.IberiaPassService
import javax.inject.Inject

internal class IberiaPassRemoteDataSource @Inject constructor(
	private val iberiaPassService: IberiaPassService,
	private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

	suspend fun getAvailability(): IberiaPassResponseDTO {
		return try {
			// Takes no request arguments and does no mapping, so the service result is returned as
			// is.
			iberiaPassService.getAvailability()
		} catch (exception: Exception) {
			throw remoteDataSourceErrorHandler.handle(exception)
		}
	}

}
