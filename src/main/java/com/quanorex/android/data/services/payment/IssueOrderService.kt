/*
 * Retrofit endpoints for issuing orders, split between on-hold paths and immediate paths, all
 * taking the same request DTO and returning the same response DTO. The same path is bound more
 * than once with different verbs: on-hold/issue as both PUT and POST, and issue as both POST and
 * PUT. So the HTTP method alone decides which server operation runs. pollIssueOrder is the only
 * GET and reads the issue state for a flowId.
 */
package com.quanorex.android.data.services.payment

import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IssueOrderService {

    @PUT("on-hold/issue")
    suspend fun confirmIssueOnHoldOrder(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @PUT("on-hold/issue/offerBin")
    suspend fun confirmIssueOnHoldOrderBin(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @POST("on-hold/issue")
    suspend fun issueHoldedOrder(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @PUT("on-hold/issue/payment-details")
    suspend fun issueHoldedOrderDetails(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @POST("issue")
    suspend fun issueOrder(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @PUT("issue/offerBin")
    suspend fun issueOrderBin(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @PUT("issue")
    suspend fun issueOrderForced(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @PUT("issue/payment-details")
    suspend fun issueOrderPaymentDetails(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @POST("on-hold")
    suspend fun issueOnHoldOrder(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    @PUT("on-hold/payment-details")
    suspend fun issueOnHoldOrderPaymentDetails(
        @Body issueOrderRequest: IssueOrderRequestDTO
    ): IssueOrderResponseDTO

    /**
     * onHold is sent as a query string of true or false, and the trailing slash after flowId is
     * part of the requested path.
     */
    @GET("issue/{flowId}/")
    suspend fun pollIssueOrder(
        @Path("flowId") flowId: String,
        @Query("onHold") onHold: Boolean
    ): IssueOrderResponseDTO

}
