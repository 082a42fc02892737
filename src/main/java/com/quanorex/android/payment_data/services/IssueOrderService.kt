/*
 * Declares the Retrofit calls that issue orders, either directly under issue or for held orders
 * under on-hold. POST calls start an issue, and PUT calls on the same paths send the forced,
 * payment-details and offerBin variants. A flow id then drives polling and the lookup of payment
 * context and issue info. Order changes use their own request and response types.
 */
package com.quanorex.android.payment_data.services

import com.quanorex.android.data.payment.dto.issueinfo.IssueInfoDTO
import com.quanorex.android.data.payment.dto.paymentcontext.PaymentContextResponseDTO
import com.quanorex.android.payment_data.dto.flightchange.ChangeOrderDTO
import com.quanorex.android.payment_data.dto.issue.ChangeOrderRequestDTO
import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IssueOrderService {

    @POST("issue")
    suspend fun issueOrder(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    @POST("on-hold")
    suspend fun issueOnHoldOrder(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    /**
     * Same path as issueOrder, but PUT instead of POST, so the verb alone selects the forced
     * variant.
     */
    @PUT("issue")
    suspend fun issueOrderForced(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    /**
     * Shares its path with issueHoldedOrder below. The two differ only in verb: this one uses PUT
     * and that one uses POST.
     */
    @PUT("on-hold/issue")
    suspend fun confirmIssueOnHoldOrder(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    @PUT("issue/payment-details")
    suspend fun issueOrderPaymentDetails(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    @PUT("on-hold/payment-details")
    suspend fun issueOnHoldOrderPaymentDetails(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    @PUT("issue/offerBin")
    suspend fun issueOrderBin(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    @PUT("on-hold/issue/offerBin")
    suspend fun confirmIssueOnHoldOrderBin(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    @POST("order/orderchange")
    suspend fun changeOrder(@Body request: ChangeOrderRequestDTO): ChangeOrderDTO

    @PUT("order/orderchange/payment-details")
    suspend fun changeOrderPaymentDetails(@Body request: ChangeOrderRequestDTO): ChangeOrderDTO

    /**
     * Sends the same request type to the same path as a PUT, like the other payment-details calls.
     */
    @PUT("on-hold/issue/payment-details")
    suspend fun issueHoldedOrderDetails(
        @Body issueOrderRequest: IssueOrderRequest
    ): IssueOrderResponseDTO

    @POST("on-hold/issue")
    suspend fun issueHoldedOrder(@Body issueOrderRequest: IssueOrderRequest): IssueOrderResponseDTO

    /**
     * The trailing slash is kept in the URL. onHold is sent as the query value true or false, so a
     * single poll serves both issue paths.
     */
    @GET("issue/{flowId}/")
    suspend fun pollIssueOrder(
        @Path("flowId") flowId: String,
        @Query("onHold") onHold: Boolean
    ): IssueOrderResponseDTO

    /**
     * Unlike pollIssueOrder, the flow id goes in the query string rather than the path.
     */
    @GET("payment-context-id")
    suspend fun getPaymentContextId(@Query("flowId") flowId: String): PaymentContextResponseDTO

    @GET("payment-issue-info")
    suspend fun getPaymentIssueInfo(@Query("flowId") flowId: String): IssueInfoDTO
}
