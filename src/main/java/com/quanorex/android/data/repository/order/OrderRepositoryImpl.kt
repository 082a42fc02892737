/*
 * Combines a local store of saved bookings with the remote order-management data source behind the
 * OrderRepository interface. Remote calls are wrapped in asResult, which builds the Result each
 * method returns; the voucher and OTP calls also pass VoucherOtpErrorHandler::handle to it. Import
 * flows fetch an ImportOrderDTO, optionally persist the raw DTO through saveImportOrderToLocal,
 * and only then map it to the domain model. getSavedOrders reads that store back, prunes ended
 * bookings as a side effect and maps each row to a SavedOrder. Failures are reported as non-fatal
 * exceptions to crashlyticsManager or logged with Timber.
 */
package com.quanorex.android.data.repository.order

import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.order.LocalBookingsDatabase
import com.quanorex.android.data.datasource.order.OrderManagementRemoteDataSource
import com.quanorex.android.data.datasource.order.SavedBookingEntity
import com.quanorex.android.data.dto.order.ChangeOrderMapper
import com.quanorex.android.data.dto.order.OrderResponseMapper
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.entities.voucher.OtpRequest
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys

import java.time.LocalDateTime

import javax.inject.Inject

import timber.log.Timber

/**
 * Holds only injected dependencies and no mutable state, so every call reads the DAO or the remote
 * source afresh.
 */
