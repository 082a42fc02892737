/*
 * Wraps the ancillary, voucher and pay-and-issue endpoints of two injected services behind the
 * AncillariesRemoteDataSource contract. Each method makes one suspend call and returns the service
 * result unchanged. Any exception is passed to an error handler, and whatever the handler returns
 * is thrown in its place. Ancillary and voucher calls use the general remote handler, while the
 * three pay-and-issue calls use the payment handler. No state is held beyond the injected
 * dependencies, so the methods can be called in any order.
 */
package com.quanorex.android.data.datasource.ancillaries

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.datasource.payment.error.PaymentDataSourceErrorHandler
import com.quanorex.android.data.dto.ancillaries.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesSummaryDTO
import com.quanorex.android.data.dto.ancillaries.DeleteAncillariesDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.dto.payment.payAndIssue.PayAndIssueResponseDTO
import com.quanorex.android.data.services.ancillaries.AncillariesCloudService
import com.quanorex.android.data.services.ancillaries.AncillariesService
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class AncillariesRemoteDataSourceImpl @Inject constructor(
    val ancillariesService: AncillariesService,
    private val ancillariesCloudService: AncillariesCloudService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val paymentDataSourceErrorHandler: PaymentDataSourceErrorHandler
) : AncillariesRemoteDataSource {

    override suspend fun getAncillariesSummary(flowId: String): AncillariesSummaryDTO =
        try {
            ancillariesService.getAncillariesSummary(flowId)
        } catch (e: Exception) {
            // Catching Exception also covers coroutine CancellationException, so a cancelled call
            // reaches the handler like any other failure.
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun getAncillaries(flowId: String): AncillariesDTO =
        try {
            ancillariesService.getAncillaries(flowId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun deleteAllAncillaries(flowId: String): List<DeleteAncillariesDTO> =
        try {
            // Bulk deletion and the add and delete calls below go to the cloud service, while the
            // summary, listing, voucher and payment calls go to ancillariesService.
            ancillariesCloudService.deleteAllAncillaries(
                flowId,
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun addAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ) {
        try {
            // The service result is not used and the function returns Unit, so callers learn only
            // whether the call succeeded or threw.
            ancillariesCloudService.addAncillary(flowId, request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ): DeleteAncillariesDTO =
        try {
            // This call returns a Retrofit Response rather than a parsed body, so an HTTP error
            // status does not throw on its own and must be checked here.
            val response = ancillariesCloudService.deleteAncillary(flowId, request)

            if (response.isSuccessful)
                // A successful response with no body, such as a 204, fails like any other error.
                response.body()!!
            else
                throw remoteDataSourceErrorHandler.handle(HttpException(response))
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun deleteVoucher(checkinId: String, voucherId: String) {
        try {
            ancillariesService.deleteVoucher(checkinId, voucherId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun validateVoucher(
        checkinId: String,
        voucherId: String,
        email: String
    ) {
        try {
            // The email is wrapped in RequestEmail, so the request body is that object rather than
            // a bare string.
            ancillariesService.validateVoucher(checkinId, voucherId, RequestEmail(email))
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    @Throws(IOException::class)
    override suspend fun getPayAndIssue(checkinId: String): PayAndIssueResponseDTO =
        try {
            // This uses the payAndIssue overload that takes only checkinId, unlike payAndIssue
            // below, which also sends an IssueOrderRequestDTO.
            ancillariesService.payAndIssue(checkinId)
        } catch (e: Exception) {
            // Payment calls go through the payment-specific handler, so their failures can map to
            // different domain errors than the ancillary calls.
            throw paymentDataSourceErrorHandler.handle(e)
        }

    override suspend fun payAndIssue(
        checkinId: String,
        request: IssueOrderRequestDTO
    ): PayAndIssueResponseDTO =
        try {
            ancillariesService.payAndIssue(checkinId, request)
        } catch (e: Exception) {
            throw paymentDataSourceErrorHandler.handle(e)
        }

    override suspend fun payAndIssueDetails(
        checkinId: String,
        request: IssueOrderRequestDTO
    ): PayAndIssueResponseDTO =
        try {
            ancillariesService.payAndIssueDetails(checkinId, request)
        } catch (e: Exception) {
            throw paymentDataSourceErrorHandler.handle(e)
        }

    // Request body sent when validating a voucher.
    data class RequestEmail(val email: String)
}
