package com.quanorex.android.data.checkin.checkin.repository

import com.quanorex.android.data.checkin.checkin.datasource.CheckInRemoteDataSource
import com.quanorex.android.data.checkin.checkin.dto.UserBookingMapper
import com.quanorex.android.data.checkin.checkin.repository.error.CheckInRepositoryErrorHandler
import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.order.LocalBookingsDatabase
import com.quanorex.android.data.datasource.order.SavedBookingEntity
import com.quanorex.android.data.mytrips.datasource.MyTripsDataSource
import com.quanorex.android.data.mytrips.dto.MyTripDTO
import com.quanorex.android.data.mytrips.dto.MyTripsMapper
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.SeatBoostInfo
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys

import javax.inject.Inject

class CheckInRepositoryImpl @Inject constructor(
    private val checkInRemoteDataSource: CheckInRemoteDataSource,
    private val myTripsDataSource: MyTripsDataSource,
    private val remoteConfiguration: RemoteConfiguration,
    private val localDatasource: LocalBookingsDatabase,
    private val crashlyticsManager: CrashlyticsManagerInterface,
    private val orderRepository: OrderRepository
) : CheckInRepository {

    override suspend fun getUserBookings(): Result<List<UserBookingModel>> = asResult {
        // With the flag off, bookings come straight from the check-in source and nothing is
        // written locally.
        if (!remoteConfiguration.bool(RemoteConfigurationsKeys.TRIP_LIST_IBERIA.key)) {
            return@asResult checkInRemoteDataSource.getUserBookings().map { UserBookingMapper.toDomain(it) }
        } else {
            // The paging count is read as a double and truncated by toInt, so 20.9 requests 20
            // trips, and the second argument is fixed at 0.
            myTripsDataSource.getMyTrips(
                remoteConfiguration.getDouble(RemoteConfigurationsKeys.TRIP_LIST_IBERIA_PAGING_COUNT.key)
                    .toInt(), 0
            ).result.map { myTrip ->
                handleMyTrip(myTrip)
                UserBookingMapper.toDomain(myTrip)
            }
        }
    }

    private suspend fun handleMyTrip(myTrip: MyTripDTO) {

        // Trips already held locally as a visible order with a flow id are left untouched.
        if (existsCompletedBooking(myTrip.pnrLocator)) return

        val booking = MyTripsMapper.mapMyTripToImportOrder(myTrip)
        if (booking is Either.Success) {
            savedToLocal(booking.data)
        }

        if (booking is Either.Failure) {
            // An import is only attempted when the flag is on and the mapper failed for
            // NotFlightInfo. Any other failure is silently skipped.
            if (remoteConfiguration.bool(RemoteConfigurationsKeys.TRIP_LIST_CALL_IMPORT_ORDER.key) &&
                booking.error == MyTripsMapper.MyTripsError.NotFlightInfo
            ) {
                orderRepository.getImportOrder(
                    myTrip.pnrLocator.orEmpty(), myTrip.lastName.orEmpty(), savedToLocalDataBase = true
                )
            }
        }
    }

    private suspend fun savedToLocal(savedBooking: SavedBookingEntity) {
        try {
            val order =
                localDatasource.dao().findOrder(savedBooking.locator)

            // An order the user hid is never overwritten, so re-fetching trips does not bring it
            // back.
            if (order?.hidden == true) {
                return
            }

            localDatasource.dao().insert(savedBooking)
        } catch (throwable: Exception) {
            crashlyticsManager.sendNonFatalException(
                throwable,
                "MyTrips try to save Error => Locator: ${savedBooking.locator} /Surname: ${savedBooking.surname}"
            )
        }
    }

    private suspend fun existsCompletedBooking(pnrLocator: String?): Boolean {
        // A null locator never matches. A null result from findOrders also yields false.
        if (pnrLocator == null) return false
        return localDatasource.dao().findOrders()?.any {
            // A match needs a visible order with a non-empty flow id whose booking references
            // contain the locator.
            !it.hidden && it.importOrder.flowId.isNotEmpty() && it.importOrder.order.bookingReferences?.any {
                it.reference == pnrLocator
            } == true
        } ?: false
    }

    override suspend fun getCheckInInformation(
        locator: String,
        surname: String,
        buildNumber: String
    ): Result<CheckInInfoModel> =
        asResult(CheckInRepositoryErrorHandler::handle) {
            return@asResult checkInRemoteDataSource.getCheckinInfo(
                locator = locator,
                surname = surname,
                buildNumber = buildNumber
            ).toDomain()
        }

    /**
     * Looks up check-in info by name and surname for a check-in id, unwrapping the id to its value
     * for the call.
     */
    override suspend fun getCheckInInformationForDuplicatedSurname(
        name: String,
        surname: String,
        checkinId: CheckinId
    ): Result<CheckInInfoModel> =
        asResult {
            return@asResult checkInRemoteDataSource.getCheckinInfoWithDuplicatedSurname(
                name = name,
                surname = surname,
                checkinId = checkinId.value
            ).toDomain()
        }

    override suspend fun getCachedCheckInInformation(
        checkinId: String
    ): Result<CheckInInfoModel> =
        asResult {
            return@asResult checkInRemoteDataSource.getCachedCheckinInfo(
                checkinId = checkinId
            ).toDomain()
        }

    override suspend fun getCachedCheckInLotus(
        sessionCode: String, code: String, checkinId: String
    ): Result<CheckInInfoModel> =
        asResult {
            return@asResult checkInRemoteDataSource.getCachedCheckInLotus(
                sessdionCode = sessionCode, code = code, checkinId = checkinId
            ).toDomain()
        }

    /**
     * Unlike the other calls, this one is not wrapped in asResult, so anything the data source
     * throws reaches the caller.
     */
    override suspend fun deleteSession(checkinId: String) {
        checkInRemoteDataSource.deleteSession(checkinId = checkinId)
    }

    override suspend fun getSeatBoostBannerVisibility(checkinId: String): Result<SeatBoostInfo> =
        asResult {
            return@asResult checkInRemoteDataSource.getSeatBoostBannerVisibility(
                checkinId = checkinId
            ).toDomain()
        }
}
