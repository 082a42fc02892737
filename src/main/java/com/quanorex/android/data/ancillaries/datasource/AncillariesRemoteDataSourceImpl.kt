/*
 * Forwards ancillary, voucher and handbag-at-risk requests to two remote services and returns what
 * they send back. Retrieval, voucher and handbag calls go through ancillariesService, while
 * adding, deleting and clearing ancillaries go through ancillariesCloudService. Every method wraps
 * its call in the same try/catch, so an exception leaves only after remoteDataSourceErrorHandler
 * has mapped it. No state is kept between calls.
 */
package com.quanorex.android.data.ancillaries.datasource

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesSummaryDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillariesDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryRequestDTO
import com.quanorex.android.data.ancillaries.dto.HandbagAtRiskDTO
import com.quanorex.android.data.ancillaries.dto.OTPValidationDTO
import com.quanorex.android.data.ancillaries.services.AncillariesCloudService
import com.quanorex.android.data.ancillaries.services.AncillariesService
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest
import javax.inject.Inject
import retrofit2.HttpException

class AncillariesRemoteDataSourceImpl @Inject constructor(
    val ancillariesService: AncillariesService,
    private val ancillariesCloudService: AncillariesCloudService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
) : AncillariesRemoteDataSource {
    override suspend fun getAncillaries(
        flowId: String,
        countryCode: String
    ): AncillariesDTO {
        try {
            return ancillariesService.getAncillaries(flowId, countryCode)
        } catch (e: Exception) {
            // The handler returns the mapped throwable rather than throwing it, so this throw is
            // what ends the call.
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun sendVoucher(
        checkinId: String,
        voucherId: String,
        email: String
    ): OTPValidationDTO {
        try {
            // The email travels wrapped in RequestEmail rather than as a bare string, and the
            // voucher is addressed by checkin id here, not flow id.
            return ancillariesService.sendVoucher(
                checkinId, voucherId, RequestEmail(email)
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun applyVoucherAfterOtp(
        flowId: String,
        voucherId: String,
        otpSessionId: String,
        email: String
    ) {
        try {
            // Nothing is returned, so success shows only as the absence of an exception; the OTP
            // session id goes along with the same email wrapper used by sendVoucher.
            ancillariesService.applyVoucherAfterOtp(
                flowId, voucherId, otpSessionId, RequestEmail(email)
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteVoucher(
        checkinId: String,
        voucherId: String
    ) {
        try {
            ancillariesService.deleteVoucher(checkinId, voucherId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteAncillaryWithDTO(
        flowId: String,
        request: List<DeleteAncillaryRequestDTO>
    ): DeleteAncillariesDTO? {
        try {
            // This call returns a full Response, so the status has to be checked here instead of
            // relying on a thrown error.
            val response = ancillariesCloudService.deleteAncillary(flowId, request)
            if (response.isSuccessful) {
                // A successful response with no body gives null, which is why the return type is
                // nullable.
                return response.body()
            } else {
                // A failed response is wrapped in HttpException so the handler receives it in the
                // same form as failures from the other calls.
                throw remoteDataSourceErrorHandler.handle(HttpException(response))
            }
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getAncillariesSummary(
        flowId: String,
        locator: String?
    ): AncillariesSummaryDTO {
        try {
            // For example, locator "X1" sends fillPurchaseRight "true" together with "X1", while a
            // null locator sends null for both.
            val fillPurchaseRight = if (locator != null) "true" else null
            return ancillariesService.getAncillariesSummary(flowId, fillPurchaseRight, locator)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun addAncillary(
        flowId: String,
        request: List<AddAncillaryRequest>
    ) {
        try {
            return ancillariesCloudService.addAncillary(flowId, request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteAllAncillaries(
        flowId: String
    ) {
        try {
            return ancillariesCloudService.deleteAllAncillaries(flowId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun postHandbagAtRisk(
        flowId: String,
        requestHandbagAtRisk: HandbagAtRiskRequest
    ): HandbagAtRiskDTO {
        try {
            return ancillariesService.postHandbagAtRisk(flowId, requestHandbagAtRisk)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Request body for the two voucher calls, carrying a single email field.
     */
    data class RequestEmail(
        val email: String
    )
}
