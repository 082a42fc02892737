/*
 * Fetches check-in information from the remote source, either by locator and surname or by the id
 * of a cached session, and maps each response to the domain model inside asResult. Deleting a
 * session calls the remote source directly.
 */
package com.quanorex.android.data.repository.checkin

import com.quanorex.android.data.datasource.checkin.CheckInRemoteDataSource
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.repository.checkin.CheckInRepository
import javax.inject.Inject

class CheckInRepositoryImpl @Inject constructor(
    private val checkInRemoteDataSource: CheckInRemoteDataSource
) : CheckInRepository {
    override suspend fun getCheckInInformation(
        locator: String,
        surname: String,
        buildNumber: String?
    ): Result<CheckInInfoModel> = asResult {
        // A null build number is sent as an empty string.
        checkInRemoteDataSource.getCheckinInfo(locator, surname, buildNumber.orEmpty()).toDomain()
    }

    override suspend fun getCachedCheckInInformation(
        checkinId: String
    ): Result<CheckInInfoModel> = asResult {
        checkInRemoteDataSource.getCachedCheckinInfo(checkinId).toDomain()
    }

    /**
     * This call is not wrapped in asResult, so any exception from the remote call propagates to
     * the caller.
     */
    override suspend fun deleteSession(checkinId: String) {
        checkInRemoteDataSource.deleteSession(checkinId)
    }
}
