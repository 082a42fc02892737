/*
 * Declares the remote check-in operations: fetching check-in info by locator and surname, fetching
 * it again by check-in id, and deleting that session.
 */
package com.quanorex.android.data.datasource.checkin

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.dto.checkin.CheckinInfoDTO

interface CheckInRemoteDataSource : RemoteDataSource {

    @Throws(RemoteDataSourceException::class)
    suspend fun getCheckinInfo(
        locator: String,
        surname: String,
        buildNumber: String,
    ): CheckinInfoDTO

    /**
     * Looks the check-in up by the id from an earlier check-in rather than by passenger details.
     */
    @Throws(RemoteDataSourceException::class)
    suspend fun getCachedCheckinInfo(
        checkinId: String,
    ): CheckinInfoDTO

    @Throws(RemoteDataSourceException::class)
    suspend fun deleteSession(
        checkinId: String,
    )
}
