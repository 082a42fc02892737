/*
 * Forwards each order, voucher, discount and passenger operation to one of two injected services
 * and returns that service's result unchanged. Every method wraps its one call in a try block that
 * passes any Exception to an error handler and throws whatever handle returns. The two
 * import-order lookups use the import-specific handler; every other method uses the general one.
 * The class keeps no state between calls, so it imposes no order on them.
 */
package com.quanorex.android.data.datasource.order

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.dto.HoldOrderResponseDTO
import com.quanorex.android.data.dto.mmb.specialNeeds.SpecialNeedsRequestMapper
import com.quanorex.android.data.dto.order.ChangePassengerNameInOrderRequest
import com.quanorex.android.data.dto.order.OTPValidationDTO
import com.quanorex.android.data.dto.order.OrderResponseDTO
import com.quanorex.android.data.services.order.OrderManagementService
import com.quanorex.android.data.services.voucher.VoucherOtpService
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.voucher.OtpRequest

import tortafen.ImportOrderRequestDTO

import javax.inject.Inject

/**
 * Both services and both handlers come in through the injected constructor; the class never
 * creates or replaces them.
 */
class OrderManagementRemoteDataSourceImpl @Inject constructor(
    private val orderService: OrderManagementService,
    private val voucherOtpService: VoucherOtpService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val importOrderSourceErrorHandler: ImportOrderRemoteDataSourceErrorHandler
) : OrderManagementRemoteDataSource {

    /**
     * Returns the service's OTPValidationDTO as-is, so the caller receives any session data needed
     * by the later OTP calls.
     */
    override suspend fun sendVoucher(orderId: String, discountId: String): OTPValidationDTO {
        return try {
            orderService.sendVoucher(orderId, discountId)
        } catch (e: Exception) {
            // handle is expected to return a throwable rather than throw one itself; the throw
            // keyword here is what ends the method with the mapped error.
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Takes the otpSessionId separately; this class does not check that validateOtp ran first.
     */
    override suspend fun applyVoucher(orderId: String, voucherId: String, otpSessionId: String) {
        try {
            orderService.applyVoucher(orderId, voucherId, otpSessionId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * The only method that calls the voucher OTP service, yet it still reports failures through
     * the general handler rather than an OTP-specific one.
     */
    override suspend fun validateOtp(otpSessionId: String, data: OtpRequest) {
        try {
            voucherOtpService.validateOtpCode(otpSessionId, data)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteVoucher(orderId: String, discountId: String) {
        try {
            orderService.deleteVoucher(orderId, discountId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun addPartnerDiscount(orderId: String, partnerId: String) {
        try {
            orderService.addPartnerDiscount(orderId, partnerId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deletePartnerDiscount(orderId: String, partnerId: String) {
        try {
            orderService.deletePartnerDiscount(orderId, partnerId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun createOrder(request: OrderRequest): OrderResponseDTO {
        return try {
            orderService.createOrder(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Locator and surname are packed into one request object before the call; failures go to the
     * import handler, so callers may see different error types here than from the other methods.
     */
    override suspend fun getImportOrder(locator: String, surname: String): ImportOrderDTO {
        return try {
            orderService.getImportOrder(ImportOrderRequestDTO(locator, surname))
        } catch (e: Exception) {
            throw importOrderSourceErrorHandler.handle(e)
        }
    }

    /**
     * The session, code and flowId are passed in the same order the service declares, and errors
     * use the import handler just as in getImportOrder.
     */
    override suspend fun getImportOrderCachedLotus(
        session: String,
        code: String,
        flowId: String
    ): ImportOrderDTO {
        return try {
            orderService.getImportOrderCachedLotus(
                session,
                code,
                flowId
            )
        } catch (e: Exception) {
            throw importOrderSourceErrorHandler.handle(e)
        }
    }

    /**
     * The domain list is converted to the request form inside the try, so a failure during mapping
     * is also routed through the general handler.
     */
    override suspend fun changeSpecialNeeds(
        flowId: String,
        specialNeeds: List<SpecialNeeds>
    ): ImportOrderDTO {
        return try {
            orderService.changePassengerSpecialNeeds(
                flowId,
                SpecialNeedsRequestMapper.fromDomain(specialNeeds)
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteOrder(orderId: String) {
        try {
            orderService.deleteOrder(orderId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Takes only a flowId and returns the service's hold response unchanged.
     */
    override suspend fun modifyOnHold(flowId: String): HoldOrderResponseDTO {
        return try {
            orderService.modifyOnHold(flowId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun putAcceptNotification(request: AcceptNotificationsRequest) {
        try {
            orderService.putAcceptNotifications(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun changePassengerNameInOrder(
        orderId: String,
        request: ChangePassengerNameInOrderRequest
    ) {
        try {
            orderService.changePassengerNameInOrder(orderId, request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Sends the domain contact model without any mapping step and returns the refreshed
     * ImportOrderDTO from the service.
     */
    override suspend fun updateContactInfo(
        orderId: String,
        request: PassengersContactInfoModel
    ): ImportOrderDTO {
        return try {
            orderService.updateContactInfo(orderId, request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

}
