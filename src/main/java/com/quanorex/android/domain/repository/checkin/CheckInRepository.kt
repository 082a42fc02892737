/*
 * Suspending contract that loads check-in information by locator and surname, reads a possibly
 * null cached copy by check-in id, and deletes that session.
 */
package com.quanorex.android.domain.repository.checkin

import com.quanorex.android.domain.entities.checkin.CheckInInfoModel

interface CheckInRepository {

    suspend fun getCheckInInformation(
        locator: String,
        surname: String,
        buildNumber: String?
    ): Result<CheckInInfoModel>

    suspend fun getCachedCheckInInformation(checkinId: String): Result<CheckInInfoModel?>

    suspend fun deleteSession(checkinId: String)
}
