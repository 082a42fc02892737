/*
 * Suspending remote operations for ancillaries, vouchers and pay-and-issue. Ancillary lookups,
 * additions and deletions are keyed by flowId. Voucher, pay-and-issue lookup and payment calls are
 * keyed by checkinId. The interface holds no state and sets no call order itself.
 */
package com.quanorex.android.data.datasource.ancillaries

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.data.dto.ancillaries.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesSummaryDTO
import com.quanorex.android.data.dto.ancillaries.DeleteAncillariesDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.dto.payment.payAndIssue.PayAndIssueResponseDTO
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest

import java.io.IOException

interface AncillariesRemoteDataSource : RemoteDataSource {

    suspend fun getAncillaries(flowId: String): AncillariesDTO

    suspend fun getAncillariesSummary(flowId: String): AncillariesSummaryDTO

    @Throws(IOException::class)
    suspend fun getPayAndIssue(checkinId: String): PayAndIssueResponseDTO

    /**
     * Returns Unit, so success is signalled only by returning without throwing.
     */
    suspend fun addAncillary(flowId: String, request: List<AncillaryRequest>)

    suspend fun deleteAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ): DeleteAncillariesDTO

    /**
     * Unlike deleteAncillary, yields a list of deletion results rather than one.
     */
    suspend fun deleteAllAncillaries(flowId: String): List<DeleteAncillariesDTO>

    suspend fun validateVoucher(checkinId: String, voucherId: String, email: String)

    suspend fun deleteVoucher(checkinId: String, voucherId: String)

    suspend fun payAndIssueDetails(
        checkinId: String,
        request: IssueOrderRequestDTO
    ): PayAndIssueResponseDTO

    suspend fun payAndIssue(
        checkinId: String,
        request: IssueOrderRequestDTO
    ): PayAndIssueResponseDTO
}
