/*
 * Implements the check-in data source by passing each call to CheckinService and turning any
 * exception into a RemoteDataSourceException through the shared error handler, so callers only
 * ever see that one error type.
 */
package com.quanorex.android.data.datasource.checkin

import com.quanorex.android.common.utils.EncodingUtils
import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.checkin.CheckinInfoDTO
import com.quanorex.android.data.services.checkin.CheckinService
import javax.inject.Inject

class CheckInRemoteDataSourceImpl @Inject constructor(
    private val checkinService: CheckinService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val encodingUtils: EncodingUtils,
) : CheckInRemoteDataSource {

    override suspend fun getCheckinInfo(
        locator: String,
        surname: String,
        buildNumber: String,
    ): CheckinInfoDTO {
        return try {
            // Strips leading and trailing control characters and spaces before encoding
            val base64Surname = encodingUtils.encodeToBase64(surname.trim { it <= ' ' })
            // Only the surname is sent Base64-encoded; the locator and build number go to the
            // service unchanged.
            checkinService.getCheckinInformation(locator, base64Surname, buildNumber)
        } catch (error: Exception) {
            // Any failure, whether from encoding, the network or parsing, is reported by the
            // handler and rethrown as its mapped RemoteDataSourceException rather than as the raw
            // exception.
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }

    override suspend fun getCachedCheckinInfo(checkinId: String): CheckinInfoDTO {
        return try {
            checkinService.getCachedInformation(checkinId)
        } catch (error: Exception) {
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }

    override suspend fun deleteSession(checkinId: String) {
        try {
            // Returns nothing on success; failures go through the same mapping as the fetch calls.
            checkinService.deleteSession(checkinId)
        } catch (error: Exception) {
            throw remoteDataSourceErrorHandler.handle(error)
        }
    }
}
