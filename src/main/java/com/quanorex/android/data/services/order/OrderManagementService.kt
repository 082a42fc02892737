/*
 * Declares the order endpoints. They cover creating, importing and ignoring orders, editing
 * passenger names, special needs and contact info, and applying or removing vouchers and partner
 * discounts. Most calls are keyed by orderId in the path. Modification calls return either nothing
 * or an ImportOrderDTO carrying the order's updated state. The on-hold call is keyed by flowId
 * instead.
 */
package com.quanorex.android.data.services.order

import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.dto.HoldOrderResponseDTO
import com.quanorex.android.data.dto.mmb.specialNeeds.SpecialNeedsRequestDTO
import com.quanorex.android.data.dto.order.ChangePassengerNameInOrderRequest
import com.quanorex.android.data.dto.order.OTPValidationDTO
import com.quanorex.android.data.dto.order.OrderResponseDTO
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest

import tortafen.ImportOrderRequestDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderManagementService {

    /**
     * This DELETE goes to the order/ignore path rather than to order/{orderId}.
     */
    @DELETE("order/ignore/{orderId}")
    suspend fun deleteOrder(
        @Path("orderId") orderId: String
    )

    @POST("order")
    suspend fun createOrder(@Body request: OrderRequest): OrderResponseDTO

    @POST("order/import")
    suspend fun getImportOrder(@Body dto: ImportOrderRequestDTO): ImportOrderDTO


    /**
     * The cached import needs both a session-token header and a code header as well as the flowId.
     * It returns the same ImportOrderDTO shape as the POST import.
     */
    @GET("order/import-cached-lotus/{flowId}")
    suspend fun getImportOrderCachedLotus(
        @Header("session-token") token: String,
        @Header("code") code: String,
        @Path("flowId") flowId: String
    ): ImportOrderDTO


    @PUT("order/{orderId}")
    suspend fun changePassengerNameInOrder(
        @Path("orderId") orderId: String,
        @Body dto: ChangePassengerNameInOrderRequest
    )

    /**
     * Accepting notifications sits under the abandoned-shoppingCart path, not under order, and
     * sends no order ID.
     */
    @PUT("abandoned-shoppingCart/accept/notifications")
    suspend fun putAcceptNotifications(
        @Body request: AcceptNotificationsRequest
    )

    @PUT("order/{orderId}/special-needs")
    suspend fun changePassengerSpecialNeeds(
        @Path("orderId") orderId: String,
        @Body changeSpecialNeedsRequest: SpecialNeedsRequestDTO
    ): ImportOrderDTO

    /**
     * Although it is a GET, this call returns OTP validation data. applyVoucher later takes an
     * otpSessionId in its own path.
     */
    @GET("order/{orderId}/voucher/{voucherId}")
    suspend fun sendVoucher(
        @Path("orderId") orderId: String,
        @Path("voucherId") voucherId: String
    ): OTPValidationDTO

    @DELETE("order/{orderId}/voucher/{voucherId}")
    suspend fun deleteVoucher(
        @Path("orderId") orderId: String,
        @Path("voucherId") voucherId: String
    )

    /**
     * The voucher is applied only with an OTP session ID, sent as the third path segment.
     */
    @POST("order/{orderId}/voucher/{voucherId}/otp/{otpSessionId}")
    suspend fun applyVoucher(
        @Path("orderId") orderId: String,
        @Path("voucherId") voucherId: String,
        @Path("otpSessionId") otpSessionId: String
    )


    @POST("order/{orderId}/discount/partner/{partnerId}")
    suspend fun addPartnerDiscount(
        @Path("orderId") orderId: String,
        @Path("partnerId") partnerId: String
    )

    @DELETE("order/{orderId}/discount/partner/{partnerId}")
    suspend fun deletePartnerDiscount(
        @Path("orderId") orderId: String,
        @Path("partnerId") partnerId: String
    )

    /**
     * Keyed by flowId under on-hold and answered with a HoldOrderResponseDTO rather than an order
     * DTO.
     */
    @PUT("on-hold/{flowId}/modify-on-hold")
    suspend fun modifyOnHold(
        @Path("flowId") flowId: String
    ): HoldOrderResponseDTO


    /**
     * The domain contact-info model is sent directly as the body, and the refreshed order comes
     * back.
     */
    @PUT("order/{orderId}/contact-info")
    suspend fun updateContactInfo(
        @Path("orderId") orderId: String,
        @Body request: PassengersContactInfoModel,
    ): ImportOrderDTO
}
