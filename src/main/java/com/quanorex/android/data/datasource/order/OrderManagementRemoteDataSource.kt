/*
 * Declares the suspend calls that a remote source for orders must provide, grouped around an order
 * id, a flow id or an OTP session id. No call has a body here, and each returns a DTO or Unit.
 * Four of them return ImportOrderDTO, the type that SavedBookingEntity stores for each booking.
 */
package com.quanorex.android.data.datasource.order

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.dto.HoldOrderResponseDTO
import com.quanorex.android.data.dto.order.ChangePassengerNameInOrderRequest
import com.quanorex.android.data.dto.order.OTPValidationDTO
import com.quanorex.android.data.dto.order.OrderResponseDTO
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.voucher.OtpRequest

interface OrderManagementRemoteDataSource : RemoteDataSource {
    suspend fun createOrder(request: OrderRequest): OrderResponseDTO
    suspend fun deleteOrder(orderId: String)
    suspend fun modifyOnHold(flowId: String): HoldOrderResponseDTO
    suspend fun putAcceptNotification(request: AcceptNotificationsRequest)
    suspend fun sendVoucher(orderId: String, discountId: String): OTPValidationDTO
    suspend fun validateOtp(otpSessionId: String, data: OtpRequest)
    /**
     * Looks an order up by locator and surname, the two fields a saved booking row keeps next to
     * the order.
     */
    suspend fun getImportOrder(locator: String, surname: String): ImportOrderDTO
    /**
     * Fetches the import by session, code and flow id instead of by locator and surname.
     */
    suspend fun getImportOrderCachedLotus(session: String, code: String, flowId: String): ImportOrderDTO
    suspend fun changePassengerNameInOrder(orderId: String, request: ChangePassengerNameInOrderRequest)
    suspend fun changeSpecialNeeds(flowId: String, specialNeeds: List<SpecialNeeds>): ImportOrderDTO
    suspend fun updateContactInfo(orderId: String, request: PassengersContactInfoModel): ImportOrderDTO
    suspend fun deleteVoucher(orderId: String, discountId: String)
    suspend fun addPartnerDiscount(orderId: String, partnerId: String)
    suspend fun deletePartnerDiscount(orderId: String, partnerId: String)
    /**
     * Takes an OTP session id, the same kind of id that validateOtp receives.
     */
    suspend fun applyVoucher(orderId: String, voucherId: String, otpSessionId: String)
}
