/*
 * Declares the suspend calls a remote source offers for check-in. Most of them return a
 * CheckinInfoDTO, and every call except the first lookup and the bookings list is keyed by a
 * checkinId.
 */
package com.quanorex.android.data.checkin.checkin.datasource

import com.quanorex.android.data.ancillaries.dto.SeatBoostDTO
import com.quanorex.android.data.checkin.checkin.dto.CheckinInfoDTO
import com.quanorex.android.data.checkin.checkin.dto.UserBookingDTO
import com.quanorex.android.data.core.datasource.RemoteDataSource

interface CheckInRemoteDataSource: RemoteDataSource {
    suspend fun getCheckinInfo(
        locator: String,
        surname: String,
        buildNumber: String
    ): CheckinInfoDTO

    /**
     * Unlike getCheckinInfo, this takes a given name and a checkinId instead of a locator and
     * buildNumber.
     */
    suspend fun getCheckinInfoWithDuplicatedSurname(
        name: String,
        surname: String,
        checkinId: String
    ): CheckinInfoDTO

    suspend fun getCachedCheckInLotus(
        sessdionCode: String,
        code: String,
        checkinId: String
    ): CheckinInfoDTO

    suspend fun getCachedCheckinInfo(checkinId: String): CheckinInfoDTO

    suspend fun getUserBookings(): List<UserBookingDTO>

    /**
     * Returns Unit, so a caller can only learn of a failure through a thrown exception.
     */
    suspend fun deleteSession(checkinId: String)

    suspend fun getSeatBoostBannerVisibility(checkinId: String): SeatBoostDTO
}
