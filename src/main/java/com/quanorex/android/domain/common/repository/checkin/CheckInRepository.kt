/*
 * Declares suspend check-in operations. Check-in information can be loaded by locator, surname and
 * build number, by name for a duplicated surname, or from cache, with or without extra codes. It
 * also covers user bookings, seat boost banner visibility and session deletion. All of these
 * except deleteSession return a Result.
 */
package com.quanorex.android.domain.common.repository.checkin

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.SeatBoostInfo
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.common.CheckinId

interface CheckInRepository {
    suspend fun getCheckInInformation(
        locator: String,
        surname: String,
        buildNumber: String
    ): Result<CheckInInfoModel>

    suspend fun getUserBookings(): Result<List<UserBookingModel>>

    suspend fun getSeatBoostBannerVisibility(
        checkinId: String
    ): Result<SeatBoostInfo>

    /**
     * Takes the CheckinId type, whereas the other check-in calls pass the id as a plain String.
     */
    suspend fun getCheckInInformationForDuplicatedSurname(
        name: String,
        surname: String,
        checkinId: CheckinId
    ): Result<CheckInInfoModel>

    suspend fun deleteSession(checkinId: String)
    suspend fun getCachedCheckInInformation(checkinId: String): Result<CheckInInfoModel>
    /**
     * Unlike getCachedCheckInInformation, the cached lookup here also needs a session code and a
     * code alongside the check-in id.
     */
    suspend fun getCachedCheckInLotus(
        sessionCode: String,
        code: String,
        checkinId: String
    ): Result<CheckInInfoModel>
}
