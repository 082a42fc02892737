/*
 * Fetches check-in bookings, check-in details, cached sessions and the seat-boost banner flag from
 * remote services, and turns any failure into a domain error. Each method calls CheckinService or
 * AncillariesCloudService inside a try block and rethrows whatever the chosen ErrorHandler returns
 * for the caught exception. getCheckinInfo and getCachedCheckInLotus use the check-in-specific
 * handler, and every other method uses the generic remote handler. Names and surnames are cleaned
 * and Base64-encoded before they are sent, and the class keeps no state besides its injected
 * collaborators.
 */
package com.quanorex.android.data.checkin.checkin.datasource

import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.StringUtils.cleanStartAndFinalSpaces
import com.quanorex.android.data.ancillaries.dto.SeatBoostDTO
import com.quanorex.android.data.ancillaries.services.AncillariesCloudService
import com.quanorex.android.data.checkin.checkin.datasource.error.CheckinInfoDataSourceErrorHandler
import com.quanorex.android.data.checkin.checkin.dto.CheckinInfoDTO
import com.quanorex.android.data.checkin.checkin.dto.UserBookingDTO
import com.quanorex.android.data.checkin.checkin.services.CheckinService
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import javax.inject.Inject

class CheckInRemoteDataSourceImpl @Inject constructor(
    private val checkinService: CheckinService,
    private val ancillariesCloudService: AncillariesCloudService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val checkinInfoDataSourceErrorHandler: CheckinInfoDataSourceErrorHandler,
    private val encodingUtils: EncodingUtils
) : CheckInRemoteDataSource {

    override suspend fun getUserBookings(): List<UserBookingDTO> {
        // The handler builds the exception that is thrown, so callers see its mapped error instead
        // of the raw network exception.
        val handler: ErrorHandler<Exception> = remoteDataSourceErrorHandler
        return try {
            // A null response becomes an empty list, so callers never have to check for null.
            checkinService.getUserBookings().orEmpty()
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }

    override suspend fun getCheckinInfo(
        locator: String,
        surname: String,
        buildNumber: String
    ): CheckinInfoDTO {
        // Uses the check-in-specific handler, so failures here can map differently from the
        // generic remote errors.
        val handler: ErrorHandler<Exception> = checkinInfoDataSourceErrorHandler
        return try {
            // Encoding happens inside the try block, so a cleaning or encoding failure also goes
            // through the handler. This path cleans with StringUtils.cleanSpaces, while the
            // duplicated-surname path uses cleanStartAndFinalSpaces, so the two requests may carry
            // different encodings of the same surname.
            val encodedSurname = encodingUtils.encodeToBase64(StringUtils.cleanSpaces(surname))
            checkinService.getCheckinInformation(
                locator,
                encodedSurname,
                buildNumber
            )
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }

    override suspend fun getCheckinInfoWithDuplicatedSurname(
        name: String,
        surname: String,
        checkinId: String
    ): CheckinInfoDTO {
        val handler: ErrorHandler<Exception> = remoteDataSourceErrorHandler
        return try {
            val surnameEncoded = encodingUtils.encodeToBase64(surname.cleanStartAndFinalSpaces())
            val nameEncoded = encodingUtils.encodeToBase64(name.cleanStartAndFinalSpaces())
            // The service receives the checkin id first, then the encoded surname, then the
            // encoded name, which is not the order of this method's own parameters.
            checkinService.getCheckinInformationWithCheckinId(
                checkinId,
                surnameEncoded,
                nameEncoded
            )
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }

    override suspend fun getCachedCheckinInfo(checkinId: String): CheckinInfoDTO {
        val handler: ErrorHandler<Exception> = remoteDataSourceErrorHandler
        return try {
            checkinService.getCachedInformation(checkinId)
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }

    override suspend fun getCachedCheckInLotus(
        sessdionCode: String,
        code: String,
        checkinId: String
    ): CheckinInfoDTO {
        val handler: ErrorHandler<Exception> = checkinInfoDataSourceErrorHandler
        return try {
            // All three values are passed through unchanged, with no cleaning or encoding.
            checkinService.getCheckInCachedLotus(
                sessdionCode,
                code,
                checkinId
            )
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }

    override suspend fun deleteSession(checkinId: String) {
        val handler: ErrorHandler<Exception> = remoteDataSourceErrorHandler
        try {
            // This call returns nothing, so a failed delete shows up only as the thrown mapped
            // error.
            checkinService.deleteSession(checkinId)
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }

    override suspend fun getSeatBoostBannerVisibility(checkinId: String): SeatBoostDTO {
        val handler: ErrorHandler<Exception> = remoteDataSourceErrorHandler
        return try {
            // This comes from the ancillaries service, but its errors go through the same generic
            // handler as the check-in calls.
            ancillariesCloudService.getSeatBoostBannerVisibility(checkinId)
        } catch (e: Exception) {
            throw handler.handle(e)
        }
    }
}
