/*
 * Declares Retrofit endpoints scoped to a check-in, each substituting checkinId into the path.
 * They cover paying for and issuing ancillaries, reading issue info, listing ancillaries and their
 * summary, and validating or removing vouchers. Methods that return a plain DTO or nothing throw
 * on a non-2xx reply instead of exposing the status.
 */
package com.quanorex.android.data.services.ancillaries

import com.quanorex.android.data.datasource.ancillaries.AncillariesRemoteDataSourceImpl
import com.quanorex.android.data.dto.ancillaries.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesSummaryDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.dto.payment.payAndIssue.PayAndIssueResponseDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AncillariesService {
    /**
     * Starts payment and issue with a POST. payAndIssueDetails sends the same DTO type by PUT to
     * the payment-details subpath, and both methods return PayAndIssueResponseDTO.
     */
    @POST("{checkinId}/ancillaries/pay-and-issue")
    suspend fun payAndIssue(
        @Path("checkinId") checkinId: String,
        @Body orderRequest: IssueOrderRequestDTO,
    ): PayAndIssueResponseDTO

    @PUT("{checkinId}/ancillaries/pay-and-issue/payment-details")
    suspend fun payAndIssueDetails(
        @Path("checkinId") checkinId: String,
        @Body orderRequest: IssueOrderRequestDTO,
    ): PayAndIssueResponseDTO
    /**
     * This overload of payAndIssue is selected by its single argument; it reads issue info with a
     * GET and sends no order.
     */
    @GET("{checkinId}/issue-info")
    suspend fun payAndIssue(
        @Path("checkinId") checkinId: String,
    ): PayAndIssueResponseDTO

    @GET("{checkinId}/ancillaries")
    suspend fun getAncillaries(
        @Path("checkinId") checkinId: String
    ): AncillariesDTO

    @GET("{checkinId}/ancillaries-summary")
    suspend fun getAncillariesSummary(
        @Path("checkinId") checkinId: String
    ): AncillariesSummaryDTO

    @POST("{checkinId}/voucher/validation/{voucherId}")
    suspend fun validateVoucher(
        @Path("checkinId") checkinId: String,
        @Path("voucherId") voucher: String,
        @Body email: AncillariesRemoteDataSourceImpl.RequestEmail,
    )

    @DELETE("{checkinId}/voucher/remove/{voucherId}")
    suspend fun deleteVoucher(
        @Path("checkinId") checkinId: String,
        @Path("voucherId") voucher: String,
    )

}
