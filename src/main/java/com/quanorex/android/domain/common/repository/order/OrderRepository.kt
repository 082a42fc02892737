/*
 * Declares suspending operations on bookings: creating, deleting and importing orders, managing
 * partner discounts and vouchers, and keeping a local list of saved orders. Remote changes address
 * an order by order id, saved entries are keyed by locator, and on-hold and special-needs changes
 * take a flow id. Most calls return a Result, but deleteSavedOrder, deleteAllSavedOrders and
 * hideSavedOrder return nothing, so callers get no failure value from them.
 */
package com.quanorex.android.domain.common.repository.order

import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.entities.voucher.OtpRequest
import com.quanorex.android.domain.common.entities.voucher.VoucherResult

interface OrderRepository {

    suspend fun updateLotusOrder(
        locator: String,
    ): Result<Unit>

    suspend fun createOrder(
        request: OrderRequest,
    ): Result<OrderModel>

    suspend fun addPartnerDiscount(orderId: String, partnerId: String): Result<Unit>
    suspend fun deletePartnerDiscount(orderId: String, partnerId: String): Result<Unit>

    /**
     * applyVoucher takes an otpSessionId, the same kind of id validateOtp receives, which ties use
     * of a voucher to an OTP session.
     */
    suspend fun applyVoucher(orderId: String, voucherId: String, otpSessionId: String): Result<Unit>
    suspend fun deleteVoucher(orderId: String, discountId: String): Result<Unit>

    suspend fun sendVoucher(orderId: String, discountId: String): Result<VoucherResult>
    suspend fun validateOtp(otpSessionId: String, data: OtpRequest): Result<Unit>

    suspend fun deleteOrder(orderId: String): Result<Unit>

    suspend fun getImportOrderCachedLotus(
        locator: String,
        surname: String,
        session: String,
        code: String,
        flowId: String,
    ): Result<ImportOrderModel>

    /**
     * savedToLocalDataBase is chosen by the caller. getLocalImportOrder below reads by the same
     * locator and surname pair.
     */
    suspend fun getImportOrder(
        locator: String,
        surname: String,
        savedToLocalDataBase: Boolean,
    ): Result<ImportOrderModel>

    suspend fun getLocalImportOrder(
        locator: String,
        surname: String,
    ): Result<ImportOrderModel>

    /**
     * filterHiddenBookings defaults to false, so hidden bookings are included unless the caller
     * asks for filtering.
     */
    suspend fun getSavedOrders(
        filterHiddenBookings: Boolean = false,
    ): Result<List<SavedOrder>>

    suspend fun deleteSavedOrder(locator: String)

    suspend fun deleteAllSavedOrders()

    suspend fun getBookingName(locator: String): Result<String>

    /**
     * bookingName is nullable, so an update may carry no name at all.
     */
    suspend fun updateSavedOrder(
        locator: String,
        bookingName: String?,
    ): Result<Unit>

    suspend fun hideSavedOrder(locator: String)

    suspend fun changePassengerNameInOrder(changePassengerNameModel: ChangePassengerNameModel): Result<Unit>

    /**
     * Returns the updated ImportOrderModel instead of Unit, as changeSpecialNeeds does.
     */
    suspend fun updateContactInfo(
        orderId: String,
        request: PassengersContactInfoModel,
    ): Result<ImportOrderModel>

    suspend fun putAcceptNotification(request: AcceptNotificationsRequest): Result<Unit>

    suspend fun modifyOnHold(flowId: String): Result<Unit>

    suspend fun changeSpecialNeeds(flowId: String, specialNeeds: List<SpecialNeeds>): Result<ImportOrderModel>
}
