/*
 * Declares Retrofit endpoints, each keyed by a check-in id, for paying for and issuing
 * ancillaries: a GET of issue info, a POST that submits an order, and a PUT that sends payment
 * details for it. Every call is a suspend function whose body is decoded into
 * PayAndIssueResponseDTO.
 */
package com.quanorex.android.payment_data.services

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.payAndIssue.PayAndIssueResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AncillariesPayService {
    /**
     * This one-argument overload reads issue-info. Kotlin tells it apart from the POST below only
     * by its parameter count.
     */
    @GET("{checkinId}/issue-info")
    suspend fun payAndIssue(@Path("checkinId") checkinId: String): PayAndIssueResponseDTO

    @POST("{checkinId}/ancillaries/pay-and-issue")
    suspend fun payAndIssue(
        @Path("checkinId") checkinId: String,
        @Body orderRequest: IssueOrderRequest
    ): PayAndIssueResponseDTO

    @PUT("{checkinId}/ancillaries/pay-and-issue/payment-details")
    suspend fun payAndIssueDetails(
        @Path("checkinId") checkinId: String,
        @Body orderRequest: IssueOrderRequest
    ): PayAndIssueResponseDTO
}
