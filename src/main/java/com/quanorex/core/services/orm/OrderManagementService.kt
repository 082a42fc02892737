/*
 * Declares the order, voucher, discount, refund and on-hold endpoints as a Retrofit interface, and
 * a Retrofit instance generates the implementation. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Request objects go as bodies through the
 * configured converter, while ids go as path segments. Several endpoints are keyed by a flow id
 * rather than an order id, so callers must pass whichever id the path names.
 */
package com.quanorex.core.services.orm

import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.payment.common.net.response.ModifyHoldOrderResponse
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest
import com.quanorex.core.services.orm.requests.ChangeOrderSliceRequest
import com.quanorex.core.services.orm.requests.ChangeSpecialNeedsRequest
import com.quanorex.core.services.orm.requests.ConfirmRefundRequest
import com.quanorex.core.services.orm.requests.CreateOrderRequest
import com.quanorex.core.services.orm.responses.CalculateCashRefundResponse
import com.quanorex.core.services.orm.responses.CalculateVoucherRefundResponse
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import com.quanorex.core.services.orm.responses.ConfirmCashRefundResponse
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.trips.common.net.TripsDao
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderManagementService {

    @POST("order")
    fun createOrder(@Body createOrderRequest: CreateOrderRequest): Call<CreateOrderResponse>

    /**
     * The Path annotation name, not the parameter name, picks the placeholder, so the voucherCode
     * argument fills voucherId.
     */
    @GET("order/{orderId}/voucher/{voucherId}")
    fun applyVoucher(@Path("orderId") orderId: String,
                     @Path("voucherId") voucherCode: String): Call<CreateOrderResponse>

    @DELETE("order/{orderId}/voucher/{voucherId}")
    fun deleteVoucher(@Path("orderId") orderId: String, @Path("voucherId") voucherCode: String): Call<CreateOrderResponse>

    @POST("order/{orderId}/discount/partner/{partnerId}")
    fun addPartnerDiscount(@Path("orderId") orderId: String, @Path("partnerId") partnerId: String): Call<CreateOrderResponse>

    @DELETE("order/{orderId}/discount/partner/{partnerId}")
    fun deletePartnerDiscount(@Path("orderId") orderId: String, @Path("partnerId") partnerId: String): Call<CreateOrderResponse>

    @PUT("order/{orderId}/special-needs")
    fun changePassengerSpecialNeeds(@Path("orderId") orderId: String,
                                    @Body changeSpecialNeedsRequest: ChangeSpecialNeedsRequest): Call<RetrieveOrderResponse>

    @PUT("order/{orderId}/contact-info")
    fun changeOrderContactInfo(@Path("orderId") orderId: String,
                               @Body changeOrderContactInfoRequest: ChangeOrderContactInfoRequest): Call<RetrieveOrderResponse>

    /**
     * Call<Void> discards any response body, so success can only be read from the HTTP status.
     */
    @DELETE("order/ignore/{orderId}")
    fun deleteOrder(@Path("orderId") orderId: String): Call<Void>

    @POST("order/import")
    fun retrieveImportOrder(@Body lastNameAndLocator: LocatorAndSurname): Call<RetrieveOrderResponse>

    /**
     * The argument named orderId fills the flowId placeholder, so it must hold a flow id.
     */
    @GET("order/import-cached/{flowId}")
    fun retrieveImportCachedOrder(@Path("flowId") orderId: String): Call<RetrieveOrderResponse>

    @GET("mmb/{flowId}/accept-changes")
    fun acceptChanges(@Path("flowId") flowId: String): Call<RetrieveOrderResponse>


    /**
     * Confirmation is keyed by the flowId inside ConfirmRefundRequest rather than by a path
     * segment.
     */
    @POST("refund/cash")
    fun confirmCashRefund(@Body request: ConfirmRefundRequest): Call<ConfirmCashRefundResponse>

    /**
     * Takes the same request type as calculateCashRefund; only the path and the response type
     * differ.
     */
    @POST("refund/voucher")
    fun calculateRefund(@Body request: TripsDao.CalculateVoucherRequest): Call<CalculateVoucherRefundResponse>

    @POST("refund/cash/calculate")
    fun calculateCashRefund(@Body request: TripsDao.CalculateVoucherRequest): Call<CalculateCashRefundResponse>

    /**
     * Shares the refund/voucher path with calculateRefund, so only the HTTP method separates
     * confirming (PUT) from calculating (POST).
     */
    @PUT("refund/voucher")
    fun confirmRefund(@Body request: ConfirmRefundRequest): Call<CalculateVoucherRefundResponse>

    /**
     * Both ids are path segments, and the ChangeOrderSliceRequest body is sent along with them.
     */
    @PUT("order/{orderId}/slice/{sliceId}")
    fun changeOrderSlice(@Path("orderId") orderId: String,
                         @Path("sliceId") sliceId: String,
                         @Body changeOrderRequest: ChangeOrderSliceRequest)
            : Call<ChangeOrderSliceResponse>

    /**
     * Cancels through the mmb flow path, not the order path that deleteOrder uses, and like
     * deleteOrder it returns no body.
     */
    @DELETE("mmb/{flowId}/cancel")
    fun deleteOnHoldOrder(@Path("flowId") flowId: String): Call<Void>

    @PUT("on-hold/{flowId}/modify-on-hold")
    fun modifyOnHold(@Path("flowId") flowId: String): Call<ModifyHoldOrderResponse>
}