class OrderRepositoryImpl @Inject constructor(
    private val localDatasource: LocalBookingsDatabase,
    private val orderDataSource: OrderManagementRemoteDataSource,
    private val crashlyticsManager: CrashlyticsManagerInterface,
    private val remoteConfiguration: RemoteConfiguration,
) : OrderRepository {

    /**
     * A null result from findOrders ends as an empty list through orEmpty. Steps run in this
     * order: drop hidden rows if requested, delete ended bookings, then map each remaining row.
     */
    override suspend fun getSavedOrders(
        filterHiddenBookings: Boolean,
    ): Result<List<SavedOrder>> = asResult {
        localDatasource.dao().findOrders()
            ?.run { if (filterHiddenBookings) filter { !it.hidden } else this }
            ?.run {
                // delete orders that ended more than three days ago
                val ordersToDelete = filter {
                    // Example: at day 10 12:00 the cutoff is day 7 12:00, so a last arrival at day
                    // 7 11:00 is deleted. A null last arrival date compares as null == true, which
                    // is false, so the booking is kept.
                    it.importOrder.getLastArrivalDate()?.isBefore(LocalDateTime.now().minusDays(3)) == true
                }
                // Deletion happens during a read. deleteSavedOrder only logs its own failures, so
                // the booking leaves this result even if the row stays in the database.
                ordersToDelete.forEach {
                    deleteSavedOrder(it.locator)
                }
                filter {
                    // Matches by locator, so any row sharing a locator with a deleted booking is
                    // also left out.
                    ordersToDelete.map { order -> order.locator }.contains(it.locator).not()
                }
            }
            ?.mapNotNull { entity ->
                runCatching {
                    // Each row is mapped inside its own runCatching, so one malformed stored
                    // booking is reported and dropped through getOrNull instead of failing the
                    // whole list.
                    SavedOrder(
                        locator = entity.locator,
                        surname = entity.surname,
                        order = OrderResponseMapper.importToDomain(entity.importOrder),
                        passenger = entity.importOrder.passengers.map { passenger ->
                            OrderPassenger(
                                id = passenger.id,
                                passengerType = runCatching {
                                    // A null type falls back to ADULT through the elvis operator.
                                    // An unknown name makes valueOf throw, and getOrElse maps that
                                    // to ADULT too.
                                    passenger.passengerType
                                        ?.let { PassengerType.valueOf(it) }
                                        ?: PassengerType.ADULT
                                }.getOrElse { PassengerType.ADULT },
                                personalInfoModel = OrderPassenger.PersonalInfoModel(
                                    name = passenger.personalInfo.name ?: "",
                                    surname = passenger.personalInfo.surname ?: "",
                                    lastSurname = passenger.personalInfo.lastSurname,
                                    gender = passenger.personalInfo.gender,
                                ),
                                externalPersonalInfoModel = passenger.externalPersonalInfo?.let {
                                    OrderPassenger.ExternalPersonalInfoModel(
                                        name = it.name,
                                        firstSurname = it.firstSurname,
                                        lastSurname = it.lastSurname
                                    )
                                },
                                isResidentVerified = passenger.residenceAccreditationStatus?.let { it == "VERIFIED" },
                                ckiStatus = passenger.ckiStatus,
                                relatedPassengerId = passenger.relatedPassengerId
                            )
                        },
                        isInvoiceRequestAllowed = entity.importOrder.orderFlags?.any {
                            // True only if some flag of that type is enabled. A null flag list
                            // gives false.
                            it.type == "ALLOWED_INVOICE_MANAGEMENT" && it.enabled
                        } ?: false,
                        bookingName = if (remoteConfiguration.bool(RemoteConfigurationsKeys.TRAVEL_NAME.key)) entity.bookingName else null,
                        isLotus = entity.isLotus,
                        isHidden = entity.hidden,
                    )
                }.onFailure { error ->
                    crashlyticsManager.sendNonFatalException(
                        e = Throwable("${entity.locator}/${entity.surname} error:$error"),
                        log = "error: ${error.stackTrace[0]} \n Locator: ${entity.locator}/Surname: ${entity.surname} \n ${entity}"
                    )
                }.getOrNull()
            }.orEmpty()
    }

    /**
     * Failures are only logged as a Timber warning, so the caller cannot tell whether the row was
     * removed.
     */
    override suspend fun deleteSavedOrder(
        locator: String,
    ) {
        try {
            localDatasource.dao().delete(locator = locator)
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }

    /**
     * Keeps the row but marks it hidden, so getSavedOrders leaves it out when filterHiddenBookings
     * is true. A later getImportOrder save writes hidden = false again.
     */
    override suspend fun hideSavedOrder(
        locator: String,
    ) {
        try {
            localDatasource.dao().hide(locator = locator, hide = true)
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }

    /**
     * Unlike the single delete, a failure here is sent to crash reporting rather than only logged.
     */
    override suspend fun deleteAllSavedOrders() {
        try {
            localDatasource.dao().deleteAll()
        } catch (exception: Exception) {
            crashlyticsManager.sendNonFatalException(exception)
        }
    }

    override suspend fun updateSavedOrder(locator: String, bookingName: String?): Result<Unit> =
        asResult {
            // If no row exists for the locator, nothing is written and no error is raised here.
            // copy keeps every other stored field.
            localDatasource.dao().findOrder(locator = locator)?.run {
                localDatasource.dao().update(this.copy(bookingName = bookingName))
            }
        }

    override suspend fun updateLotusOrder(locator: String): Result<Unit> =
        asResult {
            localDatasource.dao().findOrder(locator = locator)?.run {
                // The flag is not sticky: saveImportOrderToLocal defaults isLotus to false, so a
                // later getImportOrder save for the same order clears it.
                localDatasource.dao().update(this.copy(isLotus = true))
            }
        }

    /**
     * Fails (no name) both when the TRAVEL_NAME flag is off and when no order or name is stored for
     * the locator.
     */
    override suspend fun getBookingName(locator: String): Result<String> = asResult {
        // checkNotNull throws IllegalStateException on null, and that exception is what makes the
        // result a failure.
        checkNotNull(if (remoteConfiguration.bool(key = RemoteConfigurationsKeys.TRAVEL_NAME.key)) {
            localDatasource.dao().findOrder(locator = locator)?.bookingName
        } else null)
    }

    /**
     * Sending, applying and OTP validation share VoucherOtpErrorHandler::handle as the error
     * mapper given to asResult.
     */
    override suspend fun sendVoucher(
        orderId: String,
        discountId: String
    ): Result<VoucherResult> = asResult(
        VoucherOtpErrorHandler::handle
    ) {
        orderDataSource.sendVoucher(
            orderId = orderId,
            discountId = discountId
        ).toDomain()
    }

    override suspend fun applyVoucher(
        orderId: String,
        voucherId: String,
        otpSessionId: String
    ): Result<Unit> = asResult(
        VoucherOtpErrorHandler::handle
    ) {
        orderDataSource.applyVoucher(
            orderId = orderId,
            voucherId = voucherId,
            otpSessionId = otpSessionId
        )
    }

    override suspend fun validateOtp(
        otpSessionId: String,
        data: OtpRequest
    ): Result<Unit> = asResult(
        VoucherOtpErrorHandler::handle
    ) {
        orderDataSource.validateOtp(
            otpSessionId = otpSessionId,
            data = data
        )
    }

    /**
     * Uses plain asResult, so errors here are not passed through the voucher error handler.
     */
    override suspend fun deleteVoucher(
        orderId: String,
        discountId: String
    ): Result<Unit> = asResult {
        orderDataSource.deleteVoucher(
            orderId = orderId,
            discountId = discountId
        )
    }

    /**
     * Arguments are positional, so their order must match the data source's parameter order.
     */
    override suspend fun addPartnerDiscount(
        orderId: String,
        partnerId: String
    ): Result<Unit> = asResult {
        orderDataSource.addPartnerDiscount(
            orderId,
            partnerId
        )
    }

    override suspend fun deletePartnerDiscount(
        orderId: String,
        partnerId: String
    ): Result<Unit> = asResult {
        orderDataSource.deletePartnerDiscount(
            orderId,
            partnerId
        )
    }

    override suspend fun modifyOnHold(
        flowId: String
    ): Result<Unit> = asResult {
        orderDataSource.modifyOnHold(flowId)
    }

    /**
     * Maps the created order response to the domain model.
     */
    override suspend fun createOrder(request: OrderRequest): Result<OrderModel> = asResult {
        orderDataSource.createOrder(request).toDomain()
    }

    override suspend fun changeSpecialNeeds(
        flowId: String,
        specialNeeds: List<SpecialNeeds>
    ): Result<ImportOrderModel> = asResult {
        orderDataSource.changeSpecialNeeds(
            flowId = flowId,
            specialNeeds = specialNeeds
        ).toDomain()
    }

    override suspend fun getImportOrder(
        locator: String,
        surname: String,
        savedToLocalDataBase: Boolean,
    ): Result<ImportOrderModel> {
        // On success the DTO is saved, if requested, before mapping. Save errors are swallowed
        // inside saveImportOrderToLocal, so the fetch still succeeds. The save passes hidden =
        // false and the default isLotus = false, so a re-import unhides a booking and clears its
        // Lotus mark.
        return getRemoteImportOrder(locator, surname).fold(
            onSuccess = {
                if (savedToLocalDataBase) {
                    saveImportOrderToLocal(
                        locator = locator,
                        surname = surname,
                        importOrder = it,
                        hidden = false
                    )
                }
                Result.success(it.toDomain())
            },
            onFailure = {
                crashlyticsManager.sendNonFatalException(it, "Locator: $locator/Surname: $surname")
                Result.failure(it)
            }
        )
    }

    override suspend fun getLocalImportOrder(
        locator: String,
        surname: String
    ): Result<ImportOrderModel> = localDatasource.dao().findOrder(locator = locator).run {
        try {
            if (this != null) {
                Result.success(this.importOrder.toDomain())
            } else {
                Result.failure(IberiaCoreError.LocalDataBaseError)
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            Result.failure(IberiaCoreError.LocalDataBaseError)
        }
    }

    /**
     * Returns the raw DTO rather than the domain model, so the caller can persist it before
     * mapping.
     */
    private suspend fun getRemoteImportOrder(locator: String, surname: String): Result<ImportOrderDTO> =
        asResult {
            orderDataSource.getImportOrder(locator = locator, surname = surname)
        }

    override suspend fun getImportOrderCachedLotus(
        locator: String,
        surname: String,
        session: String,
        code: String,
        flowId: String
    ): Result<ImportOrderModel> = asResult {
        // Always saves the fetched order as a visible Lotus booking before mapping. A failed save
        // does not fail this call.
        orderDataSource.getImportOrderCachedLotus(
            session = session,
            code = code,
            flowId = flowId
        ).also {
            saveImportOrderToLocal(
                locator = locator,
                surname = surname,
                importOrder = it,
                hidden = false,
                isLotus = true,
            )
        }.toDomain()
    }

    /**
     * Deletes duplicate My Trips rows and then inserts the order, carrying over any booking name
     * already stored. Errors are reported and logged, never rethrown, so callers always continue
     * as if the save succeeded.
     */
    private suspend fun saveImportOrderToLocal(
        locator: String,
        surname: String,
        importOrder: ImportOrderDTO,
        hidden: Boolean,
        isLotus: Boolean = false,
    ) {
        try {
            with(localDatasource.dao()) {
                // The name is read before any delete or insert, so a user-chosen name survives
                // re-importing. The same key, importOrder.locator falling back to the parameter,
                // is used for the insert.
                val name = findOrder(locator = importOrder.locator ?: locator)?.bookingName

                // Removes stored bookings whose locator is one of this order's booking references
                // and whose flowId is empty. Example: with references [X1, X2], a stored X1 row
                // with an empty flowId is deleted before the insert.
                getSameMyTripsBookings(
                    importOrder.order.bookingReferences?.map { it.reference } ?: emptyList()
                ).forEach { bookingToRemove -> delete(locator = bookingToRemove.locator) }

                // Surname also prefers the value from the DTO over the caller's argument.
                insert(
                    booking = SavedBookingEntity(
                        locator = importOrder.locator ?: locator,
                        surname = importOrder.surname ?: surname,
                        importOrder = importOrder,
                        hidden = hidden,
                        bookingName = name,
                        isLotus = isLotus,
                    )
                )
            }
        } catch (error: Exception) {
            crashlyticsManager.sendNonFatalException(
                error,
                "Locator: $locator /Surname: $surname //hidden: $hidden\n importOrder: $importOrder"
            )
            Timber.w(error)
        }
    }

    /**
     * Returns an empty list when the store yields null. Only rows with an empty flowId qualify as
     * duplicates.
     */
    private suspend fun getSameMyTripsBookings(pnrLocatorList: List<String>): List<SavedBookingEntity> {
        return localDatasource.dao().findOrders()?.filter { savedBooking ->
            savedBooking.importOrder.flowId.isEmpty() &&
                    pnrLocatorList.contains(savedBooking.locator)
        }
            ?: listOf()
    }

    override suspend fun deleteOrder(orderId: String): Result<Unit> = asResult {
        orderDataSource.deleteOrder(orderId = orderId)
    }

    override suspend fun putAcceptNotification(request: AcceptNotificationsRequest): Result<Unit> = asResult {
        orderDataSource.putAcceptNotification(request = request)
    }

    /**
     * The orderId comes from the model itself, and the request body is built by ChangeOrderMapper.
     */
    override suspend fun changePassengerNameInOrder(changePassengerNameModel: ChangePassengerNameModel): Result<Unit> = asResult {
        orderDataSource.changePassengerNameInOrder(
            orderId = changePassengerNameModel.orderId,
            request = ChangeOrderMapper.toDto(changePassengerNameModel = changePassengerNameModel)
        )
    }

    /**
     * Returns the updated import order mapped to domain, but unlike getImportOrder it does not
     * save it locally.
     */
    override suspend fun updateContactInfo(
        orderId: String,
        request: PassengersContactInfoModel,
    ): Result<ImportOrderModel> = asResult {
        orderDataSource.updateContactInfo(
            orderId = orderId,
            request = request,
        ).toDomain()
    }
}
